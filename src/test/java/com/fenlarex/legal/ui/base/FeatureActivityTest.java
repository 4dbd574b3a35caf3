/*
 * Robolectric tests that drive FeatureActivity against the backend set up by BackendTest through
 * three flows: a quiz attempt, a consult submission and a product redemption. Each test opens
 * screens from intents and waits with settle until asynchronous loads render. It taps views found
 * by their text, then compares the screen with data fetched directly through get. Each later
 * screen is built from the intent its predecessor started, so the taps decide which screen opens
 * next.
 */
package com.fenlarex.legal.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeatureActivityTest extends BackendTest {
    /**
     * setup runs create, start and resume, so the screen's first load is already under way when
     * this returns.
     */
    private static FeatureActivity open(Intent intent) {
        return Robolectric.buildActivity(FeatureActivity.class, intent).setup().get();
    }

    private static FeatureActivity open(String mode) {
        // Opens a screen by its mode name through the same createIntent the app uses.
        return open(FeatureActivity.createIntent(RuntimeEnvironment.getApplication(), mode, ""));
    }

    /** Waits for the view showing this text and taps it. */
    private static void tap(FeatureActivity activity, String text) {
        // Waiting first keeps the click from landing on a view that is still being loaded.
        settle(() -> withText(activity.contentLayout, text) != null);
        withText(activity.contentLayout, text).performClick();
    }

    /** Waits for the loaded list and taps its first row. */
    private static void tapFirstRow(FeatureActivity activity) {
        // A RecyclerView gets no size in these tests, so it is measured and laid out with fixed
        // bounds before any row exists; otherwise getChildAt(0) would find nothing.
        settle(() -> activity.contentLayout.getChildAt(0) instanceof RecyclerView);
        RecyclerView list = (RecyclerView) activity.contentLayout.getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
    }

    @Test
    public void theQuizStartsAnAttemptAnswersEachQuestionAndShowsTheResult() {
        signIn();
        FeatureActivity quiz = open("quiz");
        tap(quiz, "开始专项答题");
        // Starting the quiz loads the questions asynchronously, and their count is needed before
        // the loop begins.
        settle(() -> quiz.quizQuestions != null);
        int total = quiz.quizQuestions.length();
        for (int i = 0; i < total; i++) {
            // A final copy of the loop counter is made for use inside the lambda.
            int index = i;
            // Waiting for both the index and the header text keeps the tap off the previous
            // question's view; with 5 questions, the second pass waits for index 1 and "第 2 / 5
            // 题".
            settle(() -> quiz.quizIndex == index && withText(quiz.contentLayout, "第 " + (index + 1) + " / " + total + " 题") != null);
            ((ViewGroup) quiz.contentLayout.getChildAt(0)).getChildAt(2).performClick();
        }
        // After the last answer, the finish request leads to a result view carrying this label.
        settle(() -> withText(quiz.contentLayout, "详情") != null);
        // extraId holds the attempt id used to look up the attempt on the server.
        JSONObject attempt = get("/quiz/attempts/" + quiz.extraId);
        assertNotNull(withText(quiz.contentLayout, "状态：" + attempt.optString("status")));
        // The attempt stores the time really spent, seconds here.
        assertTrue(attempt.optInt("elapsedSec") < 60);
    }

    @Test
    public void aConsultSubmittedFromTheServiceHomeIsListedAndOpensItsDetail() {
        signIn();
        FeatureActivity home = open("consult-home");
        tap(home, "我要咨询");
        FeatureActivity form = open(shadowOf(home).getNextStartedActivity());
        ViewGroup fields = (ViewGroup) form.contentLayout.getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText("劳动争议");
        ((EditText) fields.getChildAt(1)).setText("公司拖欠三个月工资不发，老板一直推脱说再等等，我该怎样维护自己的权益？");
        ((EditText) fields.getChildAt(2)).setText("13800138000");
        // The second child of the content is the submit control, and the settle waits until
        // submitting starts the list screen.
        form.contentLayout.getChildAt(1).performClick();
        settle(() -> shadowOf(form).peekNextStartedActivity() != null);

        FeatureActivity consults = open(shadowOf(form).getNextStartedActivity());
        tapFirstRow(consults);
        FeatureActivity detail = open(shadowOf(consults).getNextStartedActivity());
        // The newest consult, fetched with limit 1 and offset 0, is expected to be the first row
        // just tapped.
        JSONObject newest = get("/consults?limit=1&offset=0").optJSONArray("items").optJSONObject(0);
        assertEquals(newest.optLong("id"), detail.itemId);
        tap(detail, newest.optString("consultNo"));
        assertNotNull(withText(detail.contentLayout, "内容：公司拖欠三个月工资不发，老板一直推脱说再等等，我该怎样维护自己的权益？"));
    }

    @Test
    public void aProductIsRedeemedWithTheFirstAddressAndItsOrderOpens() {
        signIn();
        FeatureActivity mall = open("mall");
        tapFirstRow(mall);
        FeatureActivity product = open(shadowOf(mall).getNextStartedActivity());
        tap(product, "立即兑换");
        FeatureActivity addresses = open(shadowOf(product).getNextStartedActivity());
        tap(addresses, "确认兑换");
        // The toast is checked only after navigation, when the redemption reply has been handled.
        settle(() -> shadowOf(addresses).peekNextStartedActivity() != null);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        FeatureActivity order = open(shadowOf(addresses).getNextStartedActivity());
        JSONObject placed = get("/orders/" + order.itemId).optJSONObject("item");
        assertEquals(product.itemId, placed.optLong("productId"));
        // Tapping waits for the status line, so it also asserts that the line is shown.
        tap(order, "状态：" + placed.optString("status"));
    }
}
