/*
 * Binds activity_search_result by checking eleven child ids, among them a RecyclerView and an
 * EditText, and returns a binding with no fields. inflate() creates the root unattached, adds it
 * to the parent if asked, and hands it to bind(). bind() stops at the first absent child and
 * throws with its resource name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class ActivitySearchResultBinding {
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    // The ids ascend but are not consecutive. A failure message names whichever listed id is
    // absent, for example 2131363348 if backButton is found and clearIcon is not.
    missingId: {
      id = 2131363338;
      // Each lookup is cast to its own class here. If the layout changes a view's class, the
      // matching cast must change too, or bind() throws ClassCastException.
      FrameLayout backButton = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363348;
      ImageView clearIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131363349;
      TextView cursorPosition = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (cursorPosition == null) {
        break missingId;
      }

      id = 2131363352;
      LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363353;
      EditText resultSearchText = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (resultSearchText == null) {
        break missingId;
      }

      id = 2131363362;
      RecyclerView searchResultList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (searchResultList == null) {
        break missingId;
      }

      id = 2131363364;
      LinearLayout upDownSubmitLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (upDownSubmitLayout == null) {
        break missingId;
      }

      id = 2131363365;
      TextView totalResult = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (totalResult == null) {
        break missingId;
      }

      id = 2131363366;
      TextView upDownText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (upDownText == null) {
        break missingId;
      }

      id = 2131363367;
      LinearLayout withSearch = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (withSearch == null) {
        break missingId;
      }

      id = 2131363368;
      LinearLayout withoutSearch = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (withoutSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      LinearLayout root = (LinearLayout) rootView;
      return new ActivitySearchResultBinding();
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
