/*
 * Dispatches a View click to one of several screen actions chosen by an integer code given at
 * construction, with target holding the object that action works on. onClick switches on the code,
 * casts target to the type that branch expects, and then does one thing: finish an activity, run a
 * Runnable, advance a quiz, open the address picker, refresh a home list, ask for login, dismiss a
 * dialog or show a toast. The creator must pair the code with a matching target, because a
 * mismatched target fails at the cast in onClick.
 */
package app.callback;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.base.ResponseHandler;
import callbacks.ContextHolder;
import common.ImageLoader;
import app.home.HomeListCallbacks;
import app.home.NotificationAdapter;

import com.fenlarex.legal.ui.base.FeatureActivity;
import com.fenlarex.legal.ui.classroom.ClassroomActivity;
import com.fenlarex.legal.ui.common.JsonListActivity;
import com.fenlarex.legal.ui.law.LawSectionActivity;
import com.fenlarex.legal.ui.leaderboard.LeaderboardActivity;
import com.fenlarex.legal.ui.mall.ProductDetailActivity;
import com.fenlarex.legal.ui.message.MessagesActivity;
import com.fenlarex.legal.ui.profile.SimpleInfoActivity;
import com.fenlarex.legal.ui.quiz.QuizHistoryActivity;

import org.json.JSONObject;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Codes 0, 1 and 3 to 13 have their own cases, and every other
     * value goes to the default.
     */
    public final int action;
    public final Object target;

    public ActivityClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Fixes the code to 9, so a click reaches the refresh branch with the adapter as target.
     */
    public ActivityClickListener(NotificationAdapter notificationAdapter, JSONObject jSONObject) {
        this.action = 9;
        this.target = notificationAdapter;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                int def = SimpleInfoActivity.DEFAULT_VALUE;
                ((SimpleInfoActivity) obj).finish();
                return;
            case 1:
                int iDef = QuizHistoryActivity.ZERO_VALUE;
                ((QuizHistoryActivity) obj).finish();
                return;
            case 3:
                ((Runnable) obj).run();
                return;
            case 4:
                // The target is a holder whose host must be a FeatureActivity. The pre-increment
                // moves quizIndex on before it is read, so index 0 becomes 1 and question 1 is
                // shown. optJSONObject returns null once the index passes the end of the array.
                FeatureActivity quizActivity = (FeatureActivity) ((ContextHolder) obj).host;
                int i = ++quizActivity.quizIndex;
                FeatureActivity.showQuizQuestion(quizActivity, quizActivity.extraId, quizActivity.quizQuestions.optJSONObject(i));
                return;
            case 5:
                ((FeatureActivity) ((androidx.activity.DetailPageCallback) obj).screen).finish();
                return;
            case 6:
                ResponseHandler handler = (ResponseHandler) obj;
                // Opens the address selection screen for the handler's activity, passing its
                // itemId and the "addresses" value.
                handler.activity.startActivity(FeatureActivity.createIntentWithId(handler.activity.itemId, handler.activity, "addresses", "\u9009\u62e9\u6536\u8d27\u5730\u5740"));
                return;
            case 7:
                int i8 = ClassroomActivity.INITIAL_INDEX;
                ((ClassroomActivity) obj).finish();
                return;
            case 8:
                int i7 = JsonListActivity.INITIAL_INDEX;
                ((JsonListActivity) obj).finish();
                return;
            case 9:
                HomeListCallbacks callbacks = (HomeListCallbacks) ((NotificationAdapter) obj).extra;
                // The adapter's extra may be null, and in that case the click does nothing.
                if (callbacks != null) {
                    callbacks.fragment.refresh();
                    return;
                }
                return;
            case 10:
                int iD = LawSectionActivity.DEFAULT_VALUE;
                ((LawSectionActivity) obj).finish();
                return;
            case 11:
                int iDef2 = LeaderboardActivity.DEFAULT_VALUE;
                LeaderboardActivity leaderboard = (LeaderboardActivity) obj;
                leaderboard.getClass();
                // Passes no follow-up action, unlike the checkin path in ProfileFragment, which
                // hands requireLogin a lambda that retries itself.
                ImageLoader.requireLogin(leaderboard, null);
                return;
            case 12:
                int def2 = LeaderboardActivity.DEFAULT_VALUE;
                ((AlertDialog) obj).dismiss();
                return;
            case 13:
                int iDef3 = ProductDetailActivity.DEFAULT_VALUE;
                ProductDetailActivity product = (ProductDetailActivity) obj;
                product.getClass();
                // Shows a fixed short message over the product screen.
                Toast.makeText(product, "\u8be5\u5546\u54c1\u5df2\u5151\u5b8c", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Code 2 and every unlisted code land here, so the target must then be a
                // MessagesActivity. loadMessages is called with true.
                int iDef4 = MessagesActivity.DEFAULT_VALUE;
                ((MessagesActivity) obj).loadMessages(true);
                return;
        }
    }
}
