/*
 * Inflates the delete account layout, verifies its six required child views, and returns a binding
 * only when all of them are found. The one-argument inflate delegates to the three-argument form.
 * That form inflates detached, adds the root to the parent only if asked, and then calls bind.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ActivityDeleteAccountBinding {
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in source order. If both the second and the fourth views are missing, only the
   * second one is named in the exception.
   */
  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131362266;
      FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      id = 2131362267;
      EditText etReason = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etReason == null) {
        break missingId;
      }

      id = 2131362268;
      TextView tvCharCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCharCount == null) {
        break missingId;
      }

      id = 2131362269;
      LinearLayout tvHint = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvHint == null) {
        break missingId;
      }

      id = 2131362270;
      TextView tvReasonLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = 2131362271;
      TextView tvSubmit = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout at this point, because a root of any other class throws
      // ClassCastException before the binding is returned.
      LinearLayout rootView2 = (LinearLayout) rootView;
      return new ActivityDeleteAccountBinding();
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. If the
    // id is unknown to the resources, it throws Resources.NotFoundException instead.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
