package com.g.gysdk;

/**
 * Stand-in for the one-tap login SDK's error codes (com.g.gysdk, not served by any public
 * registry). The app matches a response's code against {@code value}; the numbers here are the
 * stand-in's own.
 */
public enum GyErrorCode {
    NO_NET(30001),
    NO_SIM_CARD(30002),
    NO_MOBILE_DATA(30003),
    UNSUPPORT_OPERATOR(30004),
    SHOW_LOGIN_ERROR(30005),
    AUTH_PAGE_ERROR(30006),
    ON_CLICK_EXCEPTION(30007),
    OPERATE_DOING(30008),
    OPERATE_TIMEOUT(30009),
    SERVER_RETURN_ERROR(30010),
    OPERATOR_RETURN_ERROR(30011),
    GET_OPERATOR_APPID_ERROR(30012),
    PARAM_ERROR(30013),
    APPID_EMPTY(30014),
    APPID_INVALID(30015),
    LOGIN_PAGE_DISMISSED(30016),
    SWITCH_LOGIN_PAGE(30017),
    UI_NOT_COMPLIANCED(30018),
    INVALID_PRELOGIN(30019),
    SDK_NOT_INITED(30020),
    SDK_INIT_ERROR(30021);

    public final int value;

    GyErrorCode(int value) {
        this.value = value;
    }
}
