/*
 * Inflates the fragment_home layout, finds its child views and wraps the ones it keeps in a
 * binding whose fields give callers typed access. The inflate overloads lead to bind, which looks
 * up every required id in a fixed order inside a labeled block. A null from any lookup ends the
 * block, and the id recorded just before it becomes the resource name in a NullPointerException.
 * On success, the root is cast to FrameLayout for the constructor, and badge, which the
 * constructor does not take, is set on the result afterwards.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Fields are public and, apart from badge, final, so each is fixed once the constructor runs.
 */
public final class FragmentHomeBinding {
  /**
   * The layout's root, which bind passes in already cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameHomeAiOverlay;

  @NonNull
  public final LinearLayout homeBottomGape;

  @NonNull
  public final NestedScrollView homeContentScroll;

  @NonNull
  public final RecyclerView homeFuncRecyclerView;

  @NonNull
  public final LinearLayout homeHeader;

  @NonNull
  public final View homeTopGape;

  @NonNull
  public final FrameLayout rootModelViewPager;

  @NonNull
  public final RecyclerView rvRankingSwipe;

  @NonNull
  public final FrameLayout statusBarInsetSpacer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tabBar2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar userAvatar;

  @NonNull
  public final LinearLayout viewFlipper;

  @NonNull
  public final RecyclerView wallpaperGridRecyclerView;
  /**
   * The only mutable field. It is not a constructor parameter, so a binding built directly through
   * the constructor has it null until assigned, while bind always sets it.
   */
  public View badge;

