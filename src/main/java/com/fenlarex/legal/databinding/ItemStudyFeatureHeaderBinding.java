/*
 * Inflates or wraps the study feature header layout and confirms that its two child views exist,
 * checking featureFave before featureHistory. The inflate overloads funnel into bind, which
 * returns an empty binding or throws naming the first absent ID.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenlarex.legal.R;

public final class ItemStudyFeatureHeaderBinding {

    public static ItemStudyFeatureHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ItemStudyFeatureHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must not be null, and the view is added before bind
        // runs, so a bind failure leaves it in the parent.
        View root = inflater.inflate(R.layout.item_study_feature_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ItemStudyFeatureHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.featureFave;
            LinearLayout featureFave = ViewFinder.findChildViewById(R.id.featureFave, rootView);
            if (featureFave == null) {
                break missingId;
            }

            id = R.id.featureHistory;
            LinearLayout featureHistory = ViewFinder.findChildViewById(R.id.featureHistory, rootView);
            if (featureHistory == null) {
                break missingId;
            }

            // The root view has to be a LinearLayout
            LinearLayout root = (LinearLayout) rootView;
            return new ItemStudyFeatureHeaderBinding();
        }
        // Reached only through break, when id names the lookup that came back null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
