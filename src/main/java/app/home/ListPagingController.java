/*
 * Builds the home tab: a fixed nine-entry menu grid, a short list of recent notifications and a
 * two-column staggered study feed that pages by offset. One HomeListCallbacks instance serves as
 * the scroll listener and as the listener for menu, notification and feed taps. Each resume calls
 * refresh, whose requests are answered by NetworkResponseCallback kinds 0 and 1. The unread badge
 * uses kind 2. loadFeed is guarded by the loading and finished flags and sends loadedCount as the
 * offset. binding is null after onDestroyView, and isUiAlive reports whether views may still be
 * touched.
 */
package app.home;

import app.base.EdgeToEdgeActivity;
import app.callback.ActionRunnable;
import app.callback.ResponseDispatcher;
import app.content.adapter.ContentListAdapter;
import app.history.WatchHistoryAdapter;

import common.ImageLoader;
import common.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenlarex.legal.R;
import com.fenlarex.legal.databinding.FragmentHomeBinding;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.message.MessagesActivity;
import com.fenlarex.legal.ui.profile.CheckinActivity;

import java.util.Arrays;

import org.json.JSONArray;

/**
 * Home tab: menu grid, the two latest notifications and a paged study feed that loads on scroll.
 */
public class ListPagingController extends Fragment {
    /**
     * Null from onDestroyView until the next onCreateView.
     */
    public FragmentHomeBinding binding;
    public final ApiClient api = new ApiClient();
    public final ContentListAdapter menuAdapter = new ContentListAdapter(2);
    /**
     * The latest notifications.
     */
    public final NotificationAdapter adapter = new NotificationAdapter(0);
    /**
     * The study feed grid.
     */
    public final WatchHistoryAdapter feedAdapter = new WatchHistoryAdapter();
    /**
     * Set while a feed request is out, so a second one is not started.
     */
    public boolean loading;
    /**
     * Once true, paging stops until a reset load.
     */
    public boolean finished;
    public int total;
    /**
     * The offset sent with the next feed request; a reset sets it back to 0.
     */
    public int loadedCount;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment returns the root view itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        ViewFinder.padForStatusBar(binding.statusBarInsetSpacer);
        HomeListCallbacks callbacks = new HomeListCallbacks(this);
        binding.homeContentScroll.setOnScrollChangeListener(callbacks);

        // Resolved once as colour ints, since every menu entry shares the same background and text
        // colours.
        int primary = requireContext().getColor(R.color.primary);
        int text = requireContext().getColor(R.color.text_primary);
        menuAdapter.items = Arrays.asList(
                new ActionItem("法律课堂", "classroom", R.drawable.ic_video_placeholder, primary, text, false),
                new ActionItem("法规查询", "laws", R.drawable.ic_file_generic, primary, text, false),
                new ActionItem("法治资讯", "news", R.drawable.icon_notice_system, primary, text, false),
                new ActionItem("案例解读", "cases", R.drawable.ic_quiz_category, primary, text, false),
                new ActionItem("答题挑战", "quiz", R.drawable.ic_quiz_daily_start, primary, text, false),
                new ActionItem("法律咨询", "consult", R.drawable.ic_support_agent, primary, text, false),
                new ActionItem("法律援助", "aid", R.drawable.ic_consult_waiting, primary, text, false),
                new ActionItem("积分商城", "mall", R.drawable.ic_add_shopping_cart, primary, text, false),
                new ActionItem("每日签到", "checkin", R.drawable.ic_calendar_solid, primary, text, false));
        menuAdapter.listener = callbacks;
        // The plain style: coloured labels on the white grid.
        menuAdapter.footerState = 0;
        // Five columns, so the nine entries fill one full row and four cells of a second.
        binding.homeFuncRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        binding.homeFuncRecyclerView.setAdapter(menuAdapter);

        // Starts empty so the list can be drawn before the notification request answers.
        adapter.setItems(new JSONArray());
        adapter.extra = callbacks;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        feedAdapter.listener = callbacks;
        binding.wallpaperGridRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The feed sits inside the home scroll view, so the outer view carries the scrolling
        // rather than the grid.
        binding.wallpaperGridRecyclerView.setNestedScrollingEnabled(false);
        binding.wallpaperGridRecyclerView.setAdapter(feedAdapter);

