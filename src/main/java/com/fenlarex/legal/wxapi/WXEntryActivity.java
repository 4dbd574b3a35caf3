/*
 * Receives WeChat Open SDK callbacks and, when the SDK does not take the intent, looks for a link
 * string to pass to ImageLoader.openLink before closing. onCreate and onNewIntent first give the
 * intent to the IWXAPI from WeChatHelper.getApi; when handleIntent accepts it, the SDK dispatches
 * to onReq or onResp, which do the finishing. Otherwise the link comes from the intent extras
 * through getExtInfo, falling back to AppSession.takePendingLink. onResp shows a toast only for
 * share results.
 */
package com.fenlarex.legal.wxapi;

import common.ImageLoader;

import wxshare.WeChatHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.AppSession;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调 Activity。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Tries the keys "extinfo", "extInfo" and "messageExt" in that order and returns the first
     * value that is non-blank after trimming. For example, extinfo = "  " and extInfo = "a" gives
     * "a". A null intent, or no non-blank value under any key, gives null.
     */
    public static String getExtInfo(Intent intent) {
        if (intent == null) return null;
        String[] keys = new String[]{"extinfo", "extInfo", "messageExt"};
        for (String k : keys) {
            String v = intent.getStringExtra(k);
            v = v == null ? null : v.trim();
            if (v != null && !v.isEmpty()) return v;
        }
        // Second pass reads the same three keys from the extras Bundle; an intent with no extras
        // returns null here.
        final Bundle b = intent.getExtras();
        if (b == null) return null;
        for (String k : keys) {
            String v = b.getString(k);
            v = v == null ? null : v.trim();
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        IWXAPI api = WeChatHelper.getApi(this);
        // A handled intent returns without finish(); the activity stays open until the SDK calls
        // onReq or onResp, which finish it.
        if (api != null && api.handleIntent(intent, this)) {
            return;
        }

        String ext = getExtInfo(intent);
        // An intent with no usable ext falls back to AppSession.takePendingLink, which may also return null or an
        // empty value.
        if (ext == null || ext.isEmpty()) {
            ext = AppSession.takePendingLink(this);
        }
        if (ext != null && !ext.isEmpty()) {
            ImageLoader.openLink(this, ext);
            AppSession.takePendingLink(this);
        }
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent() in onReq reads this new intent rather than the
        // one that first launched the activity.
        setIntent(intent);
        IWXAPI api = WeChatHelper.getApi(this);
        if (api != null && api.handleIntent(intent, this)) {
            return;
        }

        String ext = getExtInfo(intent);
        if (ext == null || ext.isEmpty()) {
            ext = AppSession.takePendingLink(this);
        }
        if (ext != null && !ext.isEmpty()) {
            ImageLoader.openLink(this, ext);
            AppSession.takePendingLink(this);
        }
        finish();
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        // Order of sources: the message's messageExt, then the intent extras, then AppSession.takePendingLink. A blank
        // messageExt counts as absent.
        String ext = null;
        if (baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req r = (ShowMessageFromWX.Req) baseReq;
            if (r.message != null && r.message.messageExt != null) {
                ext = r.message.messageExt.trim();
                if (ext.isEmpty()) ext = null;
            }
        }
        // Reached when the request is not a ShowMessageFromWX.Req or its messageExt is missing or
        // blank.
        if (ext == null) ext = getExtInfo(getIntent());
        if (ext == null || ext.isEmpty()) ext = AppSession.takePendingLink(this);
        if (ext != null && !ext.isEmpty()) {
            ImageLoader.openLink(this, ext);
            AppSession.takePendingLink(this);
        }
        finish();
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        // Responses of other command types show no toast but still finish the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消分享，无需提示
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                // Auth denied, send failed and any unlisted error code all show the same failure
                // toast.
                default:
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        finish();
    }
}
