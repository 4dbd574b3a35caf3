/*
 * Binds the service screen layout, which has a LinearLayout root. inflate loads the layout by
 * resource ID, and bind looks up nine required children: six item layouts, a banner frame, a
 * Flexbox tag container and a footer layout. Either every lookup succeeds and the constructor
 * receives all ten references, or bind throws naming the first missing resource.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;

public final class FragmentServiceBinding {
   /**
    * Taken from the view bind receives rather than looked up by ID. This class declares no
    * getRoot, so callers read this field directly.
    */
   @NonNull
   public final LinearLayout rootLayout;

   @NonNull
   public final LinearLayout itemLayout1;

   @NonNull
   public final LinearLayout itemLayout2;

   @NonNull
   public final LinearLayout itemLayout3;

   @NonNull
   public final LinearLayout itemLayout4;

   @NonNull
   public final LinearLayout itemLayout5;

   @NonNull
   public final LinearLayout itemLayout6;

   @NonNull
   public final FrameLayout bannerFrame;

   /**
    * The cast in bind requires the found view to be a FlexboxLayout or a subclass of it, otherwise
    * it throws ClassCastException.
    */
   @NonNull
   public final FlexboxLayout tagsLayout;

   @NonNull
   public final LinearLayout footerLayout;

   /**
    * Inflates with no parent and no attaching, so the root gets no parent layout parameters.
    */
   @NonNull
   public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so that the layout root, not the parent, is returned and handed
      // to bind. Manual attaching follows and requires a non-null parent.
      View rootView = inflater.inflate(2131558524, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   /**
    * Stores references without validation. Only bind guarantees that they are present and of the
    * right types.
    */
   public FragmentServiceBinding(
           @NonNull LinearLayout rootLayout,
           @NonNull LinearLayout itemLayout1,
           @NonNull LinearLayout itemLayout2,
           @NonNull LinearLayout itemLayout3,
           @NonNull LinearLayout itemLayout4,
           @NonNull LinearLayout itemLayout5,
           @NonNull LinearLayout itemLayout6,
           @NonNull FrameLayout bannerFrame,
           @NonNull FlexboxLayout tagsLayout,
           @NonNull LinearLayout footerLayout
   ) {
      this.rootLayout = rootLayout;
      this.itemLayout1 = itemLayout1;
      this.itemLayout2 = itemLayout2;
      this.itemLayout3 = itemLayout3;
      this.itemLayout4 = itemLayout4;
      this.itemLayout5 = itemLayout5;
      this.itemLayout6 = itemLayout6;
      this.bannerFrame = bannerFrame;
      this.tagsLayout = tagsLayout;
      this.footerLayout = footerLayout;
   }

   /**
    * Lookups run in a fixed order, and each is nested inside the success of the one before it. The
    * first null skips every later lookup.
    */
   @NonNull
   public static FragmentServiceBinding bind(@NonNull View rootView) {
      // id is updated before each lookup, so on failure it names the view that was missing.
      int id = 2131363281;
      LinearLayout itemLayout1 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (itemLayout1 != null) {
         id = 2131363282;
         LinearLayout itemLayout2 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
         if (itemLayout2 != null) {
            id = 2131363283;
            LinearLayout itemLayout3 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (itemLayout3 != null) {
               id = 2131363284;
               LinearLayout itemLayout4 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
               if (itemLayout4 != null) {
                  id = 2131363285;
                  LinearLayout itemLayout5 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                  if (itemLayout5 != null) {
                     id = 2131363286;
                     LinearLayout itemLayout6 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                     if (itemLayout6 != null) {
                        id = 2131363287;
                        FrameLayout bannerFrame = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
                        if (bannerFrame != null) {
                           id = 2131363288;
                           FlexboxLayout tagsLayout = (FlexboxLayout) ViewFinder.findChildViewById(id, rootView);
                           if (tagsLayout != null) {
                              id = 2131363289;
                              LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                              if (footerLayout != null) {
                                 // The root is cast only after all nine children are found, so a
                                 // missing child is reported before a wrong root type would be.
                                 return new FragmentServiceBinding((LinearLayout) rootView, itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5, itemLayout6, bannerFrame, tagsLayout, footerLayout);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only on a null lookup. The message holds the resource name that getResourceName
      // resolves from the last id tried.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
