/*
 * Inflates or wraps the study category tab layout, whose root is a single TextView with no child
 * lookups.
 */
package com.fenlarex.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemStudyCategoryTabBinding {

    public static ItemStudyCategoryTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ItemStudyCategoryTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_study_category_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ItemStudyCategoryTabBinding bind(View rootView) {
        // A null root is rejected by name before the cast, while a non-null root of any type other
        // than TextView fails the cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view has to be a TextView
        TextView root = (TextView) rootView;
        return new ItemStudyCategoryTabBinding();
    }
}
