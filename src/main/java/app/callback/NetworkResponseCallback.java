/*
 * Handles replies to check-in screen requests, with kind choosing what a reply means. Kind 0
 * rebinds the check-in data, and kind 1 reads the daily quiz from the quiz home reply and opens
 * it. Any other kind treats the reply as a check-in result: it rebinds the data and shows a reward
 * dialog when points were granted. Kind 0 and the default clear the activity's loading flag on
 * both success and error, while kind 1 leaves it as is. On error every kind shows a short toast,
 * and the default kind also calls loadCheckinData.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.profile.CheckinActivity;
import com.fenlarex.legal.ui.quiz.QuizStartActivity;

import app.util.TextHelper;

import org.json.JSONObject;

public final class NetworkResponseCallback implements JsonObjectCallback {

    public final int kind;
    public final CheckinActivity activity;

    public NetworkResponseCallback(CheckinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onError(String str) {
        switch (this.kind) {
            case 0:
                CheckinActivity calendarActivity = activity;
                calendarActivity.loading = false;
                Toast.makeText(calendarActivity, str, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
                return;
            default:
                CheckinActivity calendarActivity2 = activity;
                calendarActivity2.loading = false;
                Toast.makeText(calendarActivity2, str, Toast.LENGTH_SHORT).show();
                calendarActivity2.loadCheckinData();
                return;
        }
    }

    @Override
    public final void onObject(JSONObject response) {
        switch (this.kind) {
            case 0:
                CheckinActivity calendarActivity = activity;
                calendarActivity.loading = false;
                CheckinActivity.bindCheckinData(calendarActivity, response);
                break;
            case 1:
                JSONObject daily = response.optJSONObject("daily");
                // A missing daily object or id yields 0, which shows the toast; only a positive id
                // starts the quiz, tagged "daily".
                long dailyId = daily == null ? 0L : daily.optLong("id", 0L);
                Context context = activity;
                if (dailyId > 0) {
                    context.startActivity(QuizStartActivity.createIntent(context, dailyId, "daily"));
                    break;
                } else {
                    Toast.makeText(context, "今日挑战正在准备中", Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                CheckinActivity calendarActivity2 = activity;
                calendarActivity2.loading = false;
                // Absent or zero points skip the dialog. For example, 5 builds the message with 5
                // placed between the two text pieces.
                int pointsAwarded = response.optInt("pointsAwarded", 0);
                CheckinActivity.bindCheckinData(calendarActivity2, response);
                if (pointsAwarded > 0) {
                    Dialog dialog = calendarActivity2.createResultDialog(1, "签到成功", TextHelper.concat(pointsAwarded, "今日签到奖励已到账，获得 ", " 积分。"), "", "收下奖励");
                    dialog.findViewById(2131362135).setVisibility(View.GONE);
                    // Sets full width and a height of 46 dp converted by display density, so a
                    // density of 3.0 gives 138 px.
                    dialog.findViewById(2131362138).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(46 * calendarActivity2.getResources().getDisplayMetrics().density)));
                    // This view gets a listener that only dismisses the dialog.
                    dialog.findViewById(2131362136).setOnClickListener(new DismissClickListener(dialog, 1));
                    dialog.show();
                    break;
                }
                break;
        }
    }
}
