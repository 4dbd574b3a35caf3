/*
 * Opens the consult tab of the main screen in Robolectric and checks where its taps lead. A
 * hot-topic tag opens law search with the tag as its query, and itemLayout1 sends a user without a
 * session to one-tap sign-in instead of the form. The helpers openTab and withText come from the
 * base class.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;
import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.fenlarex.legal.ui.law.LawSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest extends BackendTest {
    @Test
    public void aHotTopicSearchesTheLaws() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatFragment service = openTab(main, R.id.nav_consult, ChatFragment.class);

        withText(service.binding.tagsLayout, "劳动合同").performClick();
        // getNextStartedActivity hands back the intent that the tap started without launching it,
        // so only its target class and extras are checked.
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(LawSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("劳动合同", search.getStringExtra("query"));
    }

    @Test
    public void aGuestIsAskedToSignInBeforeTheConsultForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatFragment service = openTab(main, R.id.nav_consult, ChatFragment.class);

        service.binding.itemLayout1.performClick();
        assertEquals(OneTapLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
