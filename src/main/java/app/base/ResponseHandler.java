/*
 * Renders the result of many different API calls into a FeatureActivity, with the kind fixed at
 * construction choosing the branch in both onObject and onError. Success branches either fill the
 * activity's contentLayout with detail or list sections and action buttons, show a toast, or start
 * another feature screen through FeatureActivity intents. Each button gets a listener that keeps
 * this handler as its owner and reads its activity at click time. The quiz home buttons route
 * through NavClickListener, which creates a kind 3 handler for the attempt, and a completed
 * redemption opens the order detail screen.
 */
package app.base;

import app.callback.ActivityClickListener;
import app.callback.ClickHandler;

import app.widget.ImageLoader;

import android.graphics.Typeface;
import android.view.View;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.base.FeatureActivity;

import org.json.JSONArray;
import org.json.JSONObject;

// kind selects which screen's response this callback renders
public final class ResponseHandler implements JsonObjectCallback {

    // kind = 0: consult detail
    // kind = 1: consult submitted
    // kind = 2: quiz home
    // kind = 3: quiz attempt started
    // kind = 4: plain detail
    // kind = 5: goods detail (redeem)
    // kind = 6: address saved
    // kind = 7: address list
    // kind = 8: redemption done
    // kind = 9: order detail
    // other: consult home

    public final int kind;
    /**
     * All rendering targets this activity, and the listeners created below reach it through
     * owner.activity.
     */
    public final FeatureActivity activity;

