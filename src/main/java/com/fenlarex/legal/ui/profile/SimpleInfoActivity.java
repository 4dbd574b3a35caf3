/*
 * Shows one agreement page built entirely in code: a bar with a back link and the title from the
 * intent, a spinner, and a hidden WebView filling the rest. onCreate requests /agreements with the
 * intent's type and passes the spinner, WebView and title view to a MultiTaskHandler for the
 * reply. createIntent sets the two extras this screen reads, and buildHtmlPage wraps body HTML for
 * display.
 */
package com.fenlarex.legal.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.EdgeToEdgeActivity;
import app.callback.ActivityClickListener;
import app.callback.MultiTaskHandler;

import com.fenlarex.legal.R;

/**
 * Shows one agreement page (about, privacy, user agreement) fetched from /agreements.
 */
public class SimpleInfoActivity extends EdgeToEdgeActivity {
  public static final int DEFAULT_VALUE = 0;

  public static Intent createIntent(Context context, String title, String type) {
    // onCreate reads both extras: "title" for the header and "type" for the request query.
    return new Intent(context, SimpleInfoActivity.class).putExtra("title", title).putExtra("type", type);
  }

  /** Wraps body HTML in a page that fits the screen width. */
  public static String buildHtmlPage(String bodyHtml) {
    // The viewport tag sizes the page to the device width, and the img rule keeps pictures inside
    // it. bodyHtml is inserted as given.
    return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
        + "<style>body{margin:16px;font-size:15px;line-height:1.7;color:#333}img{max-width:100%}</style>"
        + "</head><body>" + bodyHtml + "</body></html>";
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    float density = getResources().getDisplayMetrics().density;
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(getColor(android.R.color.white));
    LinearLayout bar = new LinearLayout(this);
    bar.setGravity(Gravity.CENTER_VERTICAL);
    // 16 dp in pixels, e.g. 48 px at density 3. It pads the bar on all sides and separates the
    // back link from the title.
    int pad = Math.round(16 * density);
    bar.setPadding(pad, pad, pad, pad);
    TextView back = new TextView(this);
    back.setText("返回");
    back.setTextColor(getColor(R.color.text_secondary));
    back.setPadding(0, 0, pad, 0);
    back.setOnClickListener(new ActivityClickListener(this, 0));
    bar.addView(back);
    TextView title = new TextView(this);
    title.setText(getIntent().getStringExtra("title"));
    title.setTextSize(17f);
    title.setTextColor(getColor(R.color.text_primary));
    bar.addView(title);
    root.addView(bar);
    ProgressBar progress = new ProgressBar(this);
    root.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    WebView web = new WebView(this);
    // JavaScript is off, so the content renders as static markup.
    web.getSettings().setJavaScriptEnabled(false);
    // The WebView starts hidden while the spinner shows. Both views go to the reply handler, which
    // decides what to reveal.
    web.setVisibility(View.GONE);
    // Height 0 with weight 1 makes the WebView take whatever height the bar and spinner leave.
    root.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    setContentView(root);
    applyWindowStyle(root, true);
    // A missing "type" extra makes the query read type=null.
    apiClient.get("/agreements?type=" + getIntent().getStringExtra("type"), new MultiTaskHandler(this, progress, web, title));
  }
}
