package com.fenlarex.legal.network;

import org.json.JSONArray;

/** Receives a parsed JSON array, or an error message. */
public interface JsonArrayCallback {
    /**
     * total accompanies the array for paging.
     */
    void onArray(JSONArray array, int total);

    void onError(String message);
}
