/*
 * Inflates or wraps the home banner layout, a FrameLayout holding a ViewPager2 and a LinearLayout
 * with ID bannerIndicator, and checks that both exist before returning a binding with no stored
 * views.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.fenlarex.legal.R;

public final class LayoutHomeBannerBinding {

    public static LayoutHomeBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static LayoutHomeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets it supply layout params without
        // attaching the view, so attachToParent true then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * A root that is not a FrameLayout fails with ClassCastException only after both lookups pass.
     */
    public static LayoutHomeBannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bannerIndicator;
            LinearLayout bannerIndicator = ViewFinder.findChildViewById(R.id.bannerIndicator, rootView);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.bannerViewPager;
            ViewPager2 bannerViewPager = ViewFinder.findChildViewById(R.id.bannerViewPager, rootView);
            if (bannerViewPager == null) {
                break missingId;
            }

            // The root view has to be a FrameLayout
            FrameLayout root = (FrameLayout) rootView;
            return new LayoutHomeBannerBinding();
        }
        // bannerIndicator is looked up first, so if both views are absent the message names
        // bannerIndicator.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
