/*
 * Inflates the law-search layout, or binds a root supplied by the caller, and requires eleven
 * child views before it returns a binding. Every inflate call reaches bind after the optional
 * attachment. bind walks the IDs in a fixed sequence and records each one before its lookup. The
 * first null result ends the walk, and the recorded ID is reported in a NullPointerException.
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

public final class ActivityLawSearchBinding {
  @NonNull
  public static ActivityLawSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A non-null parent is used here only to build layout
    // params.
    View root = inflater.inflate(R.layout.activity_law_search, parent, false);
    // A true flag requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawSearchBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies exactly the child that was
    // absent.
    int id;
    missingId: {
      id = 2131362739;
      FrameLayout backButton = ViewFinder.findChildViewById(2131362739, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362740;
      TextView cancelSearch = ViewFinder.findChildViewById(2131362740, rootView);
      if (cancelSearch == null) {
        break missingId;
      }

      id = 2131362741;
      TextView clearHistory = ViewFinder.findChildViewById(2131362741, rootView);
      if (clearHistory == null) {
        break missingId;
      }

      id = 2131362742;
      LinearLayout contentFrame = ViewFinder.findChildViewById(2131362742, rootView);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362743;
      LinearLayout historyFrame = ViewFinder.findChildViewById(2131362743, rootView);
      if (historyFrame == null) {
        break missingId;
      }

      id = 2131362744;
      // lawNumber must be an EditText, while searchKeyword below is a TextView. The declared
      // types, not the names, decide which class each lookup has to yield.
      EditText lawNumber = ViewFinder.findChildViewById(2131362744, rootView);
      if (lawNumber == null) {
        break missingId;
      }

      id = 2131362745;
      RecyclerView searchHistoryRecyclerview = ViewFinder.findChildViewById(2131362745, rootView);
      if (searchHistoryRecyclerview == null) {
        break missingId;
      }

      id = 2131362746;
      // A view of the wrong class under this ID ends in ClassCastException at the assignment
      // rather than taking the break.
      TextView searchKeyword = ViewFinder.findChildViewById(2131362746, rootView);
      if (searchKeyword == null) {
        break missingId;
      }

      id = 2131362747;
      LinearLayout searchResultFrame = ViewFinder.findChildViewById(2131362747, rootView);
      if (searchResultFrame == null) {
        break missingId;
      }

      id = 2131362748;
      TextView searchResultTitle = ViewFinder.findChildViewById(2131362748, rootView);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = 2131362749;
      // Example: if all ten earlier views exist and this one does not, id holds 2131362749 when
      // control leaves the block.
      LinearLayout searchResultView = ViewFinder.findChildViewById(2131362749, rootView);
      if (searchResultView == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new ActivityLawSearchBinding();
    }
    // This line is reached only through a break, so id always holds a value that was assigned
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
