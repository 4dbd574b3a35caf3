/*
 * Inflates or wraps the waterfall card layout used in the study feed and verifies the eight child
 * views it must contain, including a RatioImageView, an ImageView and a ProgressBar. Every inflate
 * path ends in bind, which walks the IDs in declared order and keeps the current one in id, so the
 * labelled block can report it when a lookup returns null. Once the root is confirmed as a
 * MaterialCardView, the result is a binding with no stored views.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.common.RatioImageView;
import com.google.android.material.card.MaterialCardView;

public final class ItemStudyWaterfallBinding {

    public static ItemStudyWaterfallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ItemStudyWaterfallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params and attachment is done separately, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_study_waterfall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ItemStudyWaterfallBinding bind(View rootView) {
        int id;
        missingId: {
            // Assigning id before each lookup keeps the error message accurate, and moving a
            // lookup without its assignment would report the wrong name.
            id = R.id.tvAdfUse;
            RatioImageView tvAdfUse = ViewFinder.findChildViewById(R.id.tvAdfUse, rootView);
            if (tvAdfUse == null) {
                break missingId;
            }

            id = R.id.waterfallTitle;
            TextView waterfallTitle = ViewFinder.findChildViewById(R.id.waterfallTitle, rootView);
            if (waterfallTitle == null) {
                break missingId;
            }

            id = R.id.waterfallViews;
            TextView waterfallViews = ViewFinder.findChildViewById(R.id.waterfallViews, rootView);
            if (waterfallViews == null) {
                break missingId;
            }

            id = R.id.waterfallCover;
            ImageView waterfallCover = ViewFinder.findChildViewById(R.id.waterfallCover, rootView);
            if (waterfallCover == null) {
                break missingId;
            }

            id = R.id.tvAdfVideo;
            TextView tvAdfVideo = ViewFinder.findChildViewById(R.id.tvAdfVideo, rootView);
            if (tvAdfVideo == null) {
                break missingId;
            }

            id = R.id.tvAdfAd;
            TextView tvAdfAd = ViewFinder.findChildViewById(R.id.tvAdfAd, rootView);
            if (tvAdfAd == null) {
                break missingId;
            }

            id = R.id.tvAdfProgress;
            ProgressBar tvAdfProgress = ViewFinder.findChildViewById(R.id.tvAdfProgress, rootView);
            if (tvAdfProgress == null) {
                break missingId;
            }

            id = R.id.tvAdfFlow;
            TextView tvAdfFlow = ViewFinder.findChildViewById(R.id.tvAdfFlow, rootView);
            if (tvAdfFlow == null) {
                break missingId;
            }

            // The root view has to be a MaterialCardView
            MaterialCardView root = (MaterialCardView) rootView;
            return new ItemStudyWaterfallBinding();
        }
        // For example, if the first six views are found but tvAdfProgress is null, id equals
        // R.id.tvAdfProgress and its resource name ends up in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
