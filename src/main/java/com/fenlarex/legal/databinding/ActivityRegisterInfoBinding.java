/*
 * Binds the activity_register_info layout and exposes its children as fields. bind() looks up each
 * required id in turn and keeps most results in locals. It then passes them to the constructor and
 * sets etNickname afterwards, because that field is not a constructor parameter. A lookup that
 * yields null stops the sequence, and the method throws with that id's resource name. inflate()
 * feeds the inflated root into bind().
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ActivityRegisterInfoBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorMiddle;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;
  /**
   * This field is neither final nor set by the constructor. It is null on a binding made with the
   * public constructor and is filled only by bind() after construction.
   */
  public EditText etNickname;

  /**
   * Parameters come in the order bind() finds the views, not the order the fields are declared.
   * Neighbours share types (four EditTexts, three Views), so a swapped argument would still
   * compile and bind the wrong view.
   */
  public ActivityRegisterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formLayout, @NonNull ImageView avatarImage,
      @NonNull EditText accountInput, @NonNull EditText passwordInput,
      @NonNull EditText confirmPasswordInput, @NonNull EditText codeInput,
      @NonNull TextView titleText, @NonNull View separatorTop, @NonNull View separatorMiddle,
      @NonNull View separatorBottom, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.avatarImage = avatarImage;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.codeInput = codeInput;
    this.titleText = titleText;
    this.separatorTop = separatorTop;
    this.separatorMiddle = separatorMiddle;
    this.separatorBottom = separatorBottom;
    this.submitText = submitText;
  }

  /**
   * Returns the same LinearLayout that bind() passed in as rootView.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. Attaching, when
    // requested, happens separately through addView.
    View root = inflater.inflate(R.layout.activity_register_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131361975;
      LinearLayout formLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131362586;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362604;
      EditText accountInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (accountInput == null) {
        break missingId;
      }

      // This EditText is required, but it is dropped after the presence check, so no field refers
      // to it.
      id = 2131362605;
      if ((EditText) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362606;
      EditText passwordInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131362607;
      EditText confirmPasswordInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = 2131362608;
      EditText codeInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131362776;
      TextView titleText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363005;
      View separatorTop = ViewFinder.findChildViewById(id, rootView);
      if (separatorTop == null) {
        break missingId;
      }

      id = 2131363006;
      View separatorMiddle = ViewFinder.findChildViewById(id, rootView);
      if (separatorMiddle == null) {
        break missingId;
      }

      id = 2131363007;
      View separatorBottom = ViewFinder.findChildViewById(id, rootView);
      if (separatorBottom == null) {
        break missingId;
      }

      id = 2131363008;
      TextView submitText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (submitText == null) {
        break missingId;
      }

      // Unlike the other steps, the id is the named R.id constant and the result is assigned
      // without a cast.
      id = R.id.etNickname;
      final EditText etNickname = ViewFinder.findChildViewById(id, rootView);
      if (etNickname == null) {
        break missingId;
      }
      // The root cast to LinearLayout happens only after every lookup has succeeded. A wrong root
      // type therefore surfaces as ClassCastException only once all children are found.
      final ActivityRegisterInfoBinding result = new ActivityRegisterInfoBinding((LinearLayout) rootView, formLayout, avatarImage,
          accountInput, passwordInput, confirmPasswordInput, codeInput, titleText, separatorTop,
          separatorMiddle, separatorBottom, submitText);
      result.etNickname = etNickname;
      return result;
    }
    // Runs only after a break. For the last step the name reported is that of R.id.etNickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
