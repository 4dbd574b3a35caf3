/*
 * Turns JSON replies for the quiz home screen into state and views on QuizHomeActivity, with one
 * instance per request and the action field choosing how the reply is read. The daily reply stores
 * the set id on the activity and passes the streak count to renderProgress. The balance reply
 * writes a points label. The weekly reply rebuilds contentContainer from scratch and then fills
 * the user's own rank and points. Every key is read through opt* getters, so missing fields fall
 * back to defaults instead of throwing. Only the weekly request reports failures; failures of the
 * other two leave the screen as it was.
 */
package app.listener;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home.ImageLoader;
import app.util.TextHelper;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.quiz.QuizHomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

// Responses for the quiz home screen: 0 daily set and streak, 1 points balance, anything else the weekly top three
public final class LeaderboardCallback implements JsonObjectCallback
{
    /**
     * The same value selects the branch in both onObject and onError, so an instance built for one
     * request only understands that request's reply.
     */
    public final int action;
    public final QuizHomeActivity activity;

    public LeaderboardCallback(final QuizHomeActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    private final void discardMessage(final String message) {
    }

    private final void discardStatus(final String status) {
    }

    @Override
    public final void onObject(final JSONObject jsonObject) {
        final QuizHomeActivity activity = this.activity;
        switch (action) {
        case 0: {
            final JSONObject optJSONObject = jsonObject.optJSONObject("daily");
            // Without a "daily" object the previously stored setId is kept, not reset. A "daily"
            // object that has no "id" sets it to 0.
            if (optJSONObject != null) {
                activity.setId = optJSONObject.optLong("id", 0L);
            }
            final JSONObject optJSONObject2 = jsonObject.optJSONObject("dailyStreak");
            // renderProgress runs only when "dailyStreak" is present, so a reply without it leaves
            // the last rendering in place.
            if (optJSONObject2 != null) {
                final int optInt = optJSONObject2.optInt("streakCount", 0);
                final int zeroValue = QuizHomeActivity.ZERO_VALUE;
                activity.renderProgress(optInt);
            }
            break;
        }
        case 1: {
            // A missing balance shows as 0 followed by the fixed suffix.
            final int optInt2 = jsonObject.optInt("balance", 0);
            ((TextView) activity.findViewById(2131363125)).setText(optInt2 + "\u5206");
            break;
        }
        default: {
            final JSONArray optJSONArray = jsonObject.optJSONArray("items");
            // Clearing first makes a repeated load replace the old rows instead of appending to
            // them, and the empty-state message below is shown in the cleared container.
            activity.contentContainer.removeAllViews();
            // A missing "items" array and an empty one are handled the same way.
            if (optJSONArray == null || optJSONArray.length() == 0) {
                activity.showMessage("\u672c\u5468\u6682\u65e0\u79ef\u5206\u8bb0\u5f55\n\u5b8c\u6210\u7b7e\u5230\u3001\u7b54\u9898\u540e\u5373\u53ef\u4e0a\u699c");
            }
            else {
                // At most three entries are drawn even when more arrive. A non-object entry is
                // skipped but still uses up its rank slot, so with items [null, A, B, C] only A
                // and B appear, as the second and third ranks.
                for (int length = optJSONArray.length(), i = 0; i < length && i < 3; ++i) {
                    final JSONObject optJSONObject3 = optJSONArray.optJSONObject(i);
                    if (optJSONObject3 == null) {
                        continue;
                    }
                    final LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                    linearLayout.setPadding(activity.dp(14), activity.dp(12), activity.dp(14), activity.dp(12));
                    // Index i picks one of three row backgrounds. The loop stops at 3, so the else
                    // branch serves only the third row.
                    int backgroundResource;
                    if (i == 0) {
                        backgroundResource = 2131231606;
                    }
                    else if (i == 1) {
                        backgroundResource = 2131231607;
                    }
                    else {
                        backgroundResource = 2131231608;
                    }
                    linearLayout.setBackgroundResource(backgroundResource);
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = activity.dp(8);
                    linearLayout.setLayoutParams(layoutParams);
                    // First child: a 36-by-36 badge whose content description carries the 1-based
                    // rank i + 1.
                    final ImageView view = new ImageView(activity);
                    view.setContentDescription("\u7b2c" + (i + 1) + "\u540d\u5fbd\u7ae0");
                    int imageResource;
                    if (i == 0) {
                        imageResource = 2131231411;
                    }
                    else if (i == 1) {
                        imageResource = 2131231412;
                    }
                    else {
                        imageResource = 2131231410;
                    }
                    view.setImageResource(imageResource);
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(activity.dp(36), activity.dp(36));
                    final LinearLayout.LayoutParams layoutParams3 = layoutParams2;
                    layoutParams3.setMarginEnd(activity.dp(10));
                    // Second child: the avatar, 40 by 40 with 2 units of padding, so its per-rank
                    // background stays visible in a thin band around the loaded image.
                    final ImageView imageView = new ImageView(activity);
                    final ImageView view2 = imageView;
                    // optString returns the fallback only when the key is absent. An explicitly
                    // empty nickname needs the separate length check to get the same fallback.
                    final String optString = optJSONObject3.optString("nickname", "\u7528\u6237");
                    String s;
                    if (optString.length() == 0) {
                        s = "\u7528\u6237";
                    }
                    else {
                        s = optString;
                    }
                    view2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    int backgroundResource2;
                    if (i == 0) {
                        backgroundResource2 = 2131231603;
                    }
                    else if (i == 1) {
                        backgroundResource2 = 2131231604;
                    }
                    else {
                        backgroundResource2 = 2131231605;
                    }
                    imageView.setBackgroundResource(backgroundResource2);
                    view2.setPadding(activity.dp(2), activity.dp(2), activity.dp(2), activity.dp(2));
                    final String optString2 = optJSONObject3.optString("avatarUrl", "");
                    // A missing avatarUrl reaches ImageLoader.load as an empty string rather than
                    // null.
                    ImageLoader.load(view2, optString2);
                    final LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(activity.dp(40), activity.dp(40));
                    final LinearLayout.LayoutParams layoutParams5 = layoutParams4;
                    layoutParams5.setMarginEnd(activity.dp(10));
                    final LinearLayout linearLayout2 = new LinearLayout(activity);
                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                    final LinearLayout linearLayout3 = linearLayout2;
                    // Third child: a vertical name-and-points column with zero width and weight 1,
                    // so it takes all the space left between the fixed-size images.
                    final LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    linearLayout3.setLayoutParams(layoutParams6);
                    final TextView textView = new TextView(activity);
                    textView.setText(s);
                    textView.setTextColor(activity.getColor(2131100491));
                    textView.setTextSize(14.0f);
                    // Style value 1 is Typeface.BOLD.
                    textView.setTypeface(null, 1);
                    final TextView textView2 = new TextView(activity);
                    final TextView textView3 = textView2;
                    final StringBuilder sb = new StringBuilder();
                    // Falls back from weekly points to total points to the current balance
                    int optInt3 = optJSONObject3.optInt("leaderboardPoints", -1);
                    // -1 marks a missing key, so a real 0 in leaderboardPoints is shown as 0
                    // rather than falling through. For example, {totalPoints: 50} shows 50, and an
                    // entry with none of the three keys shows 0.
                    if (optInt3 < 0) {
                        optInt3 = optJSONObject3.optInt("totalPoints", -1);
                        if (optInt3 < 0) {
                            optInt3 = optJSONObject3.optInt("pointsBalance", 0);
                        }
                    }
                    textView3.setText(sb.append(optInt3).append(" \u79ef\u5206").toString());
                    textView2.setTextColor(activity.getColor(2131100492));
                    textView2.setTextSize(12.0f);
                    final LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    final LinearLayout.LayoutParams layoutParams8 = layoutParams7;
                    layoutParams8.topMargin = activity.dp(2);
                    // Fourth child: a 64-by-32 rank image at the row end, again picked by index.
                    final ImageView view3 = new ImageView(activity);
                    view3.setContentDescription("\u7b2c" + (i + 1) + "\u540d");
                    int imageResource2;
                    if (i == 0) {
                        imageResource2 = 2131231407;
                    }
                    else if (i == 1) {
                        imageResource2 = 2131231408;
                    }
                    else {
                        imageResource2 = 2131231409;
                    }
                    view3.setImageResource(imageResource2);
                    view3.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    final LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(activity.dp(64), activity.dp(32));
                    final LinearLayout.LayoutParams layoutParams10 = layoutParams9;
                    layoutParams10.setMarginStart(activity.dp(8));
                    // Each child's LayoutParams are supplied here at addView time, which is why
                    // they were built beside the views instead of set on them. The order of these
                    // calls fixes the row as badge, avatar, text column, rank image.
                    linearLayout2.addView(textView);
                    linearLayout2.addView(textView2, layoutParams7);
                    linearLayout.addView(view, layoutParams2);
                    linearLayout.addView(imageView, layoutParams4);
                    linearLayout.addView(linearLayout2);
                    linearLayout.addView(view3, layoutParams9);
                    activity.contentContainer.addView(linearLayout);
                }
            }
            // These two labels are updated whether or not any rows were drawn, including after the
            // empty-list message.
            final TextView textView4 = (TextView) activity.findViewById(2131363124);
            final TextView textView5 = (TextView) activity.findViewById(2131363123);
            // Signed-out users get fixed prompt texts and myRank and myPoints are never read; the
            // break leaves the switch.
            if (!android.support.v4.media.session.AppSession.isSignedIn()) {
                textView4.setText("\u767b\u5f55\u540e\u67e5\u770b\u6392\u540d");
                textView5.setText("\u767b\u5f55\u540e\u67e5\u770b");
                break;
            }
            final int optInt5 = jsonObject.optInt("myRank", 0);
            String format;
            // A myRank of 0 or below, including a missing key, means the user is unranked and gets
            // a fixed text instead of a number.
            if (optInt5 > 0) {
                format = TextHelper.concat(optInt5, "\u6211\u7684\u6392\u540d\uff1a\u7b2c ", " \u540d");
            }
            else {
                format = "\u6211\u7684\u6392\u540d\uff1a\u6682\u672a\u4e0a\u699c";
            }
            textView4.setText(format);
            // myPoints defaults to 0, so an unranked signed-in user still sees a points figure.
            textView5.setText(jsonObject.optInt("myPoints", 0) + "\u5206");
            break;
        }
        }
    }

    /**
     * Only the weekly board shows a failure, through the activity's showMessage. Errors from the
     * daily and balance requests are dropped, and the error text s is not displayed by any branch.
     */
    @Override
    public void onError(final String s) {
        switch (action) {
        case 0:
        case 1: {
            break;
        }
        default: {
            final int zeroValue = QuizHomeActivity.ZERO_VALUE;
            activity.showMessage("\u672c\u5468\u79ef\u5206\u699c\u52a0\u8f7d\u5931\u8d25\n\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            break;
        }
        }
    }
}
