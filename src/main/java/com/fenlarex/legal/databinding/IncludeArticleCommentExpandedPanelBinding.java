/*
 * Verifies the expanded comment panel layout, which holds an icon, a text input and a send view,
 * and keeps only its LinearLayout root. inflate loads the layout by resource ID and hands it to
 * bind, which throws naming the first missing child.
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

public final class IncludeArticleCommentExpandedPanelBinding {
   @NonNull
   public final LinearLayout rootLayout;

   /**
    * Returns the LinearLayout root, through which the panel's children must be reached.
    */
   public LinearLayout getRoot() {
     return rootLayout;
   }

   @NonNull
   public static IncludeArticleCommentExpandedPanelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static IncludeArticleCommentExpandedPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View rootView = inflater.inflate(2131558534, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   /**
    * Stores the root only, with no validation.
    */
   public IncludeArticleCommentExpandedPanelBinding(@NonNull LinearLayout rootLayout) {
      this.rootLayout = rootLayout;
   }

   @NonNull
   public static IncludeArticleCommentExpandedPanelBinding bind(@NonNull View rootView) {
      int id = 2131362162;
      ImageView keyboardIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (keyboardIcon != null) {
         // The root cast sits between the first and second lookups. A root that is not a
         // LinearLayout throws ClassCastException only after the icon is found, and before the
         // input and send views are checked.
         LinearLayout rootLayout = (LinearLayout) rootView;
         id = 2131362164;
         EditText toolbarInputText = (EditText) ViewFinder.findChildViewById(id, rootView);
         if (toolbarInputText != null) {
            id = 2131362165;
            TextView toolbarSendButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (toolbarSendButton != null) {
               // Reached only after all three children are present and the root cast has
               // succeeded.
               return new IncludeArticleCommentExpandedPanelBinding(rootLayout);
            }
         }
      }

      // Names the last ID tried, which is the missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
