/*
 * Verifies the article comment bar layout and keeps only its FrameLayout root. bind requires
 * twelve children in a fixed order, including layouts, counters, icons and text views, but passes
 * none of them on, so a caller that needs them must look them up from the root. inflate loads the
 * layout by resource ID and attaches it to a parent by hand when asked.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IncludeArticleCommentBarBinding {
   /**
    * The only reference kept, set from the cast root in bind.
    */
   @NonNull
   public final FrameLayout rootView;

   /**
    * Returns the FrameLayout root, which is the only way this binding exposes the layout's views.
    */
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static IncludeArticleCommentBarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static IncludeArticleCommentBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View rootView = inflater.inflate(2131558533, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   /**
    * Stores the root without checks. bind is what guarantees that the children are present.
    */
   public IncludeArticleCommentBarBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static IncludeArticleCommentBarBinding bind(@NonNull View rootView) {
      // id is updated before each lookup, so a failure reports the ID of the view that was
      // missing.
      int id = 2131361939;
      LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (actionLayout != null) {
         id = 2131361940;
         LinearLayout actionRow = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
         if (actionRow != null) {
            id = 2131361941;
            LinearLayout collapsedRow = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (collapsedRow != null) {
               id = 2131361942;
               // The view with this ID must be a LinearLayout, or the cast throws
               // ClassCastException.
               LinearLayout collapsedText = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
               if (collapsedText != null) {
                  id = 2131361943;
                  TextView countText = (TextView) ViewFinder.findChildViewById(id, rootView);
                  if (countText != null) {
                     id = 2131361944;
                     TextView favoriteCountText = (TextView) ViewFinder.findChildViewById(id, rootView);
                     if (favoriteCountText != null) {
                        id = 2131361945;
                        ImageView favoriteHeart = (ImageView) ViewFinder.findChildViewById(id, rootView);
                        if (favoriteHeart != null) {
                           id = 2131361946;
                           TextView favoriteText = (TextView) ViewFinder.findChildViewById(id, rootView);
                           if (favoriteText != null) {
                              id = 2131361947;
                              ImageView heartIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
                              if (heartIcon != null) {
                                 id = 2131361948;
                                 TextView heartText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                 if (heartText != null) {
                                    id = 2131362161;
                                    LinearLayout likeLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                    if (likeLayout != null) {
                                       id = 2131362193;
                                       TextView summaryText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                       if (summaryText != null) {
                                          // The root is cast to FrameLayout only after all twelve
                                          // checks pass, so a missing child is reported before a
                                          // wrong root type would be.
                                          return new IncludeArticleCommentBarBinding((FrameLayout) rootView);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached on the first null lookup, and names that resource through getResourceName.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
