/*
 * Checks the law history screen. Two law detail screens are opened in turn, and the history must
 * then list both with the last opened first. Tapping the top row starts that law's detail screen,
 * and confirming the clear dialog empties the list and shows the empty view.
 */
package com.fenlarex.legal.ui.law;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LawHistoryActivityTest extends BackendTest {
    @Test
    public void listsTheLawsOpenedNewestFirstOpensOneAndClears() {
        // Law 3 is opened after law 1, so it must head the history. Each detail screen's title is
        // awaited, so each visit has loaded before the next one starts and before the history is
        // read.
        for (long lawId : new long[] {1, 3}) {
            LawDetailActivity law = Robolectric.buildActivity(LawDetailActivity.class,
                    LawDetailActivity.createIntent(RuntimeEnvironment.getApplication(), lawId)).setup().get();
            settle(() -> !law.lawTitle.isEmpty());
        }
        LawHistoryActivity activity = Robolectric.buildActivity(LawHistoryActivity.class).setup().get();
        assertEquals(2, activity.shownHistory.length());
        RecyclerView list = activity.findViewById(R.id.history_list);
        // Rows get view holders only after a measure and layout pass, so the list is laid out
        // before position 0 is clicked.
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LawDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getLongExtra("lawId", 0));

        activity.findViewById(R.id.history_clear).performClick();
        // The clear button asks first, and only the dialog's confirm button starts the clearing.
        // That result comes back asynchronously, so the empty list is awaited rather than asserted
        // at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_center_confirm).performClick();
        settle(() -> activity.shownHistory.length() == 0);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }
}
