/*
 * Inflates or wraps the watch history card layout and checks for six child views: two ImageViews
 * and four TextViews. bind runs the lookups in declared order and either returns a binding holding
 * no views or throws a NullPointerException naming the first ID not found.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemWatchHistoryBinding {

    public static ItemWatchHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ItemWatchHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view by itself; the later addView does, and it runs before
        // bind, so a failed bind leaves the view attached.
        View root = inflater.inflate(R.layout.item_watch_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * The method throws on the first missing view, so the IDs after it are never checked once one
     * lookup fails.
     */
    public static ItemWatchHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.watchThumb;
            ImageView watchThumb = ViewFinder.findChildViewById(R.id.watchThumb, rootView);
            if (watchThumb == null) {
                break missingId;
            }

            id = R.id.watchTitle;
            TextView watchTitle = ViewFinder.findChildViewById(R.id.watchTitle, rootView);
            if (watchTitle == null) {
                break missingId;
            }

            id = R.id.watchDuration;
            ImageView watchDuration = ViewFinder.findChildViewById(R.id.watchDuration, rootView);
            if (watchDuration == null) {
                break missingId;
            }

            id = R.id.watchIndex;
            TextView watchIndex = ViewFinder.findChildViewById(R.id.watchIndex, rootView);
            if (watchIndex == null) {
                break missingId;
            }

            id = R.id.watchProgress;
            TextView watchProgress = ViewFinder.findChildViewById(R.id.watchProgress, rootView);
            if (watchProgress == null) {
                break missingId;
            }

            id = R.id.watchPercent;
            TextView watchPercent = ViewFinder.findChildViewById(R.id.watchPercent, rootView);
            if (watchPercent == null) {
                break missingId;
            }

            // The root view has to be a MaterialCardView
            MaterialCardView root = (MaterialCardView) rootView;
            return new ItemWatchHistoryBinding();
        }
        // This line is reachable only through break, and id then names the failed lookup, for
        // example R.id.watchIndex when watchThumb, watchTitle and watchDuration were found but
        // watchIndex was not. The root cast to MaterialCardView happens only after all six lookups
        // succeed.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
