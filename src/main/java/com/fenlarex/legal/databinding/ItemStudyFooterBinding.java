/*
 * Inflates or wraps the study list footer layout, a LinearLayout holding a progress bar and a text
 * view, and checks that both are present before returning a binding that stores no views.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemStudyFooterBinding {

    public static ItemStudyFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ItemStudyFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_study_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ItemStudyFooterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.footerProgress;
            // Lookups run in a fixed order, so when both views are absent the error names
            // footerProgress, not footerText.
            ProgressBar footerProgress = ViewFinder.findChildViewById(R.id.footerProgress, rootView);
            if (footerProgress == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewFinder.findChildViewById(R.id.footerText, rootView);
            if (footerText == null) {
                break missingId;
            }

            // The root view has to be a LinearLayout
            LinearLayout root = (LinearLayout) rootView;
            // The cast above runs only after both lookups succeed, so a root of the wrong type
            // throws ClassCastException rather than the missing-view error.
            return new ItemStudyFooterBinding();
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
