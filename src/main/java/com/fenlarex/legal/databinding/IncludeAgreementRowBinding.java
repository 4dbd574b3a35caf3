/*
 * Checks that an inflated agreement row has its two required children and a LinearLayout root,
 * then returns a binding that holds no view references.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Has only the implicit no-argument constructor. Its value lies in the checks bind performs, not
 * in any state.
 */
public final class IncludeAgreementRowBinding {
   @NonNull
   public static IncludeAgreementRowBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static IncludeAgreementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout root is returned instead of the parent because attachToRoot is false.
      View rootView = inflater.inflate(2131558532, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   @NonNull
   public static IncludeAgreementRowBinding bind(@NonNull View rootView) {
      int id = 2131361884;
      TextView errorText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (errorText != null) {
         id = 2131362110;
         // The cast requires an AppCompatTextView or a subclass, otherwise it throws
         // ClassCastException.
         AppCompatTextView privacyLink = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
         if (privacyLink != null) {
            // The root has to be a LinearLayout
            LinearLayout rootLayout = (LinearLayout) rootView;
            return new IncludeAgreementRowBinding();
         }
      }

      // Reached when either child is missing, and names whichever ID was tried last.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
