package com.g.gysdk;

/**
 * Stand-in for the one-tap login SDK's result callback (com.g.gysdk, not served by any public
 * registry). Only the members the app calls are declared.
 */
public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