  /**
   * Stores each argument in the field of the same name. Nothing is checked here, so the NonNull
   * contracts rest on the caller, and bind meets them by rejecting null lookups first.
   */
  public FragmentHomeBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout frameHomeAiOverlay, @NonNull final LinearLayout homeBottomGape,
      @NonNull final NestedScrollView homeContentScroll,
      @NonNull final RecyclerView homeFuncRecyclerView, @NonNull final LinearLayout homeHeader,
      @NonNull final View homeTopGape, @NonNull final FrameLayout rootModelViewPager,
      @NonNull final RecyclerView rvRankingSwipe, @NonNull final FrameLayout statusBarInsetSpacer,
      @NonNull final RecyclerView recyclerView, @NonNull final LinearLayout tabBar2,
      @NonNull final TextView titleText, @NonNull final ProgressBar userAvatar,
      @NonNull final LinearLayout viewFlipper,
      @NonNull final RecyclerView wallpaperGridRecyclerView) {
    this.rootView = rootView;
    this.frameHomeAiOverlay = frameHomeAiOverlay;
    this.homeBottomGape = homeBottomGape;
    this.homeContentScroll = homeContentScroll;
    this.homeFuncRecyclerView = homeFuncRecyclerView;
    this.homeHeader = homeHeader;
    this.homeTopGape = homeTopGape;
    this.rootModelViewPager = rootModelViewPager;
    this.rvRankingSwipe = rvRankingSwipe;
    this.statusBarInsetSpacer = statusBarInsetSpacer;
    this.recyclerView = recyclerView;
    this.tabBar2 = tabBar2;
    this.titleText = titleText;
    this.userAvatar = userAvatar;
    this.viewFlipper = viewFlipper;
    this.wallpaperGridRecyclerView = wallpaperGridRecyclerView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is never left to the inflater. The addView below does it only when asked, and then
    // parent must be non-null.
    final View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull final View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Leaving this block any way other than through the return means some lookup failed.
    missingId: {
      id = 2131362445;
      final FrameLayout frameHomeAiOverlay = (FrameLayout) ViewFinder.findChildViewById(2131362445, rootView);
      if (frameHomeAiOverlay == null) {
        break missingId;
      }

      id = 2131362574;
      final LinearLayout headerContainer = (LinearLayout) ViewFinder.findChildViewById(2131362574, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131362575;
      final LinearLayout homeBottomGape = (LinearLayout) ViewFinder.findChildViewById(2131362575, rootView);
      if (homeBottomGape == null) {
        break missingId;
      }

      id = 2131362576;
      final LinearLayout homeBottomNav = (LinearLayout) ViewFinder.findChildViewById(2131362576, rootView);
      if (homeBottomNav == null) {
        break missingId;
      }

      id = 2131362577;
      final NestedScrollView homeContentScroll = (NestedScrollView) ViewFinder.findChildViewById(2131362577, rootView);
      if (homeContentScroll == null) {
        break missingId;
      }

      id = 2131362835;
      final RecyclerView homeFuncRecyclerView = (RecyclerView) ViewFinder.findChildViewById(2131362835, rootView);
      if (homeFuncRecyclerView == null) {
        break missingId;
      }

      id = 2131362836;
      final LinearLayout homeHeader = (LinearLayout) ViewFinder.findChildViewById(2131362836, rootView);
      if (homeHeader == null) {
        break missingId;
      }

      id = 2131362837;
      final MaterialCardView homeRootCard = (MaterialCardView) ViewFinder.findChildViewById(2131362837, rootView);
      if (homeRootCard == null) {
        break missingId;
      }

      id = 2131362938;
      // No cast here, so any view class at this id passes; only the null check applies.
      final View homeTopGape = ViewFinder.findChildViewById(2131362938, rootView);
      if (homeTopGape == null) {
        break missingId;
      }

      id = 2131362939;
      final FrameLayout rootModelViewPager = (FrameLayout) ViewFinder.findChildViewById(2131362939, rootView);
      if (rootModelViewPager == null) {
        break missingId;
      }

      id = 2131363057;
      final RecyclerView rvRankingSwipe = (RecyclerView) ViewFinder.findChildViewById(2131363057, rootView);
      if (rvRankingSwipe == null) {
        break missingId;
      }

      id = 2131363058;
      // Must be present, but the lookup result is not kept.
      if ((LinearLayout) ViewFinder.findChildViewById(2131363058, rootView) == null) {
        break missingId;
      }

      id = 2131363063;
      final FrameLayout statusBarInsetSpacer = (FrameLayout) ViewFinder.findChildViewById(2131363063, rootView);
      if (statusBarInsetSpacer == null) {
        break missingId;
      }

      id = 2131363224;
      final RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131363224, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363225;
      final LinearLayout tabBar2 = (LinearLayout) ViewFinder.findChildViewById(2131363225, rootView);
      if (tabBar2 == null) {
        break missingId;
      }

      id = 2131363226;
      final TextView titleText = (TextView) ViewFinder.findChildViewById(2131363226, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363227;
      final ProgressBar userAvatar = (ProgressBar) ViewFinder.findChildViewById(2131363227, rootView);
      if (userAvatar == null) {
        break missingId;
      }

      id = 2131363228;
      final MaterialCardView userCard = (MaterialCardView) ViewFinder.findChildViewById(2131363228, rootView);
      if (userCard == null) {
        break missingId;
      }

      id = 2131363259;
      final LinearLayout viewFlipper = (LinearLayout) ViewFinder.findChildViewById(2131363259, rootView);
      if (viewFlipper == null) {
        break missingId;
      }

      id = 2131363277;
      final RecyclerView wallpaperGridRecyclerView = (RecyclerView) ViewFinder.findChildViewById(2131363277, rootView);
      if (wallpaperGridRecyclerView == null) {
        break missingId;
      }

      // Unlike the others, this id comes from the R class, and the same variable feeds the lookup,
      // so the recorded id and the lookup cannot drift apart.
      id = R.id.badge;
      final View badge = ViewFinder.findChildViewById(id, rootView);
      if (badge == null) {
        break missingId;
      }
      // The cast of rootView throws ClassCastException if the layout root is not a FrameLayout.
      // The argument order must match the constructor's parameter list, because several
      // neighbouring parameters share a type and a swap would still compile.
      final FragmentHomeBinding result = new FragmentHomeBinding((FrameLayout) rootView, frameHomeAiOverlay, homeBottomGape,
          homeContentScroll, homeFuncRecyclerView, homeHeader, homeTopGape, rootModelViewPager,
          rvRankingSwipe, statusBarInsetSpacer, recyclerView, tabBar2, titleText, userAvatar,
          viewFlipper, wallpaperGridRecyclerView);
      // Assigned after construction because the constructor has no badge parameter; skipping this
      // would leave badge null.
      result.badge = badge;
      return result;
    }
    // For example, if every lookup up to statusBarInsetSpacer succeeds but that one returns null,
    // id still holds its id. Only that view is reported, and later views are never checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
