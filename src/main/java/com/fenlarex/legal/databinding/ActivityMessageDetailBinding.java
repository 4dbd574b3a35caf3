/*
 * Inflates the message-detail layout, or binds an existing root, and requires nineteen children
 * before it returns a binding. The inflate overloads hand their root to bind after an optional
 * attachment. bind checks the IDs in ascending numeric order, which does not follow the order of
 * the view names. It stops at the first null result and throws a NullPointerException that names
 * that resource.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ActivityMessageDetailBinding {
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the next step. A given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    // A true flag requires a non-null parent, which receives the root before binding starts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it always names the child that came back null.
    int id;
    // A break from anywhere in this block skips every remaining lookup and goes straight to the
    // throw.
    missingId: {
      id = 2131362279;
      FrameLayout backButton = ViewFinder.findChildViewById(2131362279, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362280;
      TextView contentText = ViewFinder.findChildViewById(2131362280, rootView);
      if (contentText == null) {
        break missingId;
      }

      id = 2131362281;
      LinearLayout copyText = ViewFinder.findChildViewById(2131362281, rootView);
      if (copyText == null) {
        break missingId;
      }

      id = 2131362282;
      TextView createDate = ViewFinder.findChildViewById(2131362282, rootView);
      if (createDate == null) {
        break missingId;
      }

      id = 2131362283;
      LinearLayout deleteTip = ViewFinder.findChildViewById(2131362283, rootView);
      if (deleteTip == null) {
        break missingId;
      }

      id = 2131362284;
      LinearLayout detailDataLayout = ViewFinder.findChildViewById(2131362284, rootView);
      if (detailDataLayout == null) {
        break missingId;
      }

      id = 2131362285;
      TextView endDate = ViewFinder.findChildViewById(2131362285, rootView);
      if (endDate == null) {
        break missingId;
      }

      id = 2131362286;
      // detailLayout is checked after endDate and before detailIdentityImg, because the sequence
      // follows the numeric IDs rather than grouping the views by name.
      LinearLayout detailLayout = ViewFinder.findChildViewById(2131362286, rootView);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131362287;
      ImageView detailIdentityImg = ViewFinder.findChildViewById(2131362287, rootView);
      if (detailIdentityImg == null) {
        break missingId;
      }

      id = 2131362288;
      // In this layout both menuDialogContent and menuDialogFooter must be FrameLayouts, while the
      // law-detail binding expects its footer to be a LinearLayout.
      FrameLayout menuDialogContent = ViewFinder.findChildViewById(2131362288, rootView);
      if (menuDialogContent == null) {
        break missingId;
      }

      id = 2131362289;
      FrameLayout menuDialogFooter = ViewFinder.findChildViewById(2131362289, rootView);
      if (menuDialogFooter == null) {
        break missingId;
      }

      id = 2131362290;
      LinearLayout menuDialog = ViewFinder.findChildViewById(2131362290, rootView);
      if (menuDialog == null) {
        break missingId;
      }

      id = 2131362291;
      TextView messageSource = ViewFinder.findChildViewById(2131362291, rootView);
      if (messageSource == null) {
        break missingId;
      }

      id = 2131362292;
      TextView messageTitle = ViewFinder.findChildViewById(2131362292, rootView);
      if (messageTitle == null) {
        break missingId;
      }

      id = 2131362293;
      TextView messageType = ViewFinder.findChildViewById(2131362293, rootView);
      if (messageType == null) {
        break missingId;
      }

      id = 2131362294;
      // Four tip TextViews follow, and each one is required. A missing one fails the bind as
      // surely as a missing title.
      TextView menuDialogTip1 = ViewFinder.findChildViewById(2131362294, rootView);
      if (menuDialogTip1 == null) {
        break missingId;
      }

      id = 2131362295;
      TextView menuDialogTip2 = ViewFinder.findChildViewById(2131362295, rootView);
      if (menuDialogTip2 == null) {
        break missingId;
      }

      id = 2131362296;
      TextView menuDialogTipBig = ViewFinder.findChildViewById(2131362296, rootView);
      if (menuDialogTipBig == null) {
        break missingId;
      }

      id = 2131362297;
      // Example: if the eighteen earlier lookups succeed and this one returns null, id holds
      // 2131362297, and the exception names this view.
      TextView menuDialogTipSmall = ViewFinder.findChildViewById(2131362297, rootView);
      if (menuDialogTipSmall == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new ActivityMessageDetailBinding();
    }
    // This line is reached only through a break, so id always holds an ID that was set inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message ends with the resource name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
