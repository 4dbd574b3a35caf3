/*
 * Each time a page finishes loading, posts a WebViewHeightFitter to the WebView with the mode
 * passed on as its action. Posting it lets the WebView lay out the loaded content before its
 * height is set.
 */
package app.article.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DetailWebViewClient extends WebViewClient {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public DetailWebViewClient(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                webView.post(new WebViewHeightFitter(webView, 0));
                return;
            default:
                webView.post(new WebViewHeightFitter(webView, 1));
                return;
        }
    }
}
