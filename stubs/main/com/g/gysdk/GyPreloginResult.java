package com.g.gysdk;

/**
 * Stand-in for the one-tap login SDK's pre-login result (com.g.gysdk, not served by any public
 * registry): the carrier's privacy-policy name and link. The stand-in never produces one.
 */
public class GyPreloginResult {
    private final String privacyName;
    private final String privacyUrl;

    public GyPreloginResult(String privacyName, String privacyUrl) {
        this.privacyName = privacyName;
        this.privacyUrl = privacyUrl;
    }

    public String getPrivacyName() {
        return privacyName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
