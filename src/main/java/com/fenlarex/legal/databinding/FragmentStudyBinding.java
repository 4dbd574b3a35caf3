/*
 * Binds the study screen layout, whose root is a FrameLayout, into nineteen typed view references.
 * inflate loads the layout by resource ID and passes the root to bind, which performs twenty-four
 * lookups in a fixed order. Six of the views found are only required to exist and are not passed
 * on, and the rest go to the constructor. Several locals are stored under different field names,
 * so the field a caller reads is decided by argument position in the constructor call. A missing
 * view makes bind throw with that view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentStudyBinding {
   @NonNull
   public final FrameLayout rootFrame;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final ImageView coverImage;

   /**
    * Receives the RecyclerView that bind holds locally as articleList.
    */
   @NonNull
   public final RecyclerView listView;

   /**
    * Receives the frame that bind holds locally as articleListFrame.
    */
   @NonNull
   public final FrameLayout topFrame;

   /**
    * Receives the frame that bind holds locally as databaseListFrame.
    */
   @NonNull
   public final FrameLayout bottomFrame;

   /**
    * Receives the TextView that bind holds locally as dateText.
    */
   @NonNull
   public final TextView titleText;

   /**
    * Typed as plain View because its lookup result is not cast. It receives the view bind holds as
    * sectionDivider.
    */
   @NonNull
   public final View dividerView;

   /**
    * Receives the FlexboxLayout that bind holds locally as databaseChipsLayout.
    */
   @NonNull
   public final FlexboxLayout chipsLayout;

   /**
    * Receives the frame that bind holds locally as emptyStateLayout.
    */
   @NonNull
   public final FrameLayout emptyFrame;

   @NonNull
   public final LinearLayout sectionLayout;

   @NonNull
   public final TextView sectionText;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final FlexboxLayout filterLayout;

   @NonNull
   public final LinearLayout actionLayout;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final LinearLayout footerLayout;

   @NonNull
   public final TextView footerText;

   /**
    * The last view bind looks up. If it is found, construction follows at once.
    */
   @NonNull
   public final RecyclerView commentList;

   /**
    * Inflates with no parent and no attaching.
    */
   @NonNull
   public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false, the parent only supplies layout parameters, and the returned view
      // is the layout root that bind expects.
      View rootView = inflater.inflate(2131558525, parent, false);
      // Manual attaching keeps the returned view as the layout root. It needs a non-null parent
      // when the flag is true.
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   /**
    * Assigns each parameter to the field of the same name, with no checks. The names of bind's
    * locals do not matter here, only the order of the arguments.
    */
   public FragmentStudyBinding(
           @NonNull FrameLayout rootFrame,
           @NonNull AppBarLayout appBar,
           @NonNull ImageView coverImage,
           @NonNull RecyclerView listView,
           @NonNull FrameLayout topFrame,
           @NonNull FrameLayout bottomFrame,
           @NonNull TextView titleText,
           @NonNull View dividerView,
           @NonNull FlexboxLayout chipsLayout,
           @NonNull FrameLayout emptyFrame,
           @NonNull LinearLayout sectionLayout,
           @NonNull TextView sectionText,
           @NonNull LinearLayout contentLayout,
           @NonNull FlexboxLayout filterLayout,
           @NonNull LinearLayout actionLayout,
           @NonNull ImageView iconImage,
           @NonNull LinearLayout footerLayout,
           @NonNull TextView footerText,
           @NonNull RecyclerView commentList
   ) {
      this.rootFrame = rootFrame;
      this.appBar = appBar;
      this.coverImage = coverImage;
      this.listView = listView;
      this.topFrame = topFrame;
      this.bottomFrame = bottomFrame;
      this.titleText = titleText;
      this.dividerView = dividerView;
      this.chipsLayout = chipsLayout;
      this.emptyFrame = emptyFrame;
      this.sectionLayout = sectionLayout;
      this.sectionText = sectionText;
      this.contentLayout = contentLayout;
      this.filterLayout = filterLayout;
      this.actionLayout = actionLayout;
      this.iconImage = iconImage;
      this.footerLayout = footerLayout;
      this.footerText = footerText;
      this.commentList = commentList;
   }

   /**
    * Each lookup is nested inside the success of the previous one. Only the innermost branch
    * constructs a binding, and any null result drops to the throw.
    */
   @NonNull
   public static FragmentStudyBinding bind(@NonNull View rootView) {
      // Views that are only checked for presence are not kept in the binding
      int id = 2131361998;
      // Both card lookups come first, so if either card is absent, no later view is looked up.
      MaterialCardView articleCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (articleCard != null) {
         id = 2131363206;
         MaterialCardView databaseCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
         if (databaseCard != null) {
            id = 2131363394;
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
            if (appBar != null) {
               id = 2131363395;
               ImageView coverImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
               if (coverImage != null) {
                  id = 2131363396;
                  RecyclerView articleList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
                  if (articleList != null) {
                     id = 2131363397;
                     LinearLayout articleFullList = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                     if (articleFullList != null) {
                        id = 2131363398;
                        FrameLayout articleListFrame = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
                        if (articleListFrame != null) {
                           id = 2131363399;
                           FrameLayout databaseListFrame = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
                           if (databaseListFrame != null) {
                              id = 2131363400;
                              TextView dateText = (TextView) ViewFinder.findChildViewById(id, rootView);
                              if (dateText != null) {
                                 id = 2131363401;
                                 // The result is not cast, so a view of any type with this ID is
                                 // accepted. Only its absence fails.
                                 View sectionDivider = ViewFinder.findChildViewById(id, rootView);
                                 if (sectionDivider != null) {
                                    id = 2131363402;
                                    LinearLayout databaseFullList = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                    if (databaseFullList != null) {
                                       id = 2131363403;
                                       FlexboxLayout databaseChipsLayout = (FlexboxLayout) ViewFinder.findChildViewById(id, rootView);
                                       if (databaseChipsLayout != null) {
                                          id = 2131363404;
                                          FrameLayout emptyStateLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
                                          if (emptyStateLayout != null) {
                                             id = 2131363405;
                                             LinearLayout sectionLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                             if (sectionLayout != null) {
                                                id = 2131363406;
                                                TextView sectionText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                if (sectionText != null) {
                                                   id = 2131363407;
                                                   LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                   if (contentLayout != null) {
                                                      id = 2131363408;
                                                      FlexboxLayout filterLayout = (FlexboxLayout) ViewFinder.findChildViewById(id, rootView);
                                                      if (filterLayout != null) {
                                                         // The ID sequence goes from 2131363408 to
                                                         // 2131363411, so the two IDs between them are not
                                                         // required by this binding.
                                                         id = 2131363411;
                                                         LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                         if (actionLayout != null) {
                                                            id = 2131363412;
                                                            ImageView iconImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                                            if (iconImage != null) {
                                                               id = 2131363413;
                                                               LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                               if (footerLayout != null) {
                                                                  id = 2131363414;
                                                                  // Required to be present and a LinearLayout, but it
                                                                  // is not passed to the constructor, and neither is
                                                                  // bottomRow below.
                                                                  LinearLayout footerRow = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                                  if (footerRow != null) {
                                                                     id = 2131363415;
                                                                     TextView footerText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                     if (footerText != null) {
                                                                        id = 2131363416;
                                                                        LinearLayout bottomRow = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                                        if (bottomRow != null) {
                                                                           id = 2131363417;
                                                                           RecyclerView commentList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
                                                                           if (commentList != null) {
                                                                              // The root cast throws ClassCastException if the
                                                                              // layout's root is not a FrameLayout. It runs only
                                                                              // after all twenty-four lookups have succeeded.
                                                                              return new FragmentStudyBinding((FrameLayout) rootView, appBar, coverImage, articleList, articleListFrame, databaseListFrame, dateText, sectionDivider, databaseChipsLayout, emptyStateLayout, sectionLayout, sectionText, contentLayout, filterLayout, actionLayout, iconImage, footerLayout, footerText, commentList);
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

      // Reached only when a lookup returned null. id then holds the ID of the first missing view,
      // and its resource name goes into the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
