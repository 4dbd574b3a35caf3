/*
 * Binding for the article-detail screen, and the only binding here that keeps references. bind
 * looks up 23 child ids in order and binds the comment bar, expanded comment panel and fullscreen
 * overlay through their own binding classes. It passes the 22 results it keeps, plus the root cast
 * to FrameLayout, to the constructor, which stores them in final fields. A missing view ends the
 * chain with a NullPointerException naming that id, so callers get either a fully populated
 * binding or none.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

public final class ActivityArticleDetailBinding {
  /**
   * The inflated root; getRoot returns this same object.
   */
  public final FrameLayout root;
  
  public final LinearLayout actionBar;
  
  public final TextView authorText;
  
  /**
   * Sub-binding built from the view found at its include id, not a plain view.
   */
  public final IncludeArticleCommentBarBinding commentBar;
  
  public final RecyclerView commentList;
  
  public final IncludeArticleCommentExpandedPanelBinding commentPanel;
  
  public final LinearLayout contentLayout;
  
  public final TextView countText;
  
  public final TextView dateText;
  
  public final LinearLayout emptyLayout;
  
  public final ImageView image;
  
  public final OverlayArticleCommentFullscreenBinding fullscreenOverlay;
  
  public final LinearLayout footerLayout;
  
  public final TextView footerText;
  
  public final RecyclerView relatedList;
  
  public final NestedScrollView scrollView;
  
  public final View spacer;
  
  public final TextView sourceText;
  
  public final TextView summaryText;
  
  public final ChipGroup tagGroup;
  
  public final LinearLayout tagLayout;
  
  public final TextView titleText;
  
  public final WebView webView;
  
  /**
   * Parameter order follows the lookup order in bind, not the field order; many parameters share a
   * type, so a swapped argument would still compile and bind the wrong view.
   */
  public ActivityArticleDetailBinding(FrameLayout root, ImageView image, WebView webView, IncludeArticleCommentBarBinding commentBar, TextView titleText, View spacer, IncludeArticleCommentExpandedPanelBinding commentPanel, OverlayArticleCommentFullscreenBinding fullscreenOverlay, RecyclerView commentList, LinearLayout actionBar, LinearLayout contentLayout, LinearLayout tagLayout, LinearLayout emptyLayout, TextView authorText, TextView dateText, TextView sourceText, RecyclerView relatedList, NestedScrollView scrollView, TextView summaryText, ChipGroup tagGroup, TextView countText, LinearLayout footerLayout, TextView footerText) {
    this.root = root;
    this.image = image;
    this.webView = webView;
    this.commentBar = commentBar;
    this.titleText = titleText;
    this.spacer = spacer;
    this.commentPanel = commentPanel;
    this.fullscreenOverlay = fullscreenOverlay;
    this.commentList = commentList;
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.tagLayout = tagLayout;
    this.emptyLayout = emptyLayout;
    this.authorText = authorText;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.relatedList = relatedList;
    this.scrollView = scrollView;
    this.summaryText = summaryText;
    this.tagGroup = tagGroup;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }
  
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * attachToParent true with a null parent would throw at addView; the root is attached before
   * bind, so it stays attached even if bind then throws.
   */
  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558430, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  public static ActivityArticleDetailBinding bind(View rootView) {
    // id is reassigned before each lookup so the fall-through at the end reports the lookup that
    // failed.
    int id = 2131361904;
    ImageView image = (ImageView)ViewFinder.findChildViewById(id, rootView);
    if (image != null) {
      id = 2131361905;
      WebView webView = (WebView)ViewFinder.findChildViewById(id, rootView);
      if (webView != null) {
        id = 2131361906;
        View commentBarView = ViewFinder.findChildViewById(id, rootView);
        if (commentBarView != null) {
          // The included bar is bound as soon as its view is found; if that nested bind throws,
          // its own exception leaves here and the remaining lookups never run.
          IncludeArticleCommentBarBinding commentBar = IncludeArticleCommentBarBinding.bind(commentBarView);
          id = 2131361907;
          TextView title = (TextView)ViewFinder.findChildViewById(id, rootView);
          if (title != null) {
            id = 2131361908;
            // Looked up as a plain View with no cast, so any view type passes this check.
            View spacer = ViewFinder.findChildViewById(id, rootView);
            if (spacer != null) {
              id = 2131361909;
              View commentPanelView = ViewFinder.findChildViewById(id, rootView);
              if (commentPanelView != null) {
                IncludeArticleCommentExpandedPanelBinding commentPanel = IncludeArticleCommentExpandedPanelBinding.bind(commentPanelView);
                id = 2131361910;
                View overlayView = ViewFinder.findChildViewById(id, rootView);
                if (overlayView != null) {
                  // The overlay is bound the same way and is stored as fullscreenOverlay.
                  OverlayArticleCommentFullscreenBinding overlay = OverlayArticleCommentFullscreenBinding.bind(overlayView);
                  id = 2131361911;
                  RecyclerView commentList = (RecyclerView)ViewFinder.findChildViewById(id, rootView);
                  if (commentList != null) {
                    id = 2131361912;
                    LinearLayout actionBar = (LinearLayout)ViewFinder.findChildViewById(id, rootView);
                    if (actionBar != null) {
                      id = 2131361913;
                      LinearLayout contentLayout = (LinearLayout)ViewFinder.findChildViewById(id, rootView);
                      if (contentLayout != null) {
                        id = 2131361914;
                        LinearLayout tagLayout = (LinearLayout)ViewFinder.findChildViewById(id, rootView);
                        if (tagLayout != null) {
                          id = 2131361915;
                          LinearLayout emptyLayout = (LinearLayout)ViewFinder.findChildViewById(id, rootView);
                          if (emptyLayout != null) {
                            id = 2131361916;
                            // This LinearLayout must exist but is not kept; no field holds it,
                            // which is why 23 lookups yield 22 stored results.
                            if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
                              id = 2131361917;
                              TextView author = (TextView)ViewFinder.findChildViewById(id, rootView);
                              if (author != null) {
                                id = 2131361918;
                                TextView date = (TextView)ViewFinder.findChildViewById(id, rootView);
                                if (date != null) {
                                  id = 2131361919;
                                  TextView source = (TextView)ViewFinder.findChildViewById(id, rootView);
                                  if (source != null) {
                                    id = 2131361920;
                                    RecyclerView relatedList = (RecyclerView)ViewFinder.findChildViewById(id, rootView);
                                    if (relatedList != null) {
                                      id = 2131361921;
                                      NestedScrollView scroll = (NestedScrollView)ViewFinder.findChildViewById(id, rootView);
                                      if (scroll != null) {
                                        id = 2131361922;
                                        TextView summary = (TextView)ViewFinder.findChildViewById(id, rootView);
                                        if (summary != null) {
                                          id = 2131361923;
                                          ChipGroup tagGroup = (ChipGroup)ViewFinder.findChildViewById(id, rootView);
                                          if (tagGroup != null) {
                                            id = 2131361924;
                                            TextView count = (TextView)ViewFinder.findChildViewById(id, rootView);
                                            if (count != null) {
                                              id = 2131361925;
                                              LinearLayout footerBar = (LinearLayout)ViewFinder.findChildViewById(id, rootView);
                                              if (footerBar != null) {
                                                id = 2131361926;
                                                TextView footer = (TextView)ViewFinder.findChildViewById(id, rootView);
                                                // Only when all 23 lookups are non-null is the
                                                // binding built; the root cast throws
                                                // ClassCastException if the layout root is not a
                                                // FrameLayout.
                                                if (footer != null)
                                                  return new ActivityArticleDetailBinding((FrameLayout)rootView, image, webView, commentBar, title, spacer, commentPanel, overlay, commentList, actionBar, contentLayout, tagLayout, emptyLayout, author, date, source, relatedList, scroll, summary, tagGroup, count, footerBar, footer); 
                                              } 
                                            } 
                                          } 
                                        } 
                                      } 
                                    } 
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Any null lookup skips every return and lands here with id still set to that view; a missing
    // count text (2131361924), for example, puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
