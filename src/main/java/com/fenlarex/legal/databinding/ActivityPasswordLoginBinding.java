/*
 * Inflates the password login layout, checks its required child views in order and returns an
 * ActivityPasswordLoginBinding that holds each of them. Every looked-up view is kept in a local
 * and passed to the constructor, except ivTogglePassword, which is looked up last and assigned on
 * the result afterwards. The root must be a LinearLayout and becomes rootLayout. A missing view
 * ends bind with a NullPointerException naming the first absent id.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

/**
 * When built by bind, every field points to a non-null view in the tree rooted at rootLayout.
 */
public final class ActivityPasswordLoginBinding {
  public final LinearLayout rootLayout;
  public final LinearLayout headerLayout;
  public final FrameLayout formContainer;
  public final ImageView logoImage;
  public final EditText phoneInput;
  public final EditText passwordInput;
  public final TextView loginButtonText;
  public final LinearLayout linkLayout;
  public final TextView forgotPasswordText;
  public final LinearLayout footerLayout;
  /**
   * Not final and not a constructor parameter, so it stays null on an instance made directly
   * through the constructor until it is assigned; bind sets it before returning.
   */
  public ImageView ivTogglePassword;

  /**
   * Stores the views without null checks; bind is where non-null arguments are ensured.
   */
  public ActivityPasswordLoginBinding(final LinearLayout rootLayout, final LinearLayout headerLayout,
      final FrameLayout formContainer, final ImageView logoImage, final EditText phoneInput,
      final EditText passwordInput, final TextView loginButtonText, final LinearLayout linkLayout,
      final TextView forgotPasswordText, final LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.formContainer = formContainer;
    this.logoImage = logoImage;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.loginButtonText = loginButtonText;
    this.linkLayout = linkLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.footerLayout = footerLayout;
  }

  /**
   * Returns the root that bind cast from the inflated view.
   */
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ActivityPasswordLoginBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPasswordLoginBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in a fixed order, and the first missing view stops the rest.
   */
  public static ActivityPasswordLoginBinding bind(final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A labelled block: each failed lookup breaks out with id naming the absent view, and
    // construction is skipped.
    missingId: {
      id = 2131361975;
      // Each kept view is held in a local so the same reference that passed the null check is the
      // one given to the constructor.
      final LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(2131361975, rootView);
      if (headerLayout == null) {
        break missingId;
      }
      id = 2131361976;
      final FrameLayout formContainer = (FrameLayout) ViewFinder.findChildViewById(2131361976, rootView);
      if (formContainer == null) {
        break missingId;
      }
      id = 2131362587;
      final ImageView logoImage = (ImageView) ViewFinder.findChildViewById(2131362587, rootView);
      if (logoImage == null) {
        break missingId;
      }
      id = 2131362607;
      final EditText phoneInput = (EditText) ViewFinder.findChildViewById(2131362607, rootView);
      if (phoneInput == null) {
        break missingId;
      }
      id = 2131362608;
      final EditText passwordInput = (EditText) ViewFinder.findChildViewById(2131362608, rootView);
      if (passwordInput == null) {
        break missingId;
      }
      id = 2131362775;
      final TextView loginButtonText = (TextView) ViewFinder.findChildViewById(2131362775, rootView);
      if (loginButtonText == null) {
        break missingId;
      }
      id = 2131362777;
      final LinearLayout linkLayout = (LinearLayout) ViewFinder.findChildViewById(2131362777, rootView);
      if (linkLayout == null) {
        break missingId;
      }
      id = 2131362779;
      final TextView forgotPasswordText = (TextView) ViewFinder.findChildViewById(2131362779, rootView);
      if (forgotPasswordText == null) {
        break missingId;
      }
      id = 2131362780;
      final LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(2131362780, rootView);
      if (footerLayout == null) {
        break missingId;
      }
      // This id comes from R.id instead of a literal, and is recorded first so a miss reports its
      // resource name.
      id = R.id.ivTogglePassword;
      final ImageView ivTogglePassword = ViewFinder.findChildViewById(id, rootView);
      if (ivTogglePassword == null) {
        break missingId;
      }
      // The root cast happens only here, after every child check has passed, so a missing child is
      // reported before a non-LinearLayout root can raise ClassCastException.
      final ActivityPasswordLoginBinding result = new ActivityPasswordLoginBinding((LinearLayout) rootView, headerLayout, formContainer, logoImage,
          phoneInput, passwordInput, loginButtonText, linkLayout, forgotPasswordText, footerLayout);
      // Assigned after construction because the constructor has no parameter for it; the check
      // above has ensured it is non-null.
      result.ivTogglePassword = ivTogglePassword;
      return result;
    }
    // Turns the recorded id into a resource name for the message; getResourceName throws if these
    // resources do not know the id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
