/*
 * Binding for the case-detail layout, whose root is a VideoStretchLayout holding a media3
 * PlayerView, a SeekBar and several text, image and layout views. bind looks up 28 required child
 * ids in a fixed order and returns an empty binding only when all of them are present. The first
 * null lookup ends the chain, and the shared exception at the end names it.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;

import com.fenlarex.legal.ui.common.VideoStretchLayout;

public final class ActivityCaseDetailBinding {
  public static ActivityCaseDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * The root is added to parent before bind runs, so a failing bind still leaves the inflated tree
   * attached to parent.
   */
  public static ActivityCaseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  /**
   * The checked ids are not consecutive; ids between them, such as 2131361988 and 2131361989, are
   * not looked up, so their views may be absent without failing bind.
   */
  public static ActivityCaseDetailBinding bind(View rootView) {
    int id = 2131361986;
    if ((FrameLayout)ViewFinder.findChildViewById(id, rootView) != null) {
      id = 2131361987;
      if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
        id = 2131361990;
        if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
          id = 2131361991;
          if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
            id = 2131361992;
            if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
              id = 2131361993;
              if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
                id = 2131361994;
                if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
                  id = 2131361995;
                  if ((NestedScrollView)ViewFinder.findChildViewById(id, rootView) != null) {
                    id = 2131361996;
                    if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
                      id = 2131361997;
                      if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
                        id = 2131361999;
                        if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
                          id = 2131362000;
                          if ((ImageView)ViewFinder.findChildViewById(id, rootView) != null) {
                            id = 2131362001;
                            if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
                              id = 2131362024;
                              if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
                                id = 2131362025;
                                if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
                                  id = 2131362026;
                                  if ((ImageView)ViewFinder.findChildViewById(id, rootView) != null) {
                                    id = 2131362032;
                                    if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
                                      id = 2131362033;
                                      if ((ImageView)ViewFinder.findChildViewById(id, rootView) != null) {
                                        // The root cast sits in the middle of the chain: it runs
                                        // after 18 lookups succeed, and a root of another type
                                        // throws ClassCastException here, before the last ten
                                        // checks and without the missing-view message.
                                        VideoStretchLayout videoStretchLayout = (VideoStretchLayout)rootView;
                                        id = 2131362039;
                                        if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
                                          id = 2131362040;
                                          if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
                                            id = 2131362041;
                                            if ((ImageView)ViewFinder.findChildViewById(id, rootView) != null) {
                                              id = 2131362042;
                                              if ((ImageView)ViewFinder.findChildViewById(id, rootView) != null) {
                                                id = 2131362043;
                                                // The PlayerView must be present for bind to
                                                // succeed, though the returned binding keeps no
                                                // reference to it.
                                                if ((PlayerView)ViewFinder.findChildViewById(id, rootView) != null) {
                                                  id = 2131362044;
                                                  if ((FrameLayout)ViewFinder.findChildViewById(id, rootView) != null) {
                                                    id = 2131362045;
                                                    if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
                                                      id = 2131362046;
                                                      if ((SeekBar)ViewFinder.findChildViewById(id, rootView) != null) {
                                                        id = 2131362047;
                                                        if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
                                                          id = 2131362048;
                                                          // Reached only after all 28 lookups succeed; the
                                                          // binding it returns carries no views.
                                                          if ((TextView)ViewFinder.findChildViewById(id, rootView) != null)
                                                            return new ActivityCaseDetailBinding(); 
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
        } 
      } 
    } 
    // If, for example, the SeekBar (2131362046) is missing, every earlier check passed, id holds
    // that value, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