    /**
     * Any kind outside 0 to 9 selects the consult home branch in both callbacks.
     */
    public ResponseHandler(FeatureActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onObject(org.json.JSONObject data) {
        switch (kind) {
            case 0: {
                // consult detail
                JSONObject details = data.optJSONObject("item");
                // When "item" is missing, the empty state is shown and the method returns before
                // any action button is added.
                if (details == null) { FeatureActivity.showEmptyState(activity); return; }
                FeatureActivity.showDetail(activity, details);

                // Secondary buttons are added with full width and a 48dp height. Primary buttons,
                // as on the next addView, use the layout's default params.
                View suppBtn = ImageLoader.createSecondaryButton(activity, "补充材料");
                suppBtn.setOnClickListener(new ConsultActionClickListener(this, 0));
                activity.contentLayout.addView(suppBtn, new android.widget.LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT, ImageLoader.dp(activity, 48.0F)));

                View submitBtn = ImageLoader.createPrimaryButton(activity, "完成并评价");
                // Both buttons share ConsultActionClickListener, and only the kind argument tells
                // them apart.
                submitBtn.setOnClickListener(new ConsultActionClickListener(this, 1));
                activity.contentLayout.addView(submitBtn);
                break;
            }
            case 1: {
                // consult submitted
                android.widget.Toast.makeText(activity, "咨询已提交", android.widget.Toast.LENGTH_SHORT).show();
                // This opens the same "consults" route that ConsultNavListener uses for any kind
                // other than 0.
                activity.startActivity(FeatureActivity.createIntent(activity, "consults", "我的咨询"));
                break;
            }
            case 2: {
                // quiz home
                activity.clearContent();
                FeatureActivity.addListSection(activity, activity.contentLayout, "专项题集", data.optJSONArray("sets"));

                android.widget.LinearLayout dailyBox = ImageLoader.createCard(activity);
                // The daily card is only attached when a "daily" object is present; otherwise the
                // created card is left unused.
                JSONObject daily = data.optJSONObject("daily");
                if (daily != null) {
                    dailyBox.addView(ImageLoader.createText(activity, "每日一题", 17.0F, activity.getColor(2131100491), Typeface.BOLD));
                    // optString returns an empty string when "question" is absent, so the row
                    // still appears.
                    activity.addInfoRow(dailyBox, "题目", daily.optString("question"));
                    activity.contentLayout.addView(dailyBox);
                }

                View startQuizBtn = ImageLoader.createPrimaryButton(activity, "开始专项答题");
                // NavClickListener kinds 0, 1 and 2 map to starting an attempt, wrong answers and
                // the leaderboard.
                startQuizBtn.setOnClickListener(new NavClickListener(this, 0));
                activity.contentLayout.addView(startQuizBtn);
                View wrongBtn = ImageLoader.createSecondaryButton(activity, "错题解析");
                wrongBtn.setOnClickListener(new NavClickListener(this, 1));
                activity.contentLayout.addView(wrongBtn,
                        new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                ImageLoader.dp(activity, 48.0F)));
                View rankBtn = ImageLoader.createSecondaryButton(activity, "积分排行");
                rankBtn.setOnClickListener(new NavClickListener(this, 2));
                activity.contentLayout.addView(rankBtn,
                        new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                ImageLoader.dp(activity, 48.0F)));
                break;
            }
            case 3: {
                // quiz attempt started
                JSONArray questions = data.optJSONArray("questions");
                // optLong yields 0 when "attemptId" is missing. It is read before the emptiness
                // check but only stored when questions exist.
                long attemptId = data.optLong("attemptId");
                // A null or empty question array leaves the activity's quiz fields untouched.
                if (questions == null || questions.length() == 0) { FeatureActivity.showEmptyState(activity); return; }
                // Store questions in activity for quiz flow
                activity.extraId = attemptId;
                activity.quizQuestions = questions;
                // The index starts at 0 to match the question at position 0 passed below. The
                // start time is recorded in epoch milliseconds.
                activity.quizIndex = 0;
                activity.quizStartedAt = System.currentTimeMillis();
                FeatureActivity.showQuizQuestion(activity, attemptId, questions.optJSONObject(0));
                break;
            }
            case 4: {
                // plain detail
                FeatureActivity.showDetail(activity, data);
                break;
            }
            case 5: {
                // goods detail (redeem)
                JSONObject item = data.optJSONObject("item");
                if (item == null) { FeatureActivity.showEmptyState(activity); return; }
                FeatureActivity.showDetail(activity, item);
                View exchangeBtn = ImageLoader.createPrimaryButton(activity, "立即兑换");
                exchangeBtn.setOnClickListener(new ActivityClickListener(this, 6));
                activity.contentLayout.addView(exchangeBtn);
                break;
            }
            case 6: {
                // address saved
                android.widget.Toast.makeText(activity, "地址已保存", android.widget.Toast.LENGTH_SHORT).show();
                // After a save, the activity reloads its address list.
                activity.loadAddresses();
                break;
            }
            case 7: {
                // address list
                JSONArray addresses = data.optJSONArray("items");
                FeatureActivity.addListSection(activity, activity.contentLayout, "地址列表", addresses);
                // If an item is selected, offer redemption with the first address
                if (activity.itemId > 0 && addresses != null && addresses.length() > 0) {
                    // optLong gives 0 when the first address has no "id".
                    long firstAddrId = addresses.optJSONObject(0).optLong("id");
                    View confirm = ImageLoader.createPrimaryButton(activity, "确认兑换");
                    confirm.setOnClickListener(new ClickHandler(this, firstAddrId, 2));
                    activity.contentLayout.addView(confirm);
                }
                break;
            }
            case 8: {
                // redemption done
                long newId = data.optLong("id");
                android.widget.Toast.makeText(activity, "兑换成功", android.widget.Toast.LENGTH_SHORT).show();
                // The id from the response opens the order detail screen for the newly created
                // order, or id 0 if "id" is missing.
                activity.startActivity(FeatureActivity.createIntentWithId(newId, activity, "order-detail", "订单详情"));
                break;
            }
            case 9: {
                // order detail
                JSONObject order = data.optJSONObject("item");
                if (order == null) { FeatureActivity.showEmptyState(activity); return; }
                FeatureActivity.showDetail(activity, order);
                // The "" default matches none of the checks below, so an order without a status
                // shows details only.
                String orderStatus = order.optString("status", "");
                // The checks are mutually exclusive, so at most one action appears. "paid" or
                // "created" gets cancel, "shipped" gets confirm receipt, and any other status,
                // such as "completed", gets none.
                if ("paid".equals(orderStatus) || "created".equals(orderStatus)) {
                    View cancelBtn = ImageLoader.createSecondaryButton(activity, "取消订单");
                    cancelBtn.setOnClickListener(new OrderActionListener(this, 0));
                    activity.contentLayout.addView(cancelBtn,
                            new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                    ImageLoader.dp(activity, 48.0F)));
                }
                if ("shipped".equals(orderStatus)) {
                    View confirmBtn = ImageLoader.createPrimaryButton(activity, "确认收货");
                    confirmBtn.setOnClickListener(new OrderActionListener(this, 1));
                    activity.contentLayout.addView(confirmBtn);
                }
                break;
            }
            default: {
                // consult home
                activity.clearContent();
                // Lawyers come first, then Q&As, then the two navigation buttons. A missing key
                // passes a null array on to addListSection.
                FeatureActivity.addListSection(activity, activity.contentLayout, "推荐律师", data.optJSONArray("lawyers"));
                FeatureActivity.addListSection(activity, activity.contentLayout, "常见问答", data.optJSONArray("qas"));
                View consultBtn = ImageLoader.createPrimaryButton(activity, "我要咨询");
                consultBtn.setOnClickListener(new ConsultNavListener(this, 0));
                activity.contentLayout.addView(consultBtn);
                View myConsultsBtn = ImageLoader.createSecondaryButton(activity, "查看我的咨询");
                myConsultsBtn.setOnClickListener(new ConsultNavListener(this, 1));
                activity.contentLayout.addView(myConsultsBtn,
                        new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                ImageLoader.dp(activity, 48.0F)));
                break;
            }
        }
    }

    @Override
    public void onError(String message) {
        // Kinds 0, 2, 5 and 9, and the default, show the message as an in-page status with the
        // flag true. Kinds 1, 3, 4, 6, 7 and 8 show a short toast.
        switch (kind) {
            case 0: activity.showStatus(message, true); break;
            case 1: android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show(); break;
            case 2: { activity.showStatus(message, true); break; }
            case 3: android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show(); break;
            case 4: android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show(); break;
            case 5: activity.showStatus(message, true); break;
            case 6: android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show(); break;
            case 7: android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show(); break;
            case 8: android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show(); break;
            case 9: activity.showStatus(message, true); break;
            default: activity.showStatus(message, true); break;
        }
    }
}
