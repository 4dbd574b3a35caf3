/*
 * Runs two checks of VideoDetailActivity against the backend. In the first, course 101 plays until
 * the screen reports completed, with Robolectric's main looper advanced by hand to stand in for
 * playback time. In the second, course 108's like count, which sits in the author row, rises by
 * exactly one after that row is tapped.
 */
package com.fenlarex.legal.ui.study.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlarex.legal.ui.BackendTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest extends BackendTest {
    @Test
    public void thePlayingLessonPostsLearningHeartbeatsUntilTheCourseCounts() throws InterruptedException {
        signIn();
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class,
                VideoDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 101)).setup().get();
        // Playback cannot be driven until the player exists.
        settle(() -> video.player != null);
        // It must start false, so that the loop below is what makes the lesson count.
        assertFalse(video.completed);
        // The player runs on the clock: time passes while the lesson plays and its heartbeats go out.
        // The clock stands still while a heartbeat is on its way, as it nearly does on a device.
        long end = System.currentTimeMillis() + 60000;
        while (!video.completed) {
            // A 60-second wall-clock cap makes a run that never completes fail instead of hang.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round advances 500 ms of looper time, or none while a heartbeat is in flight,
            // so playback never runs ahead of the server's answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(video.heartbeatSending ? 0 : 500));
            // Gives the request's background thread real time to deliver its response.
            Thread.sleep(20);
        }
    }

    @Test
    public void tappingLikeRaisesTheCountBesideIt() {
        signIn();
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class,
                VideoDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 108)).setup().get();
        settle(() -> video.binding.likeCountText.length() > 0);
        int before = Integer.parseInt(video.binding.likeCountText.getText().toString());
        // The count must sit inside the author row, because the tap goes to the row and not to the
        // count.
        assertEquals(video.binding.authorLayout, video.binding.likeCountText.getParent());
        video.binding.authorLayout.performClick();
        // Waits for any change, then asserts that it is exactly one more. For example, 12 must
        // become 13.
        settle(() -> !video.binding.likeCountText.getText().toString().equals(String.valueOf(before)));
        assertEquals(String.valueOf(before + 1), video.binding.likeCountText.getText().toString());
    }
}
