/*
 * Verifies the comment input bar layout, which has an EditText and a FrameLayout container under a
 * FrameLayout root, and returns a binding that stores no views.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IncludeCommentInputBarBinding {
   @NonNull
   public static IncludeCommentInputBarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static IncludeCommentInputBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View rootView = inflater.inflate(2131558536, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   @NonNull
   public static IncludeCommentInputBarBinding bind(@NonNull View rootView) {
      // Assigned only after both children are found, and never read afterwards.
      FrameLayout rootLayout;
      int id = 2131362171;
      EditText displayText = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (displayText != null) {
         id = 2131362194;
         FrameLayout inputLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
         if (inputLayout != null) {
            // The root has to be a FrameLayout
            rootLayout = (FrameLayout) rootView;
            // The binding has no fields, so only the checks above give it meaning.
            return new IncludeCommentInputBarBinding();
         }
      }

      // Reached on the first null lookup, naming that resource through getResourceName.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
