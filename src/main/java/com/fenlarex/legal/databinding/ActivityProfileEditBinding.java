/*
 * Inflates or binds the activity_profile_edit layout, and gives back a binding only after fourteen
 * required child views have been found under the root. Both inflate overloads end in bind. bind
 * looks up each id in a fixed order through ViewFinder.findChildViewById and stops at the first
 * null result, which it turns into a NullPointerException naming that resource. After every lookup
 * succeeds, the root is cast to LinearLayout, so any other root type fails with a
 * ClassCastException. The returned object holds no fields or view references: receiving it only
 * means the layout passed these checks.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

/**
 * Has no fields and only the implicit no-argument constructor, so each instance carries nothing
 * beyond the fact that bind succeeded.
 */
public final class ActivityProfileEditBinding {
  /**
   * Inflates without a parent and leaves the view detached; with a null parent, LayoutInflater
   * cannot build layout parameters for the layout's root element.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because attaching is done here through
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent only supply matching LayoutParams, and the inflater then returns
    // the inflated view itself; with true it would return the parent, and bind would search the
    // wrong root.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before testing the result, so when a break leaves the labeled block, id
   * still holds the view that was missing. For example, if iv_user_image and container_user_email
   * resolve but card_edit_email returns null, the remaining eleven lookups are skipped and the
   * exception reports card_edit_email.
   */
  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewFinder.findChildViewById(id, rootView);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.container_user_email;
      LinearLayout containerUserEmail = ViewFinder.findChildViewById(id, rootView);
      if (containerUserEmail == null) {
        break missingId;
      }

      id = R.id.card_edit_email;
      FrameLayout cardEditEmail = ViewFinder.findChildViewById(id, rootView);
      if (cardEditEmail == null) {
        break missingId;
      }

      id = R.id.input_user_email;
      EditText inputUserEmail = ViewFinder.findChildViewById(id, rootView);
      if (inputUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_hint_user_email;
      TextView tvHintUserEmail = ViewFinder.findChildViewById(id, rootView);
      if (tvHintUserEmail == null) {
        break missingId;
      }

      id = R.id.container_user_extname;
      LinearLayout containerUserExtname = ViewFinder.findChildViewById(id, rootView);
      if (containerUserExtname == null) {
        break missingId;
      }

      id = R.id.tv_hint_user_extname;
      TextView tvHintUserExtname = ViewFinder.findChildViewById(id, rootView);
      if (tvHintUserExtname == null) {
        break missingId;
      }

      id = R.id.container_user_gender;
      LinearLayout containerUserGender = ViewFinder.findChildViewById(id, rootView);
      if (containerUserGender == null) {
        break missingId;
      }

      id = R.id.container_user_name;
      LinearLayout containerUserName = ViewFinder.findChildViewById(id, rootView);
      if (containerUserName == null) {
        break missingId;
      }

      id = R.id.tv_hint_user_gender;
      TextView tvHintUserGender = ViewFinder.findChildViewById(id, rootView);
      if (tvHintUserGender == null) {
        break missingId;
      }

      id = R.id.container_user_nickname;
      LinearLayout containerUserNickname = ViewFinder.findChildViewById(id, rootView);
      if (containerUserNickname == null) {
        break missingId;
      }

      id = R.id.input_user_nickname;
      EditText inputUserNickname = ViewFinder.findChildViewById(id, rootView);
      if (inputUserNickname == null) {
        break missingId;
      }

      id = R.id.input_user_name;
      EditText inputUserName = ViewFinder.findChildViewById(id, rootView);
      if (inputUserName == null) {
        break missingId;
      }

      id = R.id.tv_hint_user_name;
      TextView tvHintUserName = ViewFinder.findChildViewById(id, rootView);
      if (tvHintUserName == null) {
        break missingId;
      }

      // The root view is expected to be a LinearLayout.
      LinearLayout profile = (LinearLayout) rootView;

      // Reached only when all fourteen lookups returned non-null views and the root cast did not
      // throw.
      return new ActivityProfileEditBinding();
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the exact view. It throws Resources.NotFoundException instead if the id is not known to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
