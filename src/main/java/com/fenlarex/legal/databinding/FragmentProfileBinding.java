/*
 * Holds typed references to the views of an inflated profile screen layout whose root is a
 * NestedScrollView. inflate loads the layout by its integer resource ID and hands the resulting
 * root to bind. bind looks up each required child by ID in a fixed order and, only when every
 * lookup succeeds, passes the found views to the constructor. A missing child stops the chain at
 * once and raises an exception naming that child's resource, so a caller gets either a fully
 * populated binding or none at all.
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
import androidx.core.widget.NestedScrollView;

import com.fenlarex.legal.ui.common.TopCropImageView;

public final class FragmentProfileBinding {
   /**
    * Root of the layout. bind fills it by casting the view it was given rather than by an ID
    * lookup, and getRoot returns it.
    */
   @NonNull
   public final NestedScrollView scrollView;

   @NonNull
   public final ImageView avatarImage;

   @NonNull
   public final LinearLayout headerLayout;

   @NonNull
   public final TextView levelText;

   @NonNull
   public final TextView nameText;

   @NonNull
   public final FrameLayout badgeFrame;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView statusText;

   @NonNull
   public final LinearLayout actionsLayout;

   /**
    * bind fills this field from the view it holds locally as row1ValueText.
    */
   @NonNull
   public final TextView valueText;

   /**
    * bind fills this field from the view it holds locally as row1LabelText.
    */
   @NonNull
   public final TextView labelText;

   /**
    * The seven row layouts are looked up one after another in bind, and binding fails if any one
    * of them is absent.
    */
   @NonNull
   public final LinearLayout row1Layout;

   @NonNull
   public final LinearLayout row2Layout;

   @NonNull
   public final LinearLayout row3Layout;

   @NonNull
   public final LinearLayout row4Layout;

   @NonNull
   public final LinearLayout row5Layout;

   @NonNull
   public final LinearLayout row6Layout;

   @NonNull
   public final LinearLayout row7Layout;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final TextView footerLabel;

   @NonNull
   public final LinearLayout lastLayout;

   @NonNull
   public final TextView lastText;

   /**
    * Only stores the given references and performs no checks. A caller that builds a binding
    * directly rather than through bind must pass non-null views of the right types itself. The
    * rootView parameter is stored as scrollView.
    */
   public FragmentProfileBinding(
           @NonNull NestedScrollView rootView,
           @NonNull ImageView avatarImage,
           @NonNull LinearLayout headerLayout,
           @NonNull TextView levelText,
           @NonNull TextView nameText,
           @NonNull FrameLayout badgeFrame,
           @NonNull TextView titleText,
           @NonNull TextView subtitleText,
           @NonNull TextView statusText,
           @NonNull LinearLayout actionsLayout,
           @NonNull TextView valueText,
           @NonNull TextView labelText,
           @NonNull LinearLayout row1Layout,
           @NonNull LinearLayout row2Layout,
           @NonNull LinearLayout row3Layout,
           @NonNull LinearLayout row4Layout,
           @NonNull LinearLayout row5Layout,
           @NonNull LinearLayout row6Layout,
           @NonNull LinearLayout row7Layout,
           @NonNull TextView footerText,
           @NonNull TextView footerLabel,
           @NonNull LinearLayout lastLayout,
           @NonNull TextView lastText
   ) {
      this.scrollView = rootView;
      this.avatarImage = avatarImage;
      this.headerLayout = headerLayout;
      this.levelText = levelText;
      this.nameText = nameText;
      this.badgeFrame = badgeFrame;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.statusText = statusText;
      this.actionsLayout = actionsLayout;
      this.valueText = valueText;
      this.labelText = labelText;
      this.row1Layout = row1Layout;
      this.row2Layout = row2Layout;
      this.row3Layout = row3Layout;
      this.row4Layout = row4Layout;
      this.row5Layout = row5Layout;
      this.row6Layout = row6Layout;
      this.row7Layout = row7Layout;
      this.footerText = footerText;
      this.footerLabel = footerLabel;
      this.lastLayout = lastLayout;
      this.lastText = lastText;
   }

   /**
    * Returns the same NestedScrollView that was passed as rootView, which is the top of the tree
    * that bind searched.
    */
   public NestedScrollView getRoot() {
     return scrollView;
   }

   /**
    * Inflates with no parent and no attaching, so the root gets no layout parameters from a
    * parent.
    */
   @NonNull
   public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false even when a parent is given. The parent then supplies
      // only layout parameters, and LayoutInflater returns the layout's own root instead of the
      // parent, which is the view bind needs.
      View rootView = inflater.inflate(2131558523, parent, false);
      // Attaching is done by hand after inflation so that the view passed to bind is still the
      // layout root. When attachToParent is true, parent must be non-null.
      if (attachToParent) {
         parent.addView(rootView);
      }

      // A layout that lacks a required view makes bind throw, so the failure shows up at inflation
      // rather than on first use of a field.
      return bind(rootView);
   }

   /**
    * Each lookup is nested inside the success of the one before it, and a binding is returned only
    * from the innermost branch. The first null result falls out of all the nesting to the throw at
    * the end, so later IDs are never tried.
    */
   @NonNull
   public static FragmentProfileBinding bind(@NonNull View rootView) {
      // id is reassigned just before each lookup. When a lookup returns null, id still holds that
      // view's ID, and the exception at the end reports it.
      int id = 2131363062;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (avatarImage != null) {
         id = 2131363064;
         LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
         if (headerLayout != null) {
            id = 2131363065;
            TextView levelText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (levelText != null) {
               id = 2131363066;
               TextView nameText = (TextView) ViewFinder.findChildViewById(id, rootView);
               if (nameText != null) {
                  id = 2131363067;
                  FrameLayout badgeFrame = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
                  if (badgeFrame != null) {
                     id = 2131363068;
                     TextView titleText = (TextView) ViewFinder.findChildViewById(id, rootView);
                     if (titleText != null) {
                        id = 2131363069;
                        TextView subtitleText = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (subtitleText != null) {
                           id = 2131363070;
                           TextView statusText = (TextView) ViewFinder.findChildViewById(id, rootView);
                           if (statusText != null) {
                              id = 2131363071;
                              LinearLayout actionsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                              if (actionsLayout != null) {
                                 // Required but not kept in the binding
                                 id = 2131363072;
                                 // The cast throws ClassCastException if the found view is not a
                                 // TopCropImageView. A null result passes the cast and is caught
                                 // by the check below.
                                 TopCropImageView levelIcon = (TopCropImageView) ViewFinder.findChildViewById(id, rootView);
                                 if (levelIcon != null) {
                                    id = 2131363073;
                                    TextView row1ValueText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (row1ValueText != null) {
                                       id = 2131363074;
                                       TextView row1LabelText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                       if (row1LabelText != null) {
                                          id = 2131363075;
                                          LinearLayout row1Layout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                          if (row1Layout != null) {
                                             id = 2131363076;
                                             LinearLayout row2Layout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                             if (row2Layout != null) {
                                                id = 2131363077;
                                                LinearLayout row3Layout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                if (row3Layout != null) {
                                                   id = 2131363078;
                                                   LinearLayout row4Layout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                   if (row4Layout != null) {
                                                      id = 2131363079;
                                                      LinearLayout row5Layout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                      if (row5Layout != null) {
                                                         id = 2131363080;
                                                         LinearLayout row6Layout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                         if (row6Layout != null) {
                                                            id = 2131363081;
                                                            LinearLayout row7Layout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                            if (row7Layout != null) {
                                                               id = 2131363082;
                                                               TextView footerText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                               if (footerText != null) {
                                                                  id = 2131363083;
                                                                  TextView footerLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                  if (footerLabel != null) {
                                                                     id = 2131363084;
                                                                     LinearLayout lastLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                                     if (lastLayout != null) {
                                                                        id = 2131363085;
                                                                        TextView lastText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                        if (lastText != null) {
                                                                           // Constructor arguments are matched by position: the
                                                                           // row1 value and label views go into valueText and
                                                                           // labelText, and levelIcon is not passed. The root
                                                                           // cast throws ClassCastException if the layout's
                                                                           // root is not a NestedScrollView.
                                                                           return new FragmentProfileBinding((NestedScrollView) rootView, avatarImage, headerLayout, levelText, nameText, badgeFrame, titleText, subtitleText, statusText, actionsLayout, row1ValueText, row1LabelText, row1Layout, row2Layout, row3Layout, row4Layout, row5Layout, row6Layout, row7Layout, footerText, footerLabel, lastLayout, lastText);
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

      // Reached only when a lookup returned null. For example, if the nameText lookup fails, id
      // holds 2131363066 and getResourceName turns it into the full resource name shown in the
      // message. getResourceName throws its own NotFoundException if the ID is unknown to the
      // root's resources.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
