/*
 * Shows the splash screen, reads a share-link id from the launch URI, and decides whether to
 * continue at once or ask for privacy consent first. If the "accepted" flag in the "fxz_privacy"
 * preferences is set, the accept callback runs at once. Otherwise a dialog that cannot be
 * cancelled shows the policy text, with accept and reject buttons wired to their own callbacks.
 * The parsed pendingLinkId and the launchReady flag are shared with onWindowFocusChanged, which
 * looks for a clipboard share code only when no link id came with the launch. onDestroy removes
 * launchRunnable from the main-thread handler.
 */
package com.fenlarex.legal.ui.splash;

import app.callback.ClickAction;
import app.callback.NavigationClickListener;

import util.ViewFinder;

import app.splash.AcceptCallback;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.AppSession;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenlarex.legal.R;

import app.legal.ui.BaseActivity;

import app.legal.ui.DialogShowListener;
import app.ui.UpdateDialog;

public class SplashActivity extends BaseActivity {
    public static final int NO_FLAG = 0;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Removed from handler in onDestroy, so a pending post of it cannot run after the activity is
     * destroyed.
     */
    public final AcceptCallback launchRunnable = new AcceptCallback(this,0);
    public boolean launchReady;
    /**
     * Null whenever the launch URI is missing or is not a recognised share link; a non-null value
     * suppresses the clipboard check.
     */
    public String pendingLinkId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Share links look like fxz://s/<id> or http(s)://<host>/s/<id>
        Uri launchUri = getIntent().getData();
        // Each null check falls through to a null id instead of throwing, so an ordinary launcher
        // start leaves pendingLinkId null.
        if (launchUri == null) {
            pendingLinkId = null;
            
        } else {
            String scheme = launchUri.getScheme();
            if (scheme == null) {
                pendingLinkId = null;
                
            } else {
                String lastSegment = launchUri.getLastPathSegment();
                if (lastSegment == null || lastSegment.trim().isEmpty()) {
                    pendingLinkId = null;
                } else if ("fxz".equalsIgnoreCase(scheme)) {
                    pendingLinkId = "s".equalsIgnoreCase(launchUri.getHost()) ? lastSegment : null;
                } else if ((("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                        && launchUri.getPath() != null
                        && launchUri.getPath().startsWith("/s/"))) {
                    pendingLinkId = lastSegment;
                } else {
                    pendingLinkId = null;
                }
            }
        }
        AcceptCallback acceptedRunnable = new AcceptCallback(this,1);
        AcceptCallback rejectedRunnable = new AcceptCallback(this,2);
        // The flag defaults to false, so the consent dialog appears until something stores true
        // under this key.
        boolean accepted = getApplicationContext()
                .getSharedPreferences("fxz_privacy", Context.MODE_PRIVATE)
                .getBoolean("accepted", false);
        if (accepted) {
            // Returning here skips building the dialog altogether.
            acceptedRunnable.run();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null, false);
        TextView message = view.findViewById(R.id.privacy_message);
        String body = "欢迎使用法小助。我们依据《用户服务协议》《隐私政策》为您提供法律条文查询、普法学习、"
                + "学法答题与法律咨询服务。\n\n"
                + "为实现本机号码一键登录，我们会在您主动发起登录时，通过个推一键认证服务与运营商"
                + "完成号码校验；该功能会使用设备网络状态等必要信息，具体处理规则见《隐私政策》。\n\n"
                + "点击「同意并继续」即表示您已阅读并同意上述协议。";
        message.setText(body);
        ViewFinder.applyPolicyLinks(message);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        // Both back-press and outside-touch dismissal are blocked, so the user must pick accept or
        // reject.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.privacy_accept).setOnClickListener(
                new ClickAction(this, dialog, acceptedRunnable));
        view.findViewById(R.id.privacy_reject).setOnClickListener(
                new NavigationClickListener(13, dialog, rejectedRunnable));
        dialog.setOnShowListener(new DialogShowListener(dialog, NO_FLAG));
        dialog.show();
        // The window style is applied only after show() has been called on the dialog.
        UpdateDialog.applyDialogWindowStyle(dialog);
    }
@Override
public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // All five conditions must hold: focus was gained, launch is ready, no link id came with the
    // launch, this activity is the task root, and the window still reports focus.
    if (hasFocus && launchReady && pendingLinkId == null && isTaskRoot() && hasWindowFocus()) {
        AppSession.readClipboardShareCode(this);
    }
}

@Override
public final void onDestroy() {
    handler.removeCallbacks(launchRunnable);
    super.onDestroy();
}
}
