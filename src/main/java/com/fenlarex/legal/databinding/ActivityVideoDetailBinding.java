/*
 * Binds the video-detail screen layout. inflate builds R.layout.activity_video_detail and passes
 * its root to bind, which looks up every required child by id in a fixed order and throws on the
 * first one not found. Three children are included sub-layouts, and bind wraps each one in its own
 * binding by calling that type's bind on the found view. The root and fifty children go to the
 * constructor and into final fields. Nine more views are looked up afterwards and written into
 * mutable public fields on the finished object before it is returned.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.common.VideoStretchLayout;
import com.google.android.material.chip.ChipGroup;

/**
 * Instances come from bind, either directly or through inflate. The final fields are fixed at
 * construction, while the nine fields declared without final are filled in by bind right after
 * construction.
 */
public final class ActivityVideoDetailBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Holds a binding for an included sub-layout rather than a raw view. The sub-layout's own
   * children are reached through it, and bind creates it from the view found at R.id.commentBar.
   */
  @NonNull
  public final IncludeArticleCommentBarBinding commentBar;

  @NonNull
  public final LinearLayout commentBarLayout;

  @NonNull
  public final View commentDivider;

  /**
   * Also a nested binding, built by bind from the view at R.id.expandedCommentPanel.
   */
  @NonNull
  public final IncludeArticleCommentExpandedPanelBinding expandedCommentPanel;

  /**
   * Nested binding for the full-screen comment overlay, built by bind from the view at
   * R.id.fullscreenCommentOverlay.
   */
  @NonNull
  public final OverlayArticleCommentFullscreenBinding fullscreenCommentOverlay;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final ImageView followIcon;

  /**
   * Media3 PlayerView found in the layout. This class only exposes it and sets no player on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final LinearLayout relatedLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final VideoStretchLayout stretchLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout relatedHeaderLayout;

  @NonNull
  public final View relatedDivider;

  @NonNull
  public final TextView relatedTitleText;

  @NonNull
  public final ChipGroup tagChips;

  @NonNull
  public final TextView publishTimeText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView favoriteCountText;
  public TextView categoryText;
  public TextView commentFooterText;
  public View controlsOverlay;
  public View expandedInfo;
  public LinearLayout highlightsLayout;
  public TextView positionText;
  public View replayOverlay;
  public TextView summaryText;
  public View topControls;

  /**
   * Stores each argument as given and does no lookup of its own. Every argument should come from
   * the same inflated tree, which is what bind passes.
   */
  public ActivityVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playerContainer, @NonNull TextView titleText,
      @NonNull IncludeArticleCommentBarBinding commentBar,
      @NonNull LinearLayout commentBarLayout, @NonNull View commentDivider,
      @NonNull IncludeArticleCommentExpandedPanelBinding expandedCommentPanel,
      @NonNull OverlayArticleCommentFullscreenBinding fullscreenCommentOverlay,
      @NonNull RecyclerView commentList, @NonNull TextView commentCountText,
      @NonNull LinearLayout sortLayout, @NonNull TextView sortText,
      @NonNull LinearLayout likeLayout, @NonNull ImageView likeIcon,
      @NonNull LinearLayout favoriteLayout, @NonNull ImageView favoriteIcon,
      @NonNull ImageView shareIcon, @NonNull LinearLayout shareLayout,
      @NonNull LinearLayout downloadLayout, @NonNull LinearLayout moreLayout,
      @NonNull TextView moreText, @NonNull LinearLayout authorLayout,
      @NonNull TextView authorName, @NonNull ImageView authorAvatar,
      @NonNull ImageView followIcon, @NonNull PlayerView playerView,
      @NonNull FrameLayout overlayContainer, @NonNull TextView durationText,
      @NonNull LinearLayout progressLayout, @NonNull TextView currentTimeText,
      @NonNull TextView totalTimeText, @NonNull RecyclerView relatedList,
      @NonNull LinearLayout relatedLayout, @NonNull NestedScrollView scrollView,
      @NonNull SeekBar seekBar, @NonNull LinearLayout controlsLayout,
      @NonNull VideoStretchLayout stretchLayout, @NonNull LinearLayout tagsLayout,
      @NonNull View descriptionDivider, @NonNull TextView descriptionText,
      @NonNull LinearLayout relatedHeaderLayout, @NonNull View relatedDivider,
      @NonNull TextView relatedTitleText, @NonNull ChipGroup tagChips,
      @NonNull TextView publishTimeText, @NonNull ImageView moreIcon,
      @NonNull LinearLayout bottomBarLayout, @NonNull TextView viewCountText,
      @NonNull TextView likeCountText, @NonNull TextView shareCountText,
      @NonNull TextView favoriteCountText) {
    // Field order here mirrors the parameter list. Many parameters share a type, so two swapped
    // arguments of the same type would still compile; the argument order in bind is what keeps
    // each view in its right field.
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.titleText = titleText;
    // commentBar and the two other included layouts are stored as their bindings, not as the root
    // views of the included layouts.
    this.commentBar = commentBar;
    this.commentBarLayout = commentBarLayout;
    this.commentDivider = commentDivider;
    this.expandedCommentPanel = expandedCommentPanel;
    this.fullscreenCommentOverlay = fullscreenCommentOverlay;
    this.commentList = commentList;
    this.commentCountText = commentCountText;
    this.sortLayout = sortLayout;
    this.sortText = sortText;
    this.likeLayout = likeLayout;
    this.likeIcon = likeIcon;
    this.favoriteLayout = favoriteLayout;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.shareLayout = shareLayout;
    this.downloadLayout = downloadLayout;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.authorAvatar = authorAvatar;
    this.followIcon = followIcon;
    this.playerView = playerView;
    this.overlayContainer = overlayContainer;
    this.durationText = durationText;
    this.progressLayout = progressLayout;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.relatedList = relatedList;
    this.relatedLayout = relatedLayout;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.controlsLayout = controlsLayout;
    this.stretchLayout = stretchLayout;
    this.tagsLayout = tagsLayout;
    this.descriptionDivider = descriptionDivider;
    this.descriptionText = descriptionText;
    this.relatedHeaderLayout = relatedHeaderLayout;
    this.relatedDivider = relatedDivider;
    this.relatedTitleText = relatedTitleText;
    this.tagChips = tagChips;
    this.publishTimeText = publishTimeText;
    this.moreIcon = moreIcon;
    this.bottomBarLayout = bottomBarLayout;
    this.viewCountText = viewCountText;
    this.likeCountText = likeCountText;
    this.shareCountText = shareCountText;
    this.favoriteCountText = favoriteCountText;
  }

  /**
   * Returns the FrameLayout that bind received and cast, which is the top of the inflated tree.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false here. A non-null parent still
    // provides layout params, and the actual attach happens through addView below.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it is the id that was not found, which the
    // code below the block reports.
    int id;
    // Every lookup inside this labeled block breaks out on null. The block returns only when all
    // fifty-nine child lookups succeed, so any path that reaches the lines after it ends in the
    // exception.
    missingId: {
      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewFinder.findChildViewById(id, rootView);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.commentBar;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // children comes from the nested binding built next.
      View commentBar = ViewFinder.findChildViewById(id, rootView);
      if (commentBar == null) {
        break missingId;
      }
      // The nested bind runs straight after the null check and before any later lookup. An
      // exception from it propagates out of this method, so no later id is checked in that case.
      IncludeArticleCommentBarBinding binding_commentBar = IncludeArticleCommentBarBinding.bind(commentBar);

      id = R.id.commentBarLayout;
      LinearLayout commentBarLayout = ViewFinder.findChildViewById(id, rootView);
      if (commentBarLayout == null) {
        break missingId;
      }

      id = R.id.commentDivider;
      View commentDivider = ViewFinder.findChildViewById(id, rootView);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.expandedCommentPanel;
      View expandedCommentPanel = ViewFinder.findChildViewById(id, rootView);
      if (expandedCommentPanel == null) {
        break missingId;
      }
      // Same pattern as the comment bar: check that the included view exists, then bind it as its
      // own layout.
      IncludeArticleCommentExpandedPanelBinding binding_expandedCommentPanel = IncludeArticleCommentExpandedPanelBinding.bind(expandedCommentPanel);

      id = R.id.fullscreenCommentOverlay;
      View fullscreenCommentOverlay = ViewFinder.findChildViewById(id, rootView);
      if (fullscreenCommentOverlay == null) {
        break missingId;
      }
      // Third and last included layout; after this, every remaining lookup yields a plain view
      // stored directly.
      OverlayArticleCommentFullscreenBinding binding_fullscreenCommentOverlay = OverlayArticleCommentFullscreenBinding.bind(fullscreenCommentOverlay);

      // Lookups run in this fixed order. Reordering them changes which id is reported when several
      // are missing, but not the result when all are present.
      id = R.id.commentList;
      RecyclerView commentList = ViewFinder.findChildViewById(id, rootView);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.commentCountText;
      TextView commentCountText = ViewFinder.findChildViewById(id, rootView);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewFinder.findChildViewById(id, rootView);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortText;
      TextView sortText = ViewFinder.findChildViewById(id, rootView);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = ViewFinder.findChildViewById(id, rootView);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewFinder.findChildViewById(id, rootView);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.favoriteLayout;
      LinearLayout favoriteLayout = ViewFinder.findChildViewById(id, rootView);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewFinder.findChildViewById(id, rootView);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewFinder.findChildViewById(id, rootView);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewFinder.findChildViewById(id, rootView);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      LinearLayout downloadLayout = ViewFinder.findChildViewById(id, rootView);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewFinder.findChildViewById(id, rootView);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = ViewFinder.findChildViewById(id, rootView);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.authorLayout;
      LinearLayout authorLayout = ViewFinder.findChildViewById(id, rootView);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewFinder.findChildViewById(id, rootView);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorAvatar;
      ImageView authorAvatar = ViewFinder.findChildViewById(id, rootView);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.followIcon;
      ImageView followIcon = ViewFinder.findChildViewById(id, rootView);
      if (followIcon == null) {
        break missingId;
      }

      // The player surface is required like every other view here; a layout variant without
      // R.id.playerView makes bind throw.
      id = R.id.playerView;
      PlayerView playerView = ViewFinder.findChildViewById(id, rootView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewFinder.findChildViewById(id, rootView);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewFinder.findChildViewById(id, rootView);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewFinder.findChildViewById(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.currentTimeText;
      TextView currentTimeText = ViewFinder.findChildViewById(id, rootView);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.totalTimeText;
      TextView totalTimeText = ViewFinder.findChildViewById(id, rootView);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.relatedList;
      RecyclerView relatedList = ViewFinder.findChildViewById(id, rootView);
      if (relatedList == null) {
        break missingId;
      }

      id = R.id.relatedLayout;
      LinearLayout relatedLayout = ViewFinder.findChildViewById(id, rootView);
      if (relatedLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewFinder.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewFinder.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewFinder.findChildViewById(id, rootView);
      if (controlsLayout == null) {
        break missingId;
      }

      // VideoStretchLayout is a project view type. It is found by id like the platform widgets,
      // and this class uses it only as a stored reference.
      id = R.id.stretchLayout;
      VideoStretchLayout stretchLayout = ViewFinder.findChildViewById(id, rootView);
      if (stretchLayout == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewFinder.findChildViewById(id, rootView);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.descriptionDivider;
      View descriptionDivider = ViewFinder.findChildViewById(id, rootView);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewFinder.findChildViewById(id, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.relatedHeaderLayout;
      LinearLayout relatedHeaderLayout = ViewFinder.findChildViewById(id, rootView);
      if (relatedHeaderLayout == null) {
        break missingId;
      }

      id = R.id.relatedDivider;
      View relatedDivider = ViewFinder.findChildViewById(id, rootView);
      if (relatedDivider == null) {
        break missingId;
      }

      id = R.id.relatedTitleText;
      TextView relatedTitleText = ViewFinder.findChildViewById(id, rootView);
      if (relatedTitleText == null) {
        break missingId;
      }

      // tagChips is a Material ChipGroup. This class only stores the reference and adds no chips
      // to it.
      id = R.id.tagChips;
      ChipGroup tagChips = ViewFinder.findChildViewById(id, rootView);
      if (tagChips == null) {
        break missingId;
      }

      id = R.id.publishTimeText;
      TextView publishTimeText = ViewFinder.findChildViewById(id, rootView);
      if (publishTimeText == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewFinder.findChildViewById(id, rootView);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.bottomBarLayout;
      LinearLayout bottomBarLayout = ViewFinder.findChildViewById(id, rootView);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.viewCountText;
      TextView viewCountText = ViewFinder.findChildViewById(id, rootView);
      if (viewCountText == null) {
        break missingId;
      }

      id = R.id.likeCountText;
      TextView likeCountText = ViewFinder.findChildViewById(id, rootView);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.shareCountText;
      TextView shareCountText = ViewFinder.findChildViewById(id, rootView);
      if (shareCountText == null) {
        break missingId;
      }

      // Last of the views passed to the constructor; the lookups that follow feed the nine mutable
      // fields.
      id = R.id.favoriteCountText;
      TextView favoriteCountText = ViewFinder.findChildViewById(id, rootView);
      if (favoriteCountText == null) {
        break missingId;
      }

      // These nine lookups are as strict as the earlier ones. A null still breaks out and throws,
      // even though the fields they fill are not final.
      id = R.id.categoryText;
      final TextView categoryText = ViewFinder.findChildViewById(id, rootView);
      if (categoryText == null) {
        break missingId;
      }
      id = R.id.commentFooterText;
      final TextView commentFooterText = ViewFinder.findChildViewById(id, rootView);
      if (commentFooterText == null) {
        break missingId;
      }
      id = R.id.controlsOverlay;
      final View controlsOverlay = ViewFinder.findChildViewById(id, rootView);
      if (controlsOverlay == null) {
        break missingId;
      }
      id = R.id.expandedInfo;
      final View expandedInfo = ViewFinder.findChildViewById(id, rootView);
      if (expandedInfo == null) {
        break missingId;
      }
      id = R.id.highlightsLayout;
      final LinearLayout highlightsLayout = ViewFinder.findChildViewById(id, rootView);
      if (highlightsLayout == null) {
        break missingId;
      }
      id = R.id.positionText;
      final TextView positionText = ViewFinder.findChildViewById(id, rootView);
      if (positionText == null) {
        break missingId;
      }
      id = R.id.replayOverlay;
      final View replayOverlay = ViewFinder.findChildViewById(id, rootView);
      if (replayOverlay == null) {
        break missingId;
      }
      id = R.id.summaryText;
      final TextView summaryText = ViewFinder.findChildViewById(id, rootView);
      if (summaryText == null) {
        break missingId;
      }
      id = R.id.topControls;
      final View topControls = ViewFinder.findChildViewById(id, rootView);
      if (topControls == null) {
        break missingId;
      }
      // rootView is cast to FrameLayout only here, after all fifty-nine lookups succeed; a root of
      // another type throws ClassCastException.
      final ActivityVideoDetailBinding result = new ActivityVideoDetailBinding((FrameLayout) rootView, playerContainer, titleText,
          binding_commentBar, commentBarLayout, commentDivider, binding_expandedCommentPanel,
          binding_fullscreenCommentOverlay, commentList, commentCountText, sortLayout, sortText,
          likeLayout, likeIcon, favoriteLayout, favoriteIcon, shareIcon, shareLayout, downloadLayout,
          moreLayout, moreText, authorLayout, authorName, authorAvatar, followIcon, playerView,
          overlayContainer, durationText, progressLayout, currentTimeText, totalTimeText,
          relatedList, relatedLayout, scrollView, seekBar, controlsLayout, stretchLayout,
          tagsLayout, descriptionDivider, descriptionText, relatedHeaderLayout, relatedDivider,
          relatedTitleText, tagChips, publishTimeText, moreIcon, bottomBarLayout, viewCountText,
          likeCountText, shareCountText, favoriteCountText);
      // These fields are assigned after construction but before the return, so a binding obtained
      // from bind always has them set.
      result.categoryText = categoryText;
      result.commentFooterText = commentFooterText;
      result.controlsOverlay = controlsOverlay;
      result.expandedInfo = expandedInfo;
      result.highlightsLayout = highlightsLayout;
      result.positionText = positionText;
      result.replayOverlay = replayOverlay;
      result.summaryText = summaryText;
      result.topControls = topControls;
      // Returned only after all nine extra fields are written; an instance built with the
      // constructor alone leaves them null.
      return result;
    }
    // For example, if every view up to shareCountText is found but favoriteCountText is not, id
    // still holds R.id.favoriteCountText and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
