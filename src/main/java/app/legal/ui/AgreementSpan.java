/*
 * Link span that, when tapped, opens a dialog with the privacy policy or user service agreement
 * fetched from the server. onClick inflates the dialog layout and turns JavaScript off in its
 * WebView. It sizes the window to part of the screen, wires the close button, starts an ApiClient
 * GET for the agreement type and shows the dialog. MultiTaskHandler gets the progress bar,
 * WebView, title and context to fill from the response. updateDrawState paints the link text in
 * the given colour with no underline.
 */
package app.legal.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callback.DismissClickListener;
import app.callback.MultiTaskHandler;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

public final class AgreementSpan extends ClickableSpan {
    public final String agreementType;
    public final int textColor;

    public AgreementSpan(String agreementType, int textColor) {
        this.agreementType = agreementType;
        this.textColor = textColor;
    }

    @Override
    public void onClick(View view) {
        Context ctx = view.getContext();
        View content = LayoutInflater.from(ctx).inflate(R.layout.dialog_agreement, null, false);
        TextView title = content.findViewById(R.id.tv_ag_title);
        ProgressBar loading = content.findViewById(R.id.pb_ag);
        WebView webView = content.findViewById(R.id.wv_ag);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);

        // Any type other than exactly "privacy", null included, gets the user service agreement
        // title.
        String typeName = "privacy".equals(agreementType) ? "隐私政策" : "用户服务协议";
        title.setText(typeName);

        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Example: on a 1080 × 2400 screen the window becomes 950 × 1632 pixels, since 1080 ×
            // 0.88 = 950.4 and the cast truncates it.
            int width = (int) (ctx.getResources().getDisplayMetrics().widthPixels * 0.88f);
            int height = (int) (ctx.getResources().getDisplayMetrics().heightPixels * 0.68f);
            w.setLayout(width, height);
        }

        View close = content.findViewById(R.id.tv_ag_close);
        close.setOnClickListener(new DismissClickListener(dialog, 4));

        ApiClient client = new ApiClient();
        // The type goes into the query string unencoded, and the request is sent before the dialog
        // is shown.
        client.get("/agreements?type=".concat(agreementType), new MultiTaskHandler(loading, webView, title, ctx));

        dialog.show();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