        // The indexes 0 to 4 tell the one SwitchClickListener class which view was tapped.
        binding.tabBar2.setOnClickListener(new SwitchClickListener(this, 0));
        binding.homeHeader.setOnClickListener(new SwitchClickListener(this, 1));
        binding.rootModelViewPager.setOnClickListener(new SwitchClickListener(this, 2));
        binding.viewFlipper.setOnClickListener(new SwitchClickListener(this, 3));
        binding.frameHomeAiOverlay.setOnClickListener(new SwitchClickListener(this, 4));
        // The strip under the feed loads the next page for a feed too short to scroll.
        EdgeToEdgeActivity.setClickRunnable(binding.homeBottomGape, new ActionRunnable(this, 22));
        return binding.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the tab, not only the first creation, so the header,
        // notifications and badge pick up changes made on other screens.
        refresh();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed views; replies arriving later find binding null.
        binding = null;
    }

    public final boolean isUiAlive() {
        // False after onDestroyView or once the fragment is detached, when neither the views nor
        // the context can be used.
        return binding != null && isAdded();
    }

    /**
     * The profile request refreshes the session; its answer, success or not, reloads the header,
     * the feed and the badge.
     */
    public final void refresh() {
        api.get("/profile", new NetworkResponseCallback(this, 0));
        // Asks for only two notifications, the number the home strip shows.
        api.get("/notifications?recent=1&limit=2", new NetworkResponseCallback(this, 1));
    }

    public final void refreshHeader() {
        String nickname = android.support.v4.media.session.AppSession.isSignedIn()
                ? android.support.v4.media.session.AppSession.prefs().getString("nickname", "") : "";
        // A signed-out user or an empty nickname gets the assistant's name; otherwise the greeting
        // includes the nickname.
        binding.titleText.setText(nickname == null || nickname.isEmpty() ? "法小助" : "你好，" + nickname);
    }

    public final void refreshBadge() {
        if (android.support.v4.media.session.AppSession.isSignedIn()) {
            api.get("/notifications/unread-count", new NetworkResponseCallback(this, 2));
        } else {
            // Signed out, the badge is hidden without any request.
            binding.badge.setVisibility(View.GONE);
        }
    }

    public final void loadFeed(boolean reset) {
        // Skips while a request is out, and skips paging once finished; a reset still runs after
        // finished, just not while loading. For example, with loading false and finished true,
        // loadFeed(true) proceeds while loadFeed(false) returns.
        if (loading || !reset && finished) return;
        if (reset) {
            loadedCount = 0;
            finished = false;
        }
        // Set before the request is sent, so a scroll during the wait cannot start a duplicate;
        // the reset flag goes to ResponseDispatcher kind 10 with the reply.
        loading = true;
        updateLoadingState(true, false);
        api.loadStudyFeed("", loadedCount, new ResponseDispatcher(10, this, reset));
    }

    public final void loadMore() {
        loadFeed(false);
    }

    /**
     * Footer state 1 while loading, and 2 only when the feed has ended and holds rows, so an empty
     * ended feed gets 0 like the default case.
     */
    public final void updateLoadingState(boolean loading, boolean ended) {
        if (loading) {
            feedAdapter.setFooterState(1);
        } else if (ended && feedAdapter.items.length() > 0) {
            feedAdapter.setFooterState(2);
        } else {
            feedAdapter.setFooterState(0);
        }
    }

    /**
     * The messages screen (header and notification strip), which asks for a login first.
     */
    public final void onShortcutClick() {
        // isAdded is checked first because requireActivity throws when the fragment is detached;
        // requireLogin gets this method as the retry to run after sign-in, and a false return
        // stops here.
        if (!isAdded() || !ImageLoader.requireLogin(requireActivity(), this::onShortcutClick)) return;
        startActivity(new Intent(requireContext(), MessagesActivity.class));
    }

    public final void openCheckin() {
        if (!isAdded()) return;
        // The same sign-in gate, with this method passed in as its own retry.
        if (!ImageLoader.requireLogin(requireActivity(), this::openCheckin)) return;
        startActivity(new Intent(requireContext(), CheckinActivity.class));
    }
}
