/*
 * Checks the home tab end to end. After sign-in, the fragment that the main screen shows first
 * loads its feed, and the third menu entry then starts the news screen.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;
import com.fenlarex.legal.ui.news.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListPagingControllerTest extends BackendTest {
    @Test
    public void homeTabShowsTheFeedAndOpensAMenuEntry() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast holds only while home is the fragment placed in the container right after
        // setup.
        ListPagingController home = (ListPagingController) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The feed loads asynchronously, so this waits until both the loaded count and the adapter
        // size are positive.
        settle(() -> home.loadedCount > 0 && home.adapter.getItemCount() > 0);
        assertTrue(home.feedAdapter.items.length() > 0);

        RecyclerView menu = home.binding.homeFuncRecyclerView;
        // A RecyclerView creates holders only during layout; without it, position 2 would have no
        // holder and the click would throw.
        layOut(menu);
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
