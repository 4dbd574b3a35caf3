/*
 * Sets a WebView's layout height to the height of its loaded content, and both action values run
 * the same steps.
 */
package app.article.ui;

import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewHeightFitter implements Runnable {
    public final int action;
    public final WebView webView;

    public WebViewHeightFitter(WebView webView, int action) {
        this.action = action;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebView webView = this.webView;
        switch (action) {
            case 0:
                // Content height is in CSS pixels, so it is multiplied by the scale to get view
                // pixels: 1000 at a scale of 2.0 gives 2000. A result of 0 leaves the height
                // alone, so the view does not collapse before its content has been measured.
                int contentHeight = (int) (webView.getContentHeight() * webView.getScale());
                if (contentHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    layoutParams.height = contentHeight;
                    webView.setLayoutParams(layoutParams);
                    return;
                }
                return;
            default:
                int contentHeight2 = (int) (webView.getContentHeight() * webView.getScale());
                if (contentHeight2 > 0) {
                    ViewGroup.LayoutParams layoutParams2 = webView.getLayoutParams();
                    layoutParams2.height = contentHeight2;
                    webView.setLayoutParams(layoutParams2);
                    return;
                }
                return;
        }
    }
}
