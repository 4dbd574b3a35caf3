/*
 * Binds activity_sms_login and keeps seven children plus the root as final fields. bind() finds
 * each view by id in a fixed order and, at the first null, breaks out to throw with that id's
 * resource name. Once all are found, it casts the root to LinearLayout and passes everything to
 * the constructor. inflate() inflates the layout unattached, adds it to the parent if asked, and
 * delegates to bind().
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ActivitySmsLoginBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final EditText phoneInput;

  /**
   * Arguments must follow this order. The two EditTexts, the two TextViews and the three child
   * LinearLayouts are each interchangeable to the compiler, so a swapped call would compile and
   * bind the wrong views.
   */
  public ActivitySmsLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull LinearLayout phoneContainer, @NonNull EditText phoneInput,
      @NonNull EditText codeInput, @NonNull LinearLayout agreementLayout,
      @NonNull LinearLayout loginLayout, @NonNull TextView loginButton) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.phoneContainer = phoneContainer;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.agreementLayout = agreementLayout;
    this.loginLayout = loginLayout;
    this.loginButton = loginButton;
  }

  /**
   * Returns the LinearLayout root given to the constructor.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131361973;
      TextView headerText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (headerText == null) {
        break missingId;
      }

      // The register-info binding looks up this same id, 2131361975, as formLayout; here it
      // becomes phoneContainer. Each lookup is made under its own root.
      id = 2131361975;
      LinearLayout phoneContainer = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (phoneContainer == null) {
        break missingId;
      }

      id = 2131362597;
      EditText phoneInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131362608;
      EditText codeInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131362777;
      LinearLayout agreementLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (agreementLayout == null) {
        break missingId;
      }

      id = 2131362778;
      LinearLayout loginLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (loginLayout == null) {
        break missingId;
      }

      id = 2131362779;
      TextView loginButton = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (loginButton == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivitySmsLoginBinding((LinearLayout) rootView, headerText, phoneContainer,
          phoneInput, codeInput, agreementLayout, loginLayout, loginButton);
    }
    // For example, if 2131362597 is the first id not found, id still holds it here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
