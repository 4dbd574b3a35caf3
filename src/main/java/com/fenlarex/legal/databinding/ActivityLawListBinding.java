/*
 * Inflates the law-list layout, or wraps a given root, and verifies seven required children before
 * it returns a binding. The two inflate overloads converge on bind. bind checks the IDs one at a
 * time and leaves a labeled block at the first null result. The ID recorded at that moment becomes
 * part of the NullPointerException message.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class ActivityLawListBinding {
  @NonNull
  public static ActivityLawListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attachment under this method's control. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_law_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawListBinding bind(@NonNull View rootView) {
    int id;
    // The block falls through to the throw only through a break, and a break happens only when a
    // lookup returns null.
    missingId: {
      id = 2131362733;
      FrameLayout backButton = ViewFinder.findChildViewById(2131362733, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362734;
      TextView categoryTitle = ViewFinder.findChildViewById(2131362734, rootView);
      if (categoryTitle == null) {
        break missingId;
      }

      id = 2131362735;
      FrameLayout contentFrame = ViewFinder.findChildViewById(2131362735, rootView);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362736;
      RecyclerView lawListRecyclerview = ViewFinder.findChildViewById(2131362736, rootView);
      if (lawListRecyclerview == null) {
        break missingId;
      }

      id = 2131362737;
      TextView lawNumber = ViewFinder.findChildViewById(2131362737, rootView);
      if (lawNumber == null) {
        break missingId;
      }

      id = 2131362738;
      // In this layout markingBar must be a LinearLayout, while the law-detail binding expects a
      // view of that name to be an EditText. Each binding checks only against its own layout's
      // declared types.
      LinearLayout markingBar = ViewFinder.findChildViewById(2131362738, rootView);
      if (markingBar == null) {
        break missingId;
      }

      id = 2131362744;
      // Example: with the six earlier views present and this one absent, id is 2131362744 when the
      // block is left, and the exception names that resource.
      EditText searchKeyword = ViewFinder.findChildViewById(2131362744, rootView);
      if (searchKeyword == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new ActivityLawListBinding();
    }
    // The stored numeric ID is converted to a readable resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
