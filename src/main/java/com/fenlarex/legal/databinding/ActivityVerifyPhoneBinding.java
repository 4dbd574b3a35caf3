/*
 * Wraps the verify-phone layout. inflate builds the view tree from R.layout.activity_verify_phone,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each required child
 * by id and stops at the first one it cannot find. On success every child is kept in a final
 * field, so callers reach the six code inputs, the title, the back icon and the next button
 * without doing their own lookups.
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

/**
 * Holds the root LinearLayout and ten child views. All fields are final and set once by the
 * constructor, so one instance stays tied to one inflated tree.
 */
public final class ActivityVerifyPhoneBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final EditText codeInput1;

  @NonNull
  public final EditText codeInput2;

  @NonNull
  public final EditText codeInput3;

  @NonNull
  public final EditText codeInput4;

  @NonNull
  public final EditText codeInput5;

  @NonNull
  public final EditText codeInput6;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView nextButton;

  public ActivityVerifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formLayout, @NonNull EditText codeInput1, @NonNull EditText codeInput2,
      @NonNull EditText codeInput3, @NonNull EditText codeInput4, @NonNull EditText codeInput5,
      @NonNull EditText codeInput6, @NonNull TextView titleText, @NonNull ImageView backIcon,
      @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.codeInput1 = codeInput1;
    this.codeInput2 = codeInput2;
    this.codeInput3 = codeInput3;
    this.codeInput4 = codeInput4;
    this.codeInput5 = codeInput5;
    this.codeInput6 = codeInput6;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.nextButton = nextButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. A given parent still supplies layout
    // params, and attaching is done below with addView instead.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each null lookup breaks out of this labeled block. Only when all ten children are found does
    // the block return, so reaching the code after it means one is missing.
    missingId: {
      id = R.id.formLayout;
      LinearLayout formLayout = ViewFinder.findChildViewById(id, rootView);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.codeInput1;
      EditText codeInput1 = ViewFinder.findChildViewById(id, rootView);
      if (codeInput1 == null) {
        break missingId;
      }

      id = R.id.codeInput2;
      EditText codeInput2 = ViewFinder.findChildViewById(id, rootView);
      if (codeInput2 == null) {
        break missingId;
      }

      id = R.id.codeInput3;
      EditText codeInput3 = ViewFinder.findChildViewById(id, rootView);
      if (codeInput3 == null) {
        break missingId;
      }

      id = R.id.codeInput4;
      EditText codeInput4 = ViewFinder.findChildViewById(id, rootView);
      if (codeInput4 == null) {
        break missingId;
      }

      id = R.id.codeInput5;
      EditText codeInput5 = ViewFinder.findChildViewById(id, rootView);
      if (codeInput5 == null) {
        break missingId;
      }

      id = R.id.codeInput6;
      EditText codeInput6 = ViewFinder.findChildViewById(id, rootView);
      if (codeInput6 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewFinder.findChildViewById(id, rootView);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewFinder.findChildViewById(id, rootView);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, formLayout, codeInput1,
          codeInput2, codeInput3, codeInput4, codeInput5, codeInput6, titleText, backIcon,
          nextButton);
    }
    // getResourceName turns the int id into its full package:type/name form. For example, if
    // formLayout and codeInput1 are found but codeInput2 is not, id is R.id.codeInput2 and its
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
