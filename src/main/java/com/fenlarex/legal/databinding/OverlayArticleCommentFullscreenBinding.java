/*
 * Inflates or wraps the full-screen article comment overlay and keeps its root FrameLayout, which
 * callers reach through getRoot or the public field. bind checks five child views in order:
 * acfClose, the two input LinearLayouts, the EditText and tvSendComment. It throws on the first
 * absent view, and only after all five pass is the root cast and wrapped.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class OverlayArticleCommentFullscreenBinding {
    /**
     * Set once in the constructor, and getRoot returns this same object.
     */
    public final FrameLayout rootView;


    public FrameLayout getRoot() {
      return rootView;
    }

    public static OverlayArticleCommentFullscreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static OverlayArticleCommentFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view is attached only when attachToParent is true, and then the parent must
        // not be null. Attachment happens before bind, so a bind failure leaves the view in the
        // parent.
        View root = inflater.inflate(R.layout.overlay_article_comment_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any FrameLayout without checking its children; bind is the path that validates them.
     */
    public OverlayArticleCommentFullscreenBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }


    public static OverlayArticleCommentFullscreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.acfClose;
            ImageView acfClose = ViewFinder.findChildViewById(R.id.acfClose, rootView);
            if (acfClose == null) {
                break missingId;
            }

            id = R.id.commentInputBar;
            LinearLayout commentInputBar = ViewFinder.findChildViewById(R.id.commentInputBar, rootView);
            if (commentInputBar == null) {
                break missingId;
            }

            id = R.id.commentInputBox;
            LinearLayout commentInputBox = ViewFinder.findChildViewById(R.id.commentInputBox, rootView);
            if (commentInputBox == null) {
                break missingId;
            }

            id = R.id.etCommentInput;
            EditText etCommentInput = ViewFinder.findChildViewById(R.id.etCommentInput, rootView);
            if (etCommentInput == null) {
                break missingId;
            }

            id = R.id.tvSendComment;
            TextView tvSendComment = ViewFinder.findChildViewById(R.id.tvSendComment, rootView);
            if (tvSendComment == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, and this
            // happens only after all five lookups have passed.
            return new OverlayArticleCommentFullscreenBinding((FrameLayout) rootView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
