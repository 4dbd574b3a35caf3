/*
 * Inflates the main layout, or binds a given root, and requires a fragment container and a
 * bottom-bar child. It returns a binding that keeps the root and a nested bottom-bar binding. bind
 * checks both IDs in order and builds the nested binding from the bottom-bar view only after that
 * view is found.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.fenlarex.legal.R;

/**
 * 包含 Fragment 容器和底部导航栏的布局
 */
public final class ActivityMainBinding {
  /**
   * This is the same view passed to bind, cast to LinearLayout. A root of another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by ViewBottomBarBinding.bind from the child found under the bottom-bar ID.
   */
  @NonNull
  public final ViewBottomBarBinding bottomBar;

  /**
   * Stores both references as given. Only bind checks that the bottom-bar view exists before the
   * binding is built.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomBarBinding bottomBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params, and attachment is handled in the next
    // step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362515;
      FragmentContainerView container = ViewFinder.findChildViewById(2131362515, rootView);
      if (container == null) {
        break missingId;
      }

      id = 2131363051;
      // Looked up as a plain View, so only its presence is checked here. The view is passed whole
      // to the nested binding.
      View bottomBar = ViewFinder.findChildViewById(2131363051, rootView);
      if (bottomBar == null) {
        break missingId;
      }
      // Runs only after both lookups succeed, so anything raised by the nested bind comes after
      // this binding's own checks.
      ViewBottomBarBinding binding_bottomBar = ViewBottomBarBinding.bind(bottomBar);

      return new ActivityMainBinding((LinearLayout) rootView, binding_bottomBar);
    }
    // Reached only by a break, with id set to the container ID or the bottom-bar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
