/*
 * Inflates or wraps the search-result row layout and checks that it holds the five child views the
 * row needs before handing back a binding. Both inflate overloads end in bind, which looks each ID
 * up in a fixed order and throws on the first one that is absent. The returned object keeps no
 * view references.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemSearchResultBinding {

    public static ItemSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ItemSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params, and the
        // explicit addView then attaches the view, so with attachToParent true the parent must not
        // be null.
        View root = inflater.inflate(R.layout.item_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ItemSearchResultBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewFinder.findChildViewById(R.id.tvTitle, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvExcerpt;
            TextView tvExcerpt = ViewFinder.findChildViewById(R.id.tvExcerpt, rootView);
            if (tvExcerpt == null) {
                break missingId;
            }

            id = R.id.tvViews;
            TextView tvViews = ViewFinder.findChildViewById(R.id.tvViews, rootView);
            if (tvViews == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewFinder.findChildViewById(R.id.ivCover, rootView);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewFinder.findChildViewById(R.id.tvLabel, rootView);
            if (tvLabel == null) {
                break missingId;
            }

            // The root view has to be a LinearLayout
            LinearLayout root = (LinearLayout) rootView;
            return new ItemSearchResultBinding();
        }
        // id still holds the ID whose lookup failed: if tvTitle and tvExcerpt are found but
        // tvViews is not, the message names tvViews.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
