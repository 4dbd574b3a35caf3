/*
 * Inflates or wraps the bottom bar layout, a LinearLayout with a bottomBarList container and four
 * tab views. bind casts the root first, then looks up each child in order and hands every tab view
 * it finds to ItemBottomTabBinding.bind, whose result is not kept. It returns a binding holding
 * the root, or throws naming the first ID not found.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenlarex.legal.R;

public final class ViewBottomBarBinding {
    /**
     * The root LinearLayout given to the constructor; there is no getRoot here, so callers read
     * this field directly.
     */
    public final LinearLayout rootView;


    public static ViewBottomBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ViewBottomBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ViewBottomBarBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }


    public static ViewBottomBarBinding bind(View rootView) {
        // The root view has to be a LinearLayout
        LinearLayout root = (LinearLayout) rootView;
        // Because the cast comes before the lookups, a root of the wrong type throws
        // ClassCastException before any ID is checked.
        int id;
        missingId: {
            id = R.id.bottomBarList;
            LinearLayout bottomBarList = ViewFinder.findChildViewById(R.id.bottomBarList, rootView);
            if (bottomBarList == null) {
                break missingId;
            }

            id = R.id.btnInfo1;
            View btnInfo1 = ViewFinder.findChildViewById(R.id.btnInfo1, rootView);
            if (btnInfo1 == null) {
                break missingId;
            }
            // Any exception from this nested bind propagates out of this method, so the later tab
            // IDs are never looked up.
            ItemBottomTabBinding.bind(btnInfo1);

            id = R.id.btnSettings;
            View btnSettings = ViewFinder.findChildViewById(R.id.btnSettings, rootView);
            if (btnSettings == null) {
                break missingId;
            }
            ItemBottomTabBinding.bind(btnSettings);

            id = R.id.btnShare;
            View btnShare = ViewFinder.findChildViewById(R.id.btnShare, rootView);
            if (btnShare == null) {
                break missingId;
            }
            ItemBottomTabBinding.bind(btnShare);

            id = R.id.btnComment;
            View btnComment = ViewFinder.findChildViewById(R.id.btnComment, rootView);
            if (btnComment == null) {
                break missingId;
            }
            ItemBottomTabBinding.bind(btnComment);

            return new ViewBottomBarBinding(root);
        }
        // id names the failed lookup: if btnInfo1 and btnSettings pass but btnShare is null, the
        // message names btnShare.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
