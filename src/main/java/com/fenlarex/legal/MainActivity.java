/*
 * Hosts the bottom-tab screens. onCreate lays the window out edge to edge, hands the bottom bar's
 * insets to a TaggedListener holding the nav container, builds a BottomTabBar, and on a first
 * start shows the home list and checks for updates. selectTab puts the profile tab behind login
 * and swaps fragments through showFragment. onCreate, onNewIntent and onResume each open a pending
 * AppSession link, and onResume continues an APK install once unknown-source installs are allowed.
 */
package com.fenlarex.legal;

import app.legal.ui.BaseActivity;

import app.callback.DownloadCompleteReceiver;
import app.callback.ProfileFragment;
import app.callback.TaggedListener;

import app.chat.ChatFragment;

import app.history.StudyFragment;

import app.home.ListPagingController;

import app.launch.ActivityLauncher;

import app.ui.BottomTabBar;
import app.ui.UpdateManager;

import common.ImageLoader;
import common.ViewFinder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.AppSession;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DoubleBackExitCallback;

import com.fenlarex.legal.databinding.ActivityMainBinding;

import java.util.WeakHashMap;

public class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    public BottomTabBar bottomNav;
    /**
     * Last tab actually shown; selectTab puts the bar back on it when login for the profile tab is
     * refused.
     */
    public int currentTabId = R.id.nav_home;
    public static final int NO_PAGE = 0;
    public long lastBackTime;
    public UpdateManager updateManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        View bottomBar = binding.bottomBar.rootView;

        Window window = getWindow();
        // Color 0 makes the status bar fully transparent and -1 makes the nav bar opaque white, so
        // the nav bar gets dark icons (light appearance true) while the status bar keeps light
        // icons.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(-1);

        View decorView = window.getDecorView();
        WindowInsetsControllerCompat sbc = WindowCompat.getInsetsController(window, decorView);
        sbc.setAppearanceLightStatusBars(false);
        sbc.setAppearanceLightNavigationBars(true);

        View navContainer = bottomBar.findViewById(R.id.bottom_nav_container);
        TaggedListener insetsListener = new TaggedListener(navContainer, 21);
        ViewCompat.setOnApplyWindowInsetsListener(bottomBar, insetsListener);
        // Asks for an insets pass now, so the listener runs for the current insets rather than
        // waiting for a later change.
        ViewCompat.requestApplyInsets(bottomBar);

        bottomNav = new BottomTabBar(bottomBar, new TaggedListener(this, 18));

        updateManager = new UpdateManager(this);
        getOnBackPressedDispatcher().addCallback(this, new DoubleBackExitCallback(this));

        // Only on a first creation; after recreation the fragment manager restores the shown
        // fragment itself, and the update check does not repeat.
        if (savedInstanceState == null) {
            showFragment(new ListPagingController());
            bottomNav.setSelectedIndex(R.id.nav_home);
            updateManager.checkUpdate(false);
        }
        Intent startIntent = getIntent();
        if (startIntent != null && startIntent.getBooleanExtra("open_study", false)) {
            // Removing the extra keeps the same intent object from switching to the study tab a
            // second time.
            startIntent.removeExtra("open_study");
            selectTab(R.id.nav_study);
        }

        String pushType = AppSession.takePendingLink(this);
        if (pushType != null) {
            ImageLoader.openLink(this, pushType);
        }
    }

    @Override
    public final void onDestroy() {
        UpdateManager manager = updateManager;
        if (manager != null) {
            // Drops queued handler work and unregisters the download receiver; a throw from
            // unregisterReceiver is swallowed, and the field is cleared so no second attempt is
            // made.
            manager.handler.removeCallbacksAndMessages(null);
            DownloadCompleteReceiver receiver = manager.updateInfo;
            if (receiver != null) {
                try {
                    manager.activity.unregisterReceiver(receiver);
                } catch (Throwable ignored) {}
                manager.updateInfo = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would keep returning the intent that first launched the
        // activity.
        setIntent(intent);
        if (intent != null && intent.getBooleanExtra("open_study", false)) {
            intent.removeExtra("open_study");
            selectTab(R.id.nav_study);
        }

        String pushType = AppSession.takePendingLink(this);
        if (pushType != null) {
            ImageLoader.openLink(this, pushType);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        UpdateManager manager = updateManager;
        // Continue a pending install once installing unknown apps has been allowed.
        if (manager != null && manager.installPending
                && manager.activity.getPackageManager().canRequestPackageInstalls()) {
            // The flag is cleared before installApk so a later resume does not start the same
            // install again.
            manager.installPending = false;
            manager.installApk();
        }

        String pushType = AppSession.takePendingLink(this);
        if (pushType != null) {
            ImageLoader.openLink(this, pushType);
        }
        ViewFinder.onActivityResumed(this);
    }

    /**
     * Any id not listed, such as nav_home, falls through to ListPagingController.
     */
    public static Fragment createFragment(int itemId) {
        if (itemId == R.id.nav_study) return new StudyFragment();
        if (itemId == R.id.nav_consult) return new ChatFragment();
        if (itemId == R.id.nav_profile) return new ProfileFragment();
        return new ListPagingController();
    }

    public final void selectTab(int itemId) {
        if (bottomNav == null) return;
        // When requireLogin returns false, the bar reverts to currentTabId and neither the field
        // nor the fragment changes.
        if (itemId == R.id.nav_profile && !ImageLoader.requireLogin(this,
                new ActivityLauncher(this, itemId, NO_PAGE))) {
            bottomNav.setSelectedIndex(currentTabId);
            return;
        }
        bottomNav.setSelectedIndex(itemId);
        currentTabId = itemId;
        showFragment(createFragment(itemId));
    }

    public final void showFragment(Fragment fragment) {
        // A new fragment replaces whatever the container holds, with no back stack entry; commit
        // applies the swap asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
