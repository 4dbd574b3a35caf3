/*
 * Shared click listener whose tag picks one of ten actions across unrelated screens: a makeup
 * check-in request, quiz option highlighting, emoji sending, accept-dialog confirmation, search,
 * category chips, bottom-tab switching, share-dialog links and law-suggestion taps. Each action
 * reads its inputs from the three untyped slots first, second and third and casts them to the
 * types its case expects, so the constructor that filled the slots must match the tag. Most cases
 * end by handing work to the host activity, such as a network post or a reload.
 */
package app.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.base.FeatureActivity;
import com.fenlarex.legal.ui.classroom.ClassroomActivity;
import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.law.LawSearchActivity;
import com.fenlarex.legal.ui.profile.CheckinActivity;
import com.fenlarex.legal.ui.quiz.QuizAnswerActivity;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;
import com.fenlarex.legal.ui.splash.SplashActivity;
import com.fenlarex.legal.ui.study.detail.CourseQuizActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;

import org.json.JSONObject;

import common.ImageLoader;
import common.ViewFinder;
import app.chat.WebSocketClient;
import app.launch.ActivityLauncher;
import app.law.LawPage;
import app.law.LawSuggestion;
import app.ui.BottomTabBar;
import wxshare.ShareContent;
import app.splash.AcceptCallback;

