/*
 * Runs a deferred step that either starts comment reporting or scrolls the law detail page. target
 * and value are cast differently for each kind. The three-argument constructor always builds kind
 * 2, which takes the scroll path.
 */
package app.article.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import common.ImageLoader;

import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.law.LawDetailActivity;

/**
 * Kind 0 loads report reasons, and any other kind scrolls the law detail page to a node.
 */
public final class DeferredAction implements Runnable {

    public final Object target;
    public final Object value;
    /**
     * A comment id for kind 0 and a node id for any other kind.
     */
    public final long nodeId;
    public final int kind;

    public DeferredAction(LawDetailActivity target, long nodeId, String fragment) {
        this.kind = 2;
        this.target = target;
        this.nodeId = nodeId;
        this.value = fragment;
    }

    public DeferredAction(Object target, Object value, long nodeId, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.nodeId = nodeId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Activity context = (Activity) target;
                if (ImageLoader.requireLogin(context, null)) {
                    // Report reasons come from the "comment_report_reason" dictionary;
                    // ReportReasonLoader gets the activity, client and comment id to carry on once
                    // the reasons are loaded.
                    long CommentId = nodeId;
                    ApiClient client = (ApiClient) value;
                    client.loadDict("comment_report_reason", new ReportReasonLoader(context, client, CommentId));
                }
                break;

            default:
                LawDetailActivity activity = (LawDetailActivity) target;
                // Tries the node's own anchor first, then its descendant anchor; nodeId 7 tries
                // "node:7", then "node-descendant:7".
                View anchor = (View) activity.anchorViews.get("node:" + nodeId);
                if (anchor == null) {
                    anchor = (View) activity.anchorViews.get("node-descendant:" + nodeId);
                }
                if (anchor == null) {
                    // With no anchor found, falls back to scrolling to the fragment string held in
                    // value.
                    activity.scrollToArticle((String) value);
                } else {
                    NestedScrollView scrollView = activity.scrollView;
                    int y = activity.getScrollTargetY(anchor);
                    // smoothScrollBy takes distances, so the current position is subtracted.
                    // Horizontal scroll returns to 0, and at scrollY 300 with a target y of 1200
                    // the view scrolls down 900.
                    scrollView.smoothScrollBy(
                            0 - scrollView.getScrollX(),
                            (y - scrollView.getScrollY())
                    );
                }
                break;
        }
    }
}
