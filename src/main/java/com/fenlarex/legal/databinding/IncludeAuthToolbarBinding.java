/*
 * Verifies the auth toolbar layout, which has a LinearLayout root with a close container and a
 * title, and returns a binding that stores nothing.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Has only the implicit constructor. The checks in bind are its whole effect.
 */
public final class IncludeAuthToolbarBinding {
   @NonNull
   public static IncludeAuthToolbarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static IncludeAuthToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View rootView = inflater.inflate(2131558535, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   @NonNull
   public static IncludeAuthToolbarBinding bind(@NonNull View rootView) {
      // The root has to be a LinearLayout
      LinearLayout rootLayout = (LinearLayout) rootView;
      // The root type is checked before any child, so a wrong root throws ClassCastException even
      // when both children exist.
      int id = 2131361969;
      FrameLayout closeLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (closeLayout != null) {
         id = 2131363485;
         TextView toolbarTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
         if (toolbarTitle != null) {
            // Returned only when both the close container and the title were found.
            return new IncludeAuthToolbarBinding();
         }
      }

      // Reached when either child is missing, naming the ID of that child.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
