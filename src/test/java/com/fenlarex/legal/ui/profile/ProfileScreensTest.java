/*
 * Exercises the profile area against a signed-in backend account. It covers the profile tab,
 * profile editing, sign-out, password change and account deletion by SMS code, the block list,
 * feedback, daily check-in and makeup, the points ledger and an info page. Results are checked on
 * the backend through get and post as well as on screen. SMS codes are read from the backend for
 * PHONE, and two helpers find the last clickable calendar day and the info page's WebView.
 */
package com.fenlarex.legal.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.AppSession;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CheckinDay;
import app.callback.ProfileFragment;
import app.home.ListPagingController;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest extends BackendTest {
    /**
     * The signed-in account's phone, used to read SMS codes and to try password logins.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void signInFirst() {
        signIn();
    }

    @Test
    public void profileTabShowsTheAccountAndOpensItsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileFragment profile = openTab(main, R.id.nav_profile, ProfileFragment.class);
        settle(() -> profile.binding.nameText.getText().toString().equals("法小助学员"));
        // row7Layout is the profile row that must start the settings screen.
        profile.binding.row7Layout.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileEditSavesNicknameAndGenderAndHomeGreetsByTheNewName() {
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        // The form loads the profile asynchronously; the stored nickname showing means the fields
        // have been filled.
        settle(() -> edit.nicknameInput.getText().toString().equals("法小助学员"));
        assertEquals("北京市 北京市 朝阳区", edit.regionText.getText().toString());
        assertEquals("1995年06月18日", edit.genderText.getText().toString());
        edit.nicknameInput.setText("普法新人");
        // Opens the gender list. Item 0 is picked next and must be saved as 男.
        edit.findViewById(R.id.container_user_gender).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The click on container_user_name is what saves the form in this test.
        edit.findViewById(R.id.container_user_name).performClick();
        settle(edit::isFinishing);
        JSONObject saved = get("/profile");
        assertEquals("普法新人", saved.optString("nickname"));
        assertEquals("男", saved.optString("gender"));
        // The location is saved unchanged, matching the region text the form loaded.
        assertEquals("北京市 北京市 朝阳区", saved.optString("location"));
        // A new MainActivity loads the profile again, so the home greeting must use the saved
        // nickname.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListPagingController home = (ListPagingController) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        settle(() -> home.binding.titleText.getText().toString().equals("你好，普法新人"));
    }

    @Test
    public void signOutClearsTheSessionAndReturnsToMain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Sign-out asks first, and only the dialog's positive button clears the session.
        settings.findViewById(R.id.settingsLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(settings::isFinishing);
        assertFalse(AppSession.isSignedIn());
        // After sign-out the settings screen finishes and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordChangeWithTheCodeSentToTheBoundPhone() {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class, new Intent().putExtra("mode", "password")).setup().get();
        security.sendCodeButton.performClick();
        // The send button turning disabled, together with a code existing on the backend, means
        // the send has gone through.
        settle(() -> backend.lastSmsCode(PHONE) != null && !security.sendCodeButton.isEnabled());
        security.primaryInput.setText("newpass1");
        // primaryInput and codeInput both take the new password, and oldCodeInput takes the SMS
        // code.
        security.codeInput.setText("newpass1");
        security.oldCodeInput.setText(backend.lastSmsCode(PHONE));
        withText(security.getWindow().getDecorView(), "确定").performClick();
        settle(security::isFinishing);
        // The proof is a fresh password login with the new password returning a token.
        assertNotNull(post("/auth/login/password", "{\"phone\":\"" + PHONE + "\",\"password\":\"newpass1\"}").optString("token", null));
    }

    @Test
    public void accountDeletionAfterTheCodeAndTheLastConfirmation() {
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        delete.sendCodeView.performClick();
        settle(() -> backend.lastSmsCode(PHONE) != null);
        delete.codeInput.setText(backend.lastSmsCode(PHONE));
        delete.findViewById(R.id.deleteSubmit).performClick();
        // Submitting opens a last confirmation, and its centre confirm button is the step that
        // deletes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_center_confirm).performClick();
        settle(delete::isFinishing);
        assertFalse(AppSession.isSignedIn());
        // post is expected to fail with an AssertionError once the account is gone. Catching it
        // makes the refusal the checked outcome.
        AssertionError refused = null;
        try {
            post("/auth/login/password", "{\"phone\":\"" + PHONE + "\",\"password\":\"fxz12345\"}");
        } catch (AssertionError e) {
            refused = e;
        }
        assertNotNull(refused);
    }

    @Test
    public void blockListUnblocksAUser() {
        BlockListActivity blocks = Robolectric.buildActivity(BlockListActivity.class).setup().get();
        // items is a JSONArray here, so length rather than size counts the rows.
        settle(() -> ((JSONArray) blocks.blockAdapter.items).length() > 0);
        int before = ((JSONArray) blocks.blockAdapter.items).length();
        RecyclerView list = blocks.findViewById(R.id.blockList);
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.blocked_user_button).performClick();
        settle(() -> ((JSONArray) blocks.blockAdapter.items).length() == before - 1);
        assertEquals("已取消屏蔽", ShadowToast.getTextOfLatestToast());
        // The backend's own block list must also shrink by one.
        assertEquals(before - 1, get("/profile/blocks").optJSONArray("items").length());
    }

    @Test
    public void feedbackSubmitsCategoryRatingAndDescription() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.contentInput.setText("希望增加夜间模式");
        // The counter shows typed characters over a 500 limit, so the eight characters typed read
        // as 8 / 500.
        assertEquals("8 / 500", feedback.hintLabel.getText().toString());
        ((ViewGroup) feedback.findViewById(R.id.feedbackCategories)).getChildAt(2).performClick();
        // Category child 2 must select 使用问题, and icon 3 must set a rating of 3.
        feedback.findViewById(R.id.feedbackIcon3).performClick();
        assertEquals("使用问题", feedback.selectedCategory);
        assertEquals(3, feedback.rating);
        feedback.findViewById(R.id.feedbackSubmit).performClick();
        settle(feedback::isFinishing);
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkinAwardsTodaysPointsAndShowsTheReward() {
        CheckinActivity checkin = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        View button = checkin.findViewById(R.id.btnCheckin);
        // Twenty-eight or more cells means the month grid has loaded.
        settle(() -> !checkin.loading && ((ArrayList<?>) checkin.adapter.items).size() >= 28);
        assertTrue(button.isEnabled());
        int balance = get("/points/summary").optInt("balance");
        button.performClick();
        // After a successful check-in the button stays disabled once loading ends.
        settle(() -> !checkin.loading && !button.isEnabled());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("签到成功", ((TextView) reward.findViewById(R.id.checkinDialogTitle)).getText().toString());
        assertTrue(get("/points/summary").optInt("balance") > balance);
        assertEquals("今日已签到", ((TextView) button).getText().toString());
    }

    @Test
    public void missedDayIsMadeUpForTwentyPoints() {
        CheckinActivity checkin = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        settle(() -> !checkin.loading && ((ArrayList<?>) checkin.adapter.items).size() >= 28);
        // lastMissedDay returns -1 when no cell in the shown month is clickable.
        int missed = lastMissedDay(checkin);
        if (missed < 0) {
            // Early in a month the days still open to a makeup are all in the month before.
            checkin.shiftMonth(-1);
            settle(() -> !checkin.loading);
            missed = lastMissedDay(checkin);
        }
        ArrayList<?> days = (ArrayList<?>) checkin.adapter.items;
        // The date is kept before the click, because the success toast names it.
        String date = ((CheckinDay) days.get(missed)).date;
        int balance = get("/points/summary").optInt("balance");
        RecyclerView grid = checkin.findViewById(R.id.calendarGrid);
        layOut(grid);
        grid.findViewHolderForAdapterPosition(missed).itemView.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnPrimary).performClick();
        settle(() -> !confirm.isShowing());
        assertEquals(date + " 补签成功", ShadowToast.getTextOfLatestToast());
        // A makeup costs 20 points, so a balance of 300 must become 280.
        assertEquals(balance - 20, get("/points/summary").optInt("balance"));
        // The made-up day must no longer be inactive in the reloaded grid.
        assertFalse(((CheckinDay) ((ArrayList<?>) checkin.adapter.items).get(missed)).inactive);
    }

    private static int lastMissedDay(CheckinActivity checkin) {
        ArrayList<?> days = (ArrayList<?>) checkin.adapter.items;
        // Scanning from the end picks the latest clickable day, which the makeup test treats as a
        // missed day.
        for (int i = days.size() - 1; i >= 0; i--) {
            if (((CheckinDay) days.get(i)).clickable) return i;
        }
        return -1;
    }

    @Test
    public void pointsHistoryListsTheLedger() {
        PointTransactionsActivity points = Robolectric.buildActivity(PointTransactionsActivity.class).setup().get();
        settle(() -> !points.loading && !points.adapter.items.isEmpty());
        // The screen must show exactly the ledger's first page of up to 20 entries.
        assertEquals(get("/points/transactions?limit=20&offset=0").optJSONArray("items").length(), points.adapter.items.size());
        assertEquals(View.GONE, points.emptyView.getVisibility());
    }

    @Test
    public void infoPageShowsTheAgreement() {
        // createIntent takes the title shown and the page key, here about.
        Intent about = SimpleInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "关于我们", "about");
        SimpleInfoActivity info = Robolectric.buildActivity(SimpleInfoActivity.class, about).setup().get();
        WebView web = webView(info.getWindow().getDecorView());
        settle(() -> web.getVisibility() == View.VISIBLE);
        // The page is loaded as data with a base URL, and the shadow keeps the last such load so
        // its text can be checked.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("关于法小助"));
    }

    private static WebView webView(View v) {
        // Depth-first search for the first WebView in the view tree, returning null when there is
        // none.
        if (v instanceof WebView) return (WebView) v;
        // For leaf views, which are not ViewGroups, the loop condition fails at once, so the
        // search ends on them.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
