package com.fenlarex.legal.network;

import org.json.JSONObject;

/** Receives a parsed JSON object, or an error message. */
public interface JsonObjectCallback {
    /**
     * Receives the parsed object on success.
     */
    void onObject(JSONObject object);

    void onError(String message);
}
