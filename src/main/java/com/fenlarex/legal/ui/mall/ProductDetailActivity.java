/*
 * Shows one points-mall product fetched by its id, with an image pager and a redeem button whose
 * state depends on stock and the user's points. onCreate reads the id, sets up the pager and
 * requests the product through ProductDetailCallback code 0. onResume asks for the points summary
 * through code 1 when signed in. updateExchangeButton reads points, exchanged and selectedIndex,
 * so it shows correct values only after those fields are filled. Redeeming goes through
 * startExchange, which opens the address screen with the product id.
 */
package com.fenlarex.legal.ui.mall;

import app.base.EdgeToEdgeActivity;
import app.callback.ActivityClickListener;
import app.chat.MessageAdapter;
import app.mall.handlers.ProductDetailCallback;
import app.mall.handlers.ProductDetailTask;

import common.ImageLoader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.fenlarex.legal.R;

import java.util.ArrayList;

/**
 * One points-mall product: image gallery, price, stock, specs and the redeem button.
 */
public class ProductDetailActivity extends EdgeToEdgeActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Read from the intent, 0 when missing. It is used in the product request and passed on by
     * startExchange.
     */
    public long productId;
    /**
     * Points the product costs.
     */
    public int points;
    /**
     * True when the product is sold out.
     */
    public boolean exchanged;
    /**
     * The user's points balance.
     */
    public int selectedIndex;
    /**
     * Its items list backs the gallery and gives the page count in updatePageIndicator.
     */
    public final MessageAdapter pagerAdapter = new MessageAdapter(1);

    /**
     * Virtual and verify-on-site products are redeemed with a code instead of being shipped.
     */
    public static boolean isVirtualType(String deliveryType) {
        // The constants are compared from their own side, so a null type gives false.
        return "virtual".equals(deliveryType) || "online_verify".equals(deliveryType) || "offline_verify".equals(deliveryType);
    }

    public static void startExchange(ProductDetailActivity activity) {
        // If requireLogin returns false, nothing starts. ProductDetailTask code 1 is the same task
        // the redeem button runs.
        if (!ImageLoader.requireLogin(activity, new ProductDetailTask(activity, 1))) return;
        Intent intent = new Intent(activity, ExchangeAddressActivity.class);
        // Only the product id is passed on to the address screen.
        intent.putExtra("productId", activity.productId);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        applyWindowStyle(findViewById(R.id.productTopBar), true);
        applyBottomInsets(findViewById(R.id.productBottomBar));
        productId = getIntent().getLongExtra("productId", 0);
        setClickRunnable(findViewById(R.id.productBack), new ProductDetailTask(this, 0));

        ViewPager2 pager = findViewById(R.id.productPager);
        pager.setAdapter(pagerAdapter);
        // Each page change refreshes the "n/count" indicator.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updatePageIndicator(position);
            }
        });

        apiClient.get("/products/" + productId, new ProductDetailCallback(this, 0));
    }

    /**
     * The balance is reloaded on return, since a finished exchange spends points.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // A signed-out user gets a placeholder balance and no request is sent.
        if (android.support.v4.media.session.AppSession.isSignedIn()) {
            apiClient.get("/points/summary", new ProductDetailCallback(this, 1));
        } else {
            ((TextView) findViewById(R.id.tv_balance)).setText("-- 分");
        }
    }

    public final void updatePageIndicator(int position) {
        // Casts the adapter's items to a raw ArrayList to count them.
        int count = ((ArrayList) pagerAdapter.items).size();
        TextView indicator = findViewById(R.id.productPageIndicator);
        // Hidden when there are zero or one images. Example: position 0 of 3 images reads "1/3".
        indicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        indicator.setText((position + 1) + "/" + count);
    }

    public final void updateExchangeButton() {
        TextView button = findViewById(R.id.btn_redeem);
        // The sold-out state dims the button and swaps in ActivityClickListener code 13 instead of
        // the redeem task.
        if (exchanged) {
            button.setText("已兑完");
            button.setAlpha(0.5f);
            button.setOnClickListener(new ActivityClickListener(this, 13));
        } else {
            // Only a signed-in user with selectedIndex below points counts as short. Example: with
            // points 500 and selectedIndex 300, the label warns and the button dims. The redeem
            // task stays attached either way; only the text and alpha change.
            boolean shortOfPoints = android.support.v4.media.session.AppSession.isSignedIn() && selectedIndex < points;
            button.setText(shortOfPoints ? "积分不足" : "立即兑换");
            button.setAlpha(shortOfPoints ? 0.5f : 1f);
            setClickRunnable(button, new ProductDetailTask(this, 1));
        }
    }

    /**
     * The key column is fixed at 88dp wide; the value gets a width of 0 with weight 1, so it fills
     * the rest of the row and wraps there.
     */
    public final void addInfoRow(LinearLayout parent, String key, String value) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, dpToPx(6), 0, dpToPx(6));
        TextView keyView = new TextView(this);
        keyView.setText(key);
        keyView.setTextSize(13);
        keyView.setTextColor(getColor(R.color.app_text_muted));
        row.addView(keyView, new LinearLayout.LayoutParams(dpToPx(88), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView valueView = new TextView(this);
        valueView.setText(value);
        valueView.setTextSize(13);
        valueView.setTextColor(getColor(R.color.app_text));
        row.addView(valueView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        parent.addView(row);
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel. Example: 6dp at density 2.5 gives 15.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
