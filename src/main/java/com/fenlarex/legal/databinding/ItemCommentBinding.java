package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.common.ThreadLineView;

public final class ItemCommentBinding {
  /**
   * This is the child under R.id.footerView. bind constructs the binding only after finding it, so
   * it is never null here.
   */
  public final View footerView;

  public ItemCommentBinding(View footerView) {
    this.footerView = footerView;
  }

  public static ItemCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false lets the parent contribute layout params only. A true attachToParent
    // then adds the view by hand, which requires a non-null parent.
    View view = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemCommentBinding bind(View rootView) {
    int id;
    missingId: {
      // The id is used exactly as written, and the layout must declare the same name for this
      // lookup to succeed.
      id = R.id.authorTagj;
      LinearLayout authorTagj = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (authorTagj == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ImageView avatarView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.childCommentContent;
      // The cast and the null test split across two lines here but behave like every other lookup:
      // a wrong type throws, and null breaks out.
      LinearLayout childCommentContent =
          (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (childCommentContent == null) {
        break missingId;
      }

      id = R.id.childContentView;
      LinearLayout childContentView = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (childContentView == null) {
        break missingId;
      }

      id = R.id.commentContent;
      TextView commentContent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentTime;
      TextView commentTime = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.commentName;
      TextView commentName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.likeWrap;
      LinearLayout likeWrap = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (likeWrap == null) {
        break missingId;
      }

      id = R.id.feeTag;
      ImageView feeTag = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (feeTag == null) {
        break missingId;
      }

      id = R.id.likeAnimateImg;
      ImageView likeAnimateImg = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (likeAnimateImg == null) {
        break missingId;
      }

      id = R.id.likeText;
      TextView likeText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.onlyMyBtn;
      LinearLayout onlyMyBtn = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (onlyMyBtn == null) {
        break missingId;
      }

      id = R.id.lockNameTag;
      ImageView lockNameTag = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (lockNameTag == null) {
        break missingId;
      }

      id = R.id.parentCommentAuthor;
      // Both parentCommentAuthor and userInfoLayout are cast to the app's ThreadLineView. The
      // layout must use that class for both ids, or the cast fails with ClassCastException.
      ThreadLineView parentCommentAuthor =
          (ThreadLineView) ViewFinder.findChildViewById(id, rootView);
      if (parentCommentAuthor == null) {
        break missingId;
      }

      id = R.id.onlyAuthorText;
      TextView onlyAuthorText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (onlyAuthorText == null) {
        break missingId;
      }

      id = R.id.replyCount;
      LinearLayout replyCount = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.onlyMyLockIcon;
      ImageView onlyMyLockIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (onlyMyLockIcon == null) {
        break missingId;
      }

      id = R.id.onlyMyText;
      TextView onlyMyText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (onlyMyText == null) {
        break missingId;
      }

      id = R.id.parentCommentContent;
      TextView parentCommentContent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (parentCommentContent == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      ThreadLineView userInfoLayout = (ThreadLineView) ViewFinder.findChildViewById(id, rootView);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (userName == null) {
        break missingId;
      }

      id = R.id.footerView;
      // This is a plain View lookup, so any widget type under this id is accepted before it
      // becomes the binding's only field.
      View footerView = ViewFinder.findChildViewById(id, rootView);
      if (footerView == null) {
        break missingId;
      }

      // pinnedTag is checked after footerView, so a layout missing both reports footerView.
      // pinnedTag is named only when everything before it was found.
      id = R.id.pinnedTag;
      LinearLayout pinnedTag = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (pinnedTag == null) {
        break missingId;
      }

      // The root cast runs last, after all twenty-three lookups, so a missing child is always
      // reported before a wrong root type.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemCommentBinding(footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
