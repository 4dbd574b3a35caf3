/*
 * Turns one-tap login failures into a message, a retry flag and a silent flag for the login
 * screen. fromOneTapResponse resolves the SDK response to a number through getErrorCode, which
 * prefers an errorCode field in the JSON message over the numeric code. It then maps that number
 * to a text, and appendErrorCode adds the number to the generic texts. fromServerMessage maps
 * server error strings the same way. EMPTY sets silent to true, while of always leaves it false.
 */
package app.legal.ui;

import android.text.TextUtils;

import com.g.gysdk.GYResponse;
import com.g.gysdk.GyErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录的错误展示信息：文案 + 是否可重试 + 是否静默。
 */
public final class ErrorInfo {

    /** 空消息：用户关闭授权页或切换登录方式时不展示文案。 */
    public static final ErrorInfo EMPTY = new ErrorInfo("", false, true);

    public final String message;
    public final boolean retryable;
    public final boolean silent;

    public ErrorInfo(String message, boolean retryable, boolean silent) {
        this.message = message;
        this.retryable = retryable;
        this.silent = silent;
    }

    /**
     * Builds a non-silent entry; every mapped case except EMPTY is created here.
     */
    public static ErrorInfo of(String message, boolean retryable) {
        return new ErrorInfo(message, retryable, false);
    }

    /** 将 GYManager 一键登录回调映射为可展示的错误信息。 */
    public static ErrorInfo fromOneTapResponse(GYResponse response) {
        // Scans every enum constant in turn and calls getErrorCode, which re-parses the message,
        // for each candidate, so a number from the JSON errorCode field wins over
        // response.getCode(). code stays null for a null response or a number no constant matches.
        GyErrorCode code = null;
        if (response != null) {
            for (GyErrorCode candidate : GyErrorCode.values()) {
                if (candidate.value == getErrorCode(response)) {
                    code = candidate;
                    break;
                }
            }
        }
        // An unknown or missing code falls back to a retryable generic text; with a null response
        // appendErrorCode adds only the full stop, giving 未能获取本机号码，请稍后重试。
        if (code == null) {
            return of(appendErrorCode(
                    "未能获取本机号码，请稍后重试", response), true);
        }
        switch (code) {
            case NO_NET:
                return of("当前网络不可用，请检查网络连接后重试。", true);
            case NO_SIM_CARD:
                return of("没有检测到 SIM 卡，无法获取本机号码。插入 SIM 卡后可重试，或改用短信验证码登录。", true);
            case NO_MOBILE_DATA:
                return of("一键登录需要运营商网络来识别本机号码。请打开移动数据（可暂时关闭 Wi-Fi）后重试。", true);
            // Only the unsupported-operator, configuration and compliance cases return retryable
            // false, and their texts send the user to SMS login instead.
            case UNSUPPORT_OPERATOR:
                return of("当前 SIM 卡的运营商暂不支持一键登录，请改用短信验证码登录。", false);
            case SHOW_LOGIN_ERROR:
            case AUTH_PAGE_ERROR:
            case ON_CLICK_EXCEPTION:
                return of(appendErrorCode("授权页加载异常，请重试", response), true);
            case OPERATE_DOING:
                return of("上一次取号还在进行中，请稍等片刻后重试。", true);
            case OPERATE_TIMEOUT:
                return of("获取本机号码超时，网络可能不太稳定，请重试。", true);
            case SERVER_RETURN_ERROR:
            case OPERATOR_RETURN_ERROR:
            case GET_OPERATOR_APPID_ERROR:
                return of(appendErrorCode("运营商认证服务暂时异常，请重试", response), true);
            case PARAM_ERROR:
            case APPID_EMPTY:
            case APPID_INVALID:
                return of(appendErrorCode("一键登录配置异常，请改用短信验证码登录", response), false);
            // A dismissed or switched login page returns the shared silent EMPTY instance rather
            // than building a new one.
            case LOGIN_PAGE_DISMISSED:
            case SWITCH_LOGIN_PAGE:
                return EMPTY;
            case UI_NOT_COMPLIANCED:
                return of("一键登录授权页未通过运营商合规校验，请改用短信验证码登录。", false);
            case INVALID_PRELOGIN:
                return of("本机号码信息已失效，请重试以重新获取。", true);
            case SDK_NOT_INITED:
            case SDK_INIT_ERROR:
                return of("一键登录服务还未就绪，请重试。", true);
            default:
                return of(appendErrorCode("未能获取本机号码，请稍后重试", response), true);
        }
    }

    /** 将服务端 code 映射为可展示的错误信息。 */
    public static ErrorInfo fromServerMessage(String errorCode) {
        // Null becomes an empty string and surrounding whitespace is trimmed, so " ONETAP_FAILED "
        // still matches its case.
        String code = errorCode == null ? "" : errorCode.trim();
        switch (code) {
            case "ONETAP_UNAVAILABLE":
                return of("一键登录服务暂不可用，请改用短信验证码登录。", false);
            case "INVALID_BODY":
                return of("一键登录凭证不完整，请重试。", true);
            case "ONETAP_TOKEN_EXPIRED":
                return of("一键登录凭证已过期，请重试。", true);
            case "ONETAP_FAILED":
                return of("运营商未能返回本机号码，请重试或改用短信验证码登录。", true);
            // An unrecognised code is shown verbatim as the message, and an empty or null code
            // gets a generic retry text. OneTapCallback.onObject passes null, so it always lands
            // on that generic text.
            default:
                return of(code.isEmpty() ? "一键登录失败，请重试。" : code, true);
        }
    }

    public static int getErrorCode(GYResponse response) {
        // When msg is a JSON object with an errorCode key, that value is returned, e.g.
        // {"errorCode":5} gives 5 whatever getCode says; optInt falls back to getCode() if the
        // value is not numeric.
        String msg = response.getMsg();
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject object = new JSONObject(msg);
                if (object.has("errorCode")) {
                    return object.optInt("errorCode", response.getCode());
                }
            } catch (JSONException ignored) {
                // Keep the SDK's own numeric code when msg is not JSON.
            }
        }
        // An empty msg, a msg that is not JSON and JSON without errorCode all fall back to the SDK
        // code.
        return response.getCode();
    }

    /** 在文案后附上错误码（没有回调时只补句号）。 */
    public static String appendErrorCode(String message, GYResponse response) {
        // message must not be null, because both concat and the StringBuilder constructor need a
        // string. A response resolving to 7 gives 授权页加载异常，请重试（代码 7）。, and a null response gives
        // 授权页加载异常，请重试。
        return response == null ? message.concat("。")
                : new StringBuilder(message).append("（代码 ").append(getErrorCode(response)).append("）。").toString();
    }
}