public final class ClickAction implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int tag;
    /**
     * Untyped slots read by onClick; the type each one holds depends on tag, and a mismatch fails
     * with a ClassCastException on click.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the share-link action (tag 8), with the dialog in first, the share content in second
     * and the activity in third.
     */
    public ClickAction(Dialog dialog, ShareContent shareContent, Activity activity) {
        this.tag = 8;
        this.first = dialog;
        this.second = shareContent;
        this.third = activity;
    }

    /**
     * Builds the accept action (tag 4), filling first, second and third with the dialog, the
     * activity and the callback.
     */
    public ClickAction(SplashActivity splashActivity, Dialog dialog, AcceptCallback acceptCallback) {
        this.tag = 4;
        this.second = splashActivity;
        this.first = dialog;
        this.third = acceptCallback;
    }

    /**
     * Arguments land in second, third and first in that order, so new ClickAction(activity, day,
     * dialog, 0) gives second=activity, third=day and first=dialog.
     */
    public ClickAction(Object obj, Object obj2, Object obj3, int i) {
        this.tag = i;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        Object obj = this.first;
        Object obj2 = this.third;
        Object obj3 = this.second;
        switch (this.tag) {
            case 0:
                CheckinActivity checkinActivity = (CheckinActivity) obj3;
                Dialog dialog = (Dialog) obj;
                // Disabling the confirm button stops repeated taps from sending the same makeup
                // request while it is pending.
                dialog.findViewById(R.id.btnPrimary).setEnabled(false);
                CheckinDay checkinDay = (CheckinDay) obj2;
                DialogRequestCallback callback = new DialogRequestCallback(checkinActivity, dialog, checkinDay, 0);
                // JSONObject.quote wraps the date text in quotes and escapes it, so the body is a
                // one-field JSON object.
                checkinActivity.api.post("/checkins/makeup", "{\"date\":" + JSONObject.quote(String.valueOf(checkinDay.date)) + "}", callback);
                return;
            case 1:
                QuizAnswerActivity quizAnswerActivity = (QuizAnswerActivity) obj3;
                // Once the answer is locked in, option taps are ignored.
                if (quizAnswerActivity.answered) {
                    return;
                }
                String str = (String) obj2;
                quizAnswerActivity.pendingAnswer = str;
                // Each option row holds a label, a text and a mark icon; only the row whose label
                // equals the chosen answer gets the selected styling and a visible icon, and every
                // other row is reset.
                while (i < ((LinearLayout) obj).getChildCount()) {
                    LinearLayout linearLayout = (LinearLayout) ((LinearLayout) obj).getChildAt(i);
                    TextView textView = (TextView) linearLayout.getChildAt(0);
                    TextView textView2 = (TextView) linearLayout.getChildAt(1);
                    ImageView imageView = (ImageView) linearLayout.getChildAt(2);
                    boolean zEquals = textView.getText().toString().equals(str);
                    linearLayout.setBackgroundResource(zEquals ? 2131231522 : 2131231519);
                    textView.setBackgroundResource(zEquals ? 2131231521 : 2131231520);
                    textView.setTextColor(quizAnswerActivity.getColor(zEquals ? 2131100494 : 2131100493));
                    // Style 1 is bold, so labels stay bold whether selected or not.
                    textView.setTypeface(null, 1);
                    textView2.setTextColor(quizAnswerActivity.getColor(zEquals ? 2131100460 : 2131100491));
                    textView2.setTypeface(null, zEquals ? 1 : 0);
                    imageView.setVisibility(zEquals ? View.VISIBLE : View.GONE);
                    i++;
                }
                return;
            case 2:
                ((OnlineServiceActivity) obj3).sendChatMessage("emoji", (String) obj2);
                ((BottomSheetDialog) obj).dismiss();
                return;
            case 3:
                CourseQuizActivity courseQuizActivity = (CourseQuizActivity) obj3;
                if (courseQuizActivity.answered) {
                    return;
                }
                String str2 = (String) obj2;
                courseQuizActivity.pendingAnswer = str2;
                while (i < ((LinearLayout) obj).getChildCount()) {
                    TextView textView3 = (TextView) ((LinearLayout) obj).getChildAt(i);
                    // Options are single TextViews matched by prefix: answer B selects a row
                    // reading "B." followed by its text, but not one reading "BC".
                    boolean zStartsWith = textView3.getText().toString().startsWith(str2 + ".");
                    textView3.setBackgroundResource(zStartsWith ? 2131231522 : 2131231519);
                    textView3.setTextColor(courseQuizActivity.getColor(zStartsWith ? 2131100460 : 2131099690));
                    textView3.setTypeface(null, zStartsWith ? 1 : 0);
                    i++;
                }
                return;
            // Writes accepted=true to the fxz_privacy preferences, then dismisses the dialog and
            // runs the callback.
            case 4:
                ((SplashActivity) obj3).getApplicationContext().getSharedPreferences("fxz_privacy", Context.MODE_PRIVATE).edit().putBoolean("accepted", true).apply();
                ((Dialog) obj).dismiss();
                ((AcceptCallback) obj2).run();
                return;
            case 5:
                FeatureActivity featureActivity = (FeatureActivity) obj3;
                featureActivity.loadSearchResults((LinearLayout) obj, ((EditText) obj2).getText().toString());
                return;
            case 6:
                ClassroomActivity classroomActivity = (ClassroomActivity) obj3;
                classroomActivity.category = (String) obj2;
                // Checks only the tapped chip and unchecks all the others, then reloads items for
                // the new category.
                while (i < classroomActivity.binding.chipGroup.getChildCount()) {
                    Chip chip = (Chip) classroomActivity.binding.chipGroup.getChildAt(i);
                    chip.setChecked(chip == ((Chip) obj));
                    i++;
                }
                classroomActivity.loadItems();
                return;
            case 7:
                BottomTabBar bottomTabBar = (BottomTabBar) obj3;
                // The state read from the third slot is used as the selected tab id.
                int tabId = ((WebSocketClient) obj2).state;
                bottomTabBar.setSelectedIndex(tabId);
                MainActivity mainActivity = (MainActivity) ((TaggedListener) obj).target;
                // For this one tab, a false result from requireLogin resets the bar to the current
                // tab and skips the fragment switch.
                if (tabId == 2131362884) {
                    if (!ImageLoader.requireLogin(mainActivity, new ActivityLauncher(mainActivity, tabId, 1))) {
                        mainActivity.bottomNav.setSelectedIndex(mainActivity.currentTabId);
                        return;
                    }
                }
                // currentTabId is updated only on an accepted switch, so it is the value a later
                // refused tap restores.
                mainActivity.currentTabId = tabId;
                mainActivity.showFragment(MainActivity.createFragment(tabId));
                return;
            // Dismisses the dialog before marking the cover URL and opening the share code from
            // the activity.
            case 8:
                ((Dialog) obj).dismiss();
                ShareContent share = (ShareContent) obj3;
                ViewFinder.mark(share.coverUrl, true);
                ImageLoader.openLink((Activity) obj2, share.code);
                return;
            // Opens the article detail screen for the tapped suggestion, passing the law id from
            // the page header with the suggestion's text and type.
            default:
                LegalListAdapter lawSearchAdapter = (LegalListAdapter) obj3;
                long j = ((LawPage) obj2).header.lawId;
                LawSuggestion lawSuggestion = (LawSuggestion) obj;
                String str3 = lawSuggestion.text;
                int i5 = lawSuggestion.type;
                LawSearchActivity lawSearchActivity = (LawSearchActivity) lawSearchAdapter.host;
                lawSearchActivity.startActivity(LawDetailActivity.createArticleIntent(lawSearchActivity, j, str3, i5));
                return;
        }
    }
}
