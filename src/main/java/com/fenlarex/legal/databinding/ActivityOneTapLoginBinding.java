/*
 * Inflates the one-tap login layout, checks its required child views in order and returns an
 * ActivityOneTapLoginBinding that holds references to some of them. Some ids are only checked for
 * presence, while others are kept in locals and passed to the constructor. switchLoginText is
 * looked up last and set on the result after construction instead of through the constructor. The
 * root must be a RelativeLayout and is stored as both rootLayout and contentLayout. Any missing
 * view stops bind with a NullPointerException that names the first absent id.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.fenlarex.legal.R;

/**
 * When the binding is built by bind, every field refers to a non-null view inside the tree rooted
 * at rootLayout.
 */
public final class ActivityOneTapLoginBinding {
  public final RelativeLayout rootLayout;
  public final RelativeLayout contentLayout;
  public final ImageView logoImage;
  public final TextView titleText;
  public final View headerView;
  public final View checkboxView;
  public final View firstDividerView;
  public final View secondDividerView;
  public final TextView subtitleText;
  public final TextView agreementText;
  public final TextView phoneNumberText;
  public final TextView loginButtonText;
  public final View footerView;
  public final TextView otherLoginText;
  /**
   * This field is neither final nor a constructor parameter. An instance made directly through the
   * constructor has it null until it is assigned; bind assigns it before returning.
   */
  public TextView switchLoginText;

  /**
   * Stores the given views as they are, without null checks; bind is the path that guarantees the
   * arguments are non-null.
   */
  public ActivityOneTapLoginBinding(final RelativeLayout rootLayout, final RelativeLayout contentLayout,
      final ImageView logoImage, final TextView titleText, final View headerView, final View checkboxView,
      final View firstDividerView, final View secondDividerView, final TextView subtitleText,
      final TextView agreementText, final TextView phoneNumberText, final TextView loginButtonText,
      final View footerView, final TextView otherLoginText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.headerView = headerView;
    this.checkboxView = checkboxView;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.subtitleText = subtitleText;
    this.agreementText = agreementText;
    this.phoneNumberText = phoneNumberText;
    this.loginButtonText = loginButtonText;
    this.footerView = footerView;
    this.otherLoginText = otherLoginText;
  }

  /**
   * Returns the same object that bind also passed in as contentLayout.
   */
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivityOneTapLoginBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Follows the same inflate-then-bind flow as the other bindings. parent only supplies layout
   * params unless attachToParent is true; in that case parent must be non-null and receives the
   * root before bind checks it.
   */
  public static ActivityOneTapLoginBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_one_tap_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOneTapLoginBinding bind(final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips construction and leaves id holding the view that was not
    // found.
    missingId: {
      id = 2131361884;
      if ((TextView) ViewFinder.findChildViewById(2131361884, rootView) == null) {
        break missingId;
      }
      id = 2131361902;
      if ((TextView) ViewFinder.findChildViewById(2131361902, rootView) == null) {
        break missingId;
      }
      // The root cast comes after the first two presence checks. If one of those two views is
      // missing, it is reported before a wrong root type can raise ClassCastException.
      final RelativeLayout rootLayout = (RelativeLayout) rootView;
      id = 2131361970;
      final ImageView logoImage = (ImageView) ViewFinder.findChildViewById(2131361970, rootView);
      if (logoImage == null) {
        break missingId;
      }
      id = 2131361974;
      final TextView titleText = (TextView) ViewFinder.findChildViewById(2131361974, rootView);
      if (titleText == null) {
        break missingId;
      }
      id = 2131361982;
      final View headerView = ViewFinder.findChildViewById(2131361982, rootView);
      if (headerView == null) {
        break missingId;
      }
      id = 2131361983;
      if ((TextView) ViewFinder.findChildViewById(2131361983, rootView) == null) {
        break missingId;
      }
      id = 2131362092;
      final View checkboxView = ViewFinder.findChildViewById(2131362092, rootView);
      if (checkboxView == null) {
        break missingId;
      }
      id = 2131362110;
      if ((AppCompatCheckBox) ViewFinder.findChildViewById(2131362110, rootView) == null) {
        break missingId;
      }
      id = 2131362306;
      final View firstDividerView = ViewFinder.findChildViewById(2131362306, rootView);
      if (firstDividerView == null) {
        break missingId;
      }
      id = 2131362307;
      final View secondDividerView = ViewFinder.findChildViewById(2131362307, rootView);
      if (secondDividerView == null) {
        break missingId;
      }
      id = 2131362308;
      if ((TextView) ViewFinder.findChildViewById(2131362308, rootView) == null) {
        break missingId;
      }
      id = 2131362778;
      final TextView subtitleText = (TextView) ViewFinder.findChildViewById(2131362778, rootView);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131362779;
      final TextView agreementText = (TextView) ViewFinder.findChildViewById(2131362779, rootView);
      if (agreementText == null) {
        break missingId;
      }
      id = 2131362780;
      final TextView phoneNumberText = (TextView) ViewFinder.findChildViewById(2131362780, rootView);
      if (phoneNumberText == null) {
        break missingId;
      }
      id = 2131362785;
      if ((TextView) ViewFinder.findChildViewById(2131362785, rootView) == null) {
        break missingId;
      }
      id = 2131362786;
      if ((ImageView) ViewFinder.findChildViewById(2131362786, rootView) == null) {
        break missingId;
      }
      id = 2131363046;
      final TextView loginButtonText = (TextView) ViewFinder.findChildViewById(2131363046, rootView);
      if (loginButtonText == null) {
        break missingId;
      }
      id = 2131363048;
      if ((TextView) ViewFinder.findChildViewById(2131363048, rootView) == null) {
        break missingId;
      }
      id = 2131363049;
      final View footerView = ViewFinder.findChildViewById(2131363049, rootView);
      if (footerView == null) {
        break missingId;
      }
      id = 2131363315;
      if ((ImageView) ViewFinder.findChildViewById(2131363315, rootView) == null) {
        break missingId;
      }
      id = 2131363320;
      final TextView otherLoginText = (TextView) ViewFinder.findChildViewById(2131363320, rootView);
      if (otherLoginText == null) {
        break missingId;
      }
      id = 2131363448;
      if ((TextView) ViewFinder.findChildViewById(2131363448, rootView) == null) {
        break missingId;
      }
      // This id comes from R.id instead of a numeric literal; it is recorded in id first, like the
      // others, so a miss is reported under its resource name.
      id = R.id.switchLoginText;
      final TextView switchLoginText = ViewFinder.findChildViewById(id, rootView);
      if (switchLoginText == null) {
        break missingId;
      }
      // rootLayout is passed for both of the first two parameters, so getRoot() and contentLayout
      // return the same view.
      final ActivityOneTapLoginBinding result = new ActivityOneTapLoginBinding(rootLayout, rootLayout, logoImage, titleText, headerView, checkboxView,
          firstDividerView, secondDividerView, subtitleText, agreementText, phoneNumberText, loginButtonText, footerView,
          otherLoginText);
      // Assigned after construction because the constructor has no parameter for it; the lookup
      // above has already ensured it is non-null.
      result.switchLoginText = switchLoginText;
      return result;
    }
    // Resolves the recorded id to its resource name for the exception message; an id these
    // resources do not know makes getResourceName throw instead.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
