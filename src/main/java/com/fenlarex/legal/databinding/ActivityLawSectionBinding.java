/*
 * Inflates the law-section layout, or binds a given root, and requires six children before it
 * returns a binding. The inflate overloads lead to bind. bind checks an ImageView, two
 * LinearLayouts, a TextView, an EditText and one view of unrestricted class in a set order. An
 * absent ID stops the sequence and is reported through a NullPointerException.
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

public final class ActivityLawSectionBinding {
  @NonNull
  public static ActivityLawSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only shapes the root's layout params. Adding it to the parent happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_law_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawSectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the child being checked, so the error path can name it.
    int id;
    missingId: {
      id = 2131362750;
      ImageView backButton = ViewFinder.findChildViewById(2131362750, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362751;
      LinearLayout contentFrame = ViewFinder.findChildViewById(2131362751, rootView);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362752;
      TextView searchCategories = ViewFinder.findChildViewById(2131362752, rootView);
      if (searchCategories == null) {
        break missingId;
      }

      id = 2131362753;
      // An EditText is required, so a different view class under this ID throws ClassCastException
      // instead of breaking out.
      EditText searchLawTitle = ViewFinder.findChildViewById(2131362753, rootView);
      if (searchLawTitle == null) {
        break missingId;
      }

      id = 2131362754;
      // This view is read as a plain View, so the recycler view under this ID is accepted as is.
      View sectionRecyclerview = ViewFinder.findChildViewById(2131362754, rootView);
      if (sectionRecyclerview == null) {
        break missingId;
      }

      id = 2131362755;
      // Example: if the first five lookups succeed and this one returns null, id is 2131362755 at
      // the break, and the message names that resource.
      LinearLayout titleFrame = ViewFinder.findChildViewById(2131362755, rootView);
      if (titleFrame == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new ActivityLawSectionBinding();
    }
    // getResourceName maps the failing ID to its package:type/entry form and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
