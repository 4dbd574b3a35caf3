/*
 * Inflates the law-detail layout, or takes a root that is already inflated, and confirms that
 * twenty required child views are present before it returns a binding. Both inflate overloads end
 * in bind. bind looks each ID up under the root in a fixed order and stops at the first one that
 * is absent. It keeps the ID of the view being checked in a local variable, so the failure path
 * can turn that ID into a resource name for the NullPointerException message.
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
import androidx.core.widget.NestedScrollView;

import com.fenlarex.legal.R;

public final class ActivityLawDetailBinding {
  @NonNull
  public static ActivityLawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflated root gets no layout params from a container and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below only when
    // requested. A non-null parent still supplies layout params to the root during inflation.
    View root = inflater.inflate(R.layout.activity_law_detail, parent, false);
    // When this flag is true, a parent must be supplied, because it is used directly to add the
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLawDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being checked. Each step writes it before its lookup, so
    // the code after the labeled block always sees the ID that failed.
    int id;
    // A break out of this block skips every remaining lookup and jumps to the error path. The
    // block returns only when all checks pass.
    missingId: {
      id = 2131362703;
      // The declared type of the variable sets the type that the generic lookup returns. A view of
      // another class under this ID therefore fails with ClassCastException instead of reaching
      // the missing-ID path.
      LinearLayout backButton = ViewFinder.findChildViewById(2131362703, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362704;
      FrameLayout completionButton = ViewFinder.findChildViewById(2131362704, rootView);
      if (completionButton == null) {
        break missingId;
      }

      id = 2131362705;
      // Example: if the first two lookups succeed and this one returns null, id still holds
      // 2131362705 at the break. The exception then names this view, and nothing after it is
      // looked up.
      ImageView copyButton = ViewFinder.findChildViewById(2131362705, rootView);
      if (copyButton == null) {
        break missingId;
      }

      id = 2131362706;
      LinearLayout copyDialog = ViewFinder.findChildViewById(2131362706, rootView);
      if (copyDialog == null) {
        break missingId;
      }

      id = 2131362707;
      TextView copyFocus = ViewFinder.findChildViewById(2131362707, rootView);
      if (copyFocus == null) {
        break missingId;
      }

      id = 2131362708;
      LinearLayout copyFocusLayout = ViewFinder.findChildViewById(2131362708, rootView);
      if (copyFocusLayout == null) {
        break missingId;
      }

      id = 2131362709;
      TextView copyGiant = ViewFinder.findChildViewById(2131362709, rootView);
      if (copyGiant == null) {
        break missingId;
      }

      id = 2131362710;
      TextView copyJingshen = ViewFinder.findChildViewById(2131362710, rootView);
      if (copyJingshen == null) {
        break missingId;
      }

      id = 2131362711;
      LinearLayout copyText = ViewFinder.findChildViewById(2131362711, rootView);
      if (copyText == null) {
        break missingId;
      }

      id = 2131362712;
      // An EditText is required here, so a plain TextView under this ID would fail the type check
      // rather than the null check.
      EditText markingBar = ViewFinder.findChildViewById(2131362712, rootView);
      if (markingBar == null) {
        break missingId;
      }

      id = 2131362713;
      TextView lawContent = ViewFinder.findChildViewById(2131362713, rootView);
      if (lawContent == null) {
        break missingId;
      }

      id = 2131362714;
      NestedScrollView lawDetailScrollview = ViewFinder.findChildViewById(2131362714, rootView);
      if (lawDetailScrollview == null) {
        break missingId;
      }

      id = 2131362715;
      TextView lawNumber = ViewFinder.findChildViewById(2131362715, rootView);
      if (lawNumber == null) {
        break missingId;
      }

      id = 2131362716;
      TextView lawTitle = ViewFinder.findChildViewById(2131362716, rootView);
      if (lawTitle == null) {
        break missingId;
      }

      id = 2131362717;
      TextView lawType = ViewFinder.findChildViewById(2131362717, rootView);
      if (lawType == null) {
        break missingId;
      }

      id = 2131362718;
      LinearLayout menuDialog = ViewFinder.findChildViewById(2131362718, rootView);
      if (menuDialog == null) {
        break missingId;
      }

      id = 2131362719;
      FrameLayout menuDialogContent = ViewFinder.findChildViewById(2131362719, rootView);
      if (menuDialogContent == null) {
        break missingId;
      }

      id = 2131362720;
      LinearLayout menuDialogFooter = ViewFinder.findChildViewById(2131362720, rootView);
      if (menuDialogFooter == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout menuDialogHeader = ViewFinder.findChildViewById(2131362721, rootView);
      if (menuDialogHeader == null) {
        break missingId;
      }

      id = 2131362722;
      TextView menuDialogTitle = ViewFinder.findChildViewById(2131362722, rootView);
      if (menuDialogTitle == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;
      // This line is reached only after all twenty lookups have returned non-null views of the
      // declared classes.
      return new ActivityLawDetailBinding();
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. If
    // the ID is unknown to the root's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name of that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
