/*
 * Checks SplashActivity's privacy consent and its share links. Rejecting the dialog finishes the
 * screen and starts nothing. Accepting it on a start opened by a share link starts MainActivity
 * and then the shared content, and a later start shows no dialog. Consent carries over between
 * starts, so these steps must run in this order within one test.
 */
package com.fenlarex.legal.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;
import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends BackendTest {
    @Test
    public void consentIsAskedOnceAndAShareLinkOpensItsContent() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity rejected = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_reject).performClick();
        assertTrue(rejected.isFinishing());
        // Nothing was started from the application either.
        assertNull(shadowOf(app).getNextStartedActivity());

        String code = post("/share", "{\"contentType\":\"course\",\"contentId\":102}").optString("code");
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("fxz://s/" + code))).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_accept).performClick();
        // 400 ms of main-looper time lets the splash move on to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The shared content's intent comes after the main screen's, once the code is resolved, so
        // the test waits for it.
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), shared.getComponent().getClassName());
        // The course's contentId, 102, arrives as the article_id extra.
        assertEquals(102, shared.getLongExtra("article_id", 0));

        // Accepted once: the next start shows no dialog and goes on to the main screen.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With no consent step, this start waits 1600 ms of looper time before the main screen is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // The shown-dialog count is unchanged, so no consent dialog appeared.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
