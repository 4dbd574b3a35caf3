/*
 * One class answers several home-screen requests: the action fixed at construction picks the
 * branch in both onObject and onError, and every branch first checks isUiAlive() so a reply
 * arriving after the view is gone changes nothing.
 */
package app.home;

import android.view.View;

import app.callback2.ResponseHandler;

import com.fenlarex.legal.network.JsonObjectCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response handler for the home screen requests; the action selects which request it answers.
 */
public final class NetworkResponseCallback implements JsonObjectCallback {
    public final ListPagingController fragment;
    public final int action;

    public NetworkResponseCallback(ListPagingController fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onError(String s1) {
        ListPagingController fragment = this.fragment;
        switch (action) {
            // Action 0 refreshes the same way whether the request succeeds or fails: header, then
            // loadFeed(true), then the badge.
            case 0: {
                if (fragment.isUiAlive()) {
                    fragment.refreshHeader();
                    fragment.loadFeed(true);
                    fragment.refreshBadge();
                }
                break;
            }

            // On failure, action 1 posts an empty JSON body to /device/bootstrap and hands the
            // reply to a ResponseHandler built with action 7.
            case 1: {
                if (fragment.isUiAlive()) {
                    ResponseHandler cb = new ResponseHandler(this, 7);
                    fragment.api.post("/device/bootstrap", "{}", cb);
                }
                break;
            }

            // Any other action is the badge request, and its failure hides the badge.
            default: {
                if (fragment.isUiAlive()) {
                    fragment.binding.badge.setVisibility(View.GONE);
                }
                break;
            }

        }
    }

    @Override
    public final void onObject(JSONObject json) {
        ListPagingController fragment = this.fragment;
        switch (action) {
            case 0: {
                if (fragment.isUiAlive()) {
                    fragment.refreshHeader();
                    fragment.loadFeed(true);
                    fragment.refreshBadge();
                }
                return;
            }

            case 1: {
                if (fragment.isUiAlive()) {
                    // A missing "items" key passes null to setItems.
                    JSONArray items = json.optJSONArray("items");
                    fragment.adapter.setItems(items);
                }
                return;
            }

            default: {
                if (fragment.isUiAlive()) {
                    // A missing or non-positive count hides the badge: 3 shows it, 0 hides it.
                    int cnt = json.optInt("count", 0);
                    fragment.binding.badge.setVisibility(cnt <= 0 ? View.GONE : View.VISIBLE);
                }
                return;
            }

        }
    }


}
