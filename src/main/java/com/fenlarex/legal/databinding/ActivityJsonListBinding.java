/*
 * Inflates the JSON list layout and exposes its root, a RecyclerView and a MaterialToolbar as
 * final fields for the calling screen. Both inflate overloads end in bind. bind looks up the two
 * child views by their R.id names, stops at the first null and reports it by resource name. When
 * both are found, it builds the binding through the public constructor.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Unlike a binding with no fields, this one keeps references so callers can reach the list and
 * toolbar without looking them up again.
 */
public final class ActivityJsonListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the three references as given. bind is the path that ensures they were all found before
   * this is called.
   */
  public ActivityJsonListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityJsonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_json_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsonListBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    // The recyclerView lookup runs before toolbar, so if both are missing the exception names
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout here means a layout whose root is another class fails
      // with ClassCastException.
      return new ActivityJsonListBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource. Otherwise
    // its entry name is appended to the message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
