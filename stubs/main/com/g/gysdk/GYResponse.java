package com.g.gysdk;

/**
 * Stand-in for the one-tap login SDK's result object (com.g.gysdk, not served by any public
 * registry): a code, a message (JSON text, as the app parses it) and the SDK user id.
 */
public class GYResponse {
    private final int code;
    private final String msg;
    private final String gyuid;

    public GYResponse(int code, String msg, String gyuid) {
        this.code = code;
        this.msg = msg;
        this.gyuid = gyuid;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getGyuid() {
        return gyuid;
    }

    @Override
    public String toString() {
        return "GYResponse{code=" + code + ", msg=" + msg + ", gyuid=" + gyuid + "}";
    }
}
