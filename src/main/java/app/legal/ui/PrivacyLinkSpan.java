/*
 * Clickable span for agreement text on the one-tap screen. It opens its URL with an ACTION_VIEW
 * intent and draws itself in a resource colour without an underline.
 */
package app.legal.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenlarex.legal.ui.auth.OneTapLoginActivity;

import app.files.ColorResolver;

/** 协议文字里的可点击区域：打开给定的 URL。 */
public final class PrivacyLinkSpan extends ClickableSpan {

    public final OneTapLoginActivity activity;
    public final String url;

    public PrivacyLinkSpan(OneTapLoginActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        OneTapLoginActivity activity = this.activity;
        try {
            // If no activity can be started for the URL, the exception is caught and a toast is
            // shown instead of crashing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
            activity.showToast("无法打开运营商认证条款");
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Overrides the default link look: the colour comes from a resource and the underline is
        // removed.
        paint.setColor(ColorResolver.getColor(activity, 2131100460));
        paint.setUnderlineText(false);
    }
}
