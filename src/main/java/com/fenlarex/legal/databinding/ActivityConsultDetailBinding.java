/*
 * Inflates activity_consult_detail and confirms that a long, fixed set of children exists, then
 * returns a binding that holds no fields. The inflate overloads inflate without attaching,
 * optionally add the view to the parent, and call bind. bind checks the ids in a set order inside
 * a labeled block. The first null lookup jumps past the return to code that reads that id's
 * resource name and throws a NullPointerException. When all the ids are found, the root is cast to
 * LinearLayout and a new binding is returned.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityConsultDetailBinding {
  /**
   * Passes no parent, so the view is never attached.
   */
  public static ActivityConsultDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityConsultDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the return value is the layout's own root, which bind needs. The
    // parent only supplies layout params.
    View view = inflater.inflate(R.layout.activity_consult_detail, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * inflate always routes through this method, so if a layout change drops any of these ids, every
   * inflate of this layout fails.
   */
  public static ActivityConsultDetailBinding bind(View rootView) {
    // Each required child is checked in turn; the first missing id is reported below.
    int id;
    missingId: {
      // acceptTimeText is checked first. When several ids are missing, only the earliest one in
      // this sequence is named in the message.
      id = R.id.acceptTimeText;
      TextView acceptTimeText = ViewFinder.findChildViewById(id, rootView);
      if (acceptTimeText == null) {
        break missingId;
      }

      id = R.id.actionGroup;
      LinearLayout actionGroup = ViewFinder.findChildViewById(id, rootView);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.actionMore;
      FrameLayout actionMore = ViewFinder.findChildViewById(id, rootView);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.actionPanelGroup;
      LinearLayout actionPanelGroup = ViewFinder.findChildViewById(id, rootView);
      if (actionPanelGroup == null) {
        break missingId;
      }

      // actionPlus, actionPlusIcon and actionPlusText are checked one after another. For example,
      // dropping only the icon from the layout reports actionPlusIcon.
      id = R.id.actionPlus;
      LinearLayout actionPlus = ViewFinder.findChildViewById(id, rootView);
      if (actionPlus == null) {
        break missingId;
      }

      id = R.id.actionPlusIcon;
      ImageView actionPlusIcon = ViewFinder.findChildViewById(id, rootView);
      if (actionPlusIcon == null) {
        break missingId;
      }

      id = R.id.actionPlusText;
      TextView actionPlusText = ViewFinder.findChildViewById(id, rootView);
      if (actionPlusText == null) {
        break missingId;
      }

      // The reply trio follows the same pattern: each of actionReply, actionReplyIcon and
      // actionReplyText is required on its own.
      id = R.id.actionReply;
      LinearLayout actionReply = ViewFinder.findChildViewById(id, rootView);
      if (actionReply == null) {
        break missingId;
      }

      id = R.id.actionReplyIcon;
      ImageView actionReplyIcon = ViewFinder.findChildViewById(id, rootView);
      if (actionReplyIcon == null) {
        break missingId;
      }

      id = R.id.actionReplyText;
      TextView actionReplyText = ViewFinder.findChildViewById(id, rootView);
      if (actionReplyText == null) {
        break missingId;
      }

      id = R.id.avatarInitial;
      TextView avatarInitial = ViewFinder.findChildViewById(id, rootView);
      if (avatarInitial == null) {
        break missingId;
      }

      id = R.id.charCountText;
      TextView charCountText = ViewFinder.findChildViewById(id, rootView);
      if (charCountText == null) {
        break missingId;
      }

      id = R.id.closedContactText;
      TextView closedContactText = ViewFinder.findChildViewById(id, rootView);
      if (closedContactText == null) {
        break missingId;
      }

      id = R.id.contactIcon;
      TextView contactIcon = ViewFinder.findChildViewById(id, rootView);
      if (contactIcon == null) {
        break missingId;
      }

      // followBadge, hotBadge and hotTag are three distinct ids, and every one must exist.
      id = R.id.followBadge;
      LinearLayout followBadge = ViewFinder.findChildViewById(id, rootView);
      if (followBadge == null) {
        break missingId;
      }

      id = R.id.hotBadge;
      LinearLayout hotBadge = ViewFinder.findChildViewById(id, rootView);
      if (hotBadge == null) {
        break missingId;
      }

      id = R.id.hotTag;
      LinearLayout hotTag = ViewFinder.findChildViewById(id, rootView);
      if (hotTag == null) {
        break missingId;
      }

      id = R.id.jurisdictionTag;
      TextView jurisdictionTag = ViewFinder.findChildViewById(id, rootView);
      if (jurisdictionTag == null) {
        break missingId;
      }

      id = R.id.linkIcon;
      TextView linkIcon = ViewFinder.findChildViewById(id, rootView);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.questionContent;
      LinearLayout questionContent = ViewFinder.findChildViewById(id, rootView);
      if (questionContent == null) {
        break missingId;
      }

      // questionInput is one of two input lookups; statusActions further down is the other.
      id = R.id.questionInput;
      EditText questionInput = ViewFinder.findChildViewById(id, rootView);
      if (questionInput == null) {
        break missingId;
      }

      id = R.id.questionTimeText;
      TextView questionTimeText = ViewFinder.findChildViewById(id, rootView);
      if (questionTimeText == null) {
        break missingId;
      }

      id = R.id.questionUserAvatar;
      LinearLayout questionUserAvatar = ViewFinder.findChildViewById(id, rootView);
      if (questionUserAvatar == null) {
        break missingId;
      }

      id = R.id.questionUserName;
      TextView questionUserName = ViewFinder.findChildViewById(id, rootView);
      if (questionUserName == null) {
        break missingId;
      }

      id = R.id.screenshotIcon;
      FlexboxLayout screenshotIcon = ViewFinder.findChildViewById(id, rootView);
      if (screenshotIcon == null) {
        break missingId;
      }

      // senseCard1 to senseCard3 and senseTitle1 to senseTitle6 are numbered ids, each required on
      // its own. For example, removing senseTitle5 from the layout makes bind throw with that name
      // even though senseTitle6 is present.
      id = R.id.senseCard1;
      LinearLayout senseCard1 = ViewFinder.findChildViewById(id, rootView);
      if (senseCard1 == null) {
        break missingId;
      }

      id = R.id.senseCard2;
      LinearLayout senseCard2 = ViewFinder.findChildViewById(id, rootView);
      if (senseCard2 == null) {
        break missingId;
      }

      id = R.id.senseCard3;
      LinearLayout senseCard3 = ViewFinder.findChildViewById(id, rootView);
      if (senseCard3 == null) {
        break missingId;
      }

      id = R.id.senseTitle1;
      TextView senseTitle1 = ViewFinder.findChildViewById(id, rootView);
      if (senseTitle1 == null) {
        break missingId;
      }

      id = R.id.senseTitle2;
      TextView senseTitle2 = ViewFinder.findChildViewById(id, rootView);
      if (senseTitle2 == null) {
        break missingId;
      }

      id = R.id.senseTitle3;
      TextView senseTitle3 = ViewFinder.findChildViewById(id, rootView);
      if (senseTitle3 == null) {
        break missingId;
      }

      id = R.id.senseTitle4;
      TextView senseTitle4 = ViewFinder.findChildViewById(id, rootView);
      if (senseTitle4 == null) {
        break missingId;
      }

      id = R.id.senseTitle5;
      TextView senseTitle5 = ViewFinder.findChildViewById(id, rootView);
      if (senseTitle5 == null) {
        break missingId;
      }

      id = R.id.senseTitle6;
      TextView senseTitle6 = ViewFinder.findChildViewById(id, rootView);
      if (senseTitle6 == null) {
        break missingId;
      }

      // The three sense layout containers are checked only after every numbered card and title has
      // been found.
      id = R.id.senseTitleLayout;
      LinearLayout senseTitleLayout = ViewFinder.findChildViewById(id, rootView);
      if (senseTitleLayout == null) {
        break missingId;
      }

      id = R.id.senseTypeLayout;
      LinearLayout senseTypeLayout = ViewFinder.findChildViewById(id, rootView);
      if (senseTypeLayout == null) {
        break missingId;
      }

      id = R.id.senseTypeTitleLayout;
      LinearLayout senseTypeTitleLayout = ViewFinder.findChildViewById(id, rootView);
      if (senseTypeTitleLayout == null) {
        break missingId;
      }

      id = R.id.statusActions;
      EditText statusActions = ViewFinder.findChildViewById(id, rootView);
      if (statusActions == null) {
        break missingId;
      }

      id = R.id.statusHintText;
      LinearLayout statusHintText = ViewFinder.findChildViewById(id, rootView);
      if (statusHintText == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other root type throws ClassCastException, but only
      // after every child above has been found.
      LinearLayout statusBar = (LinearLayout) rootView;

      // Holds no view references, so returning it only signals that every id resolved.
      return new ActivityConsultDetailBinding();
    }
    // id still holds the failed id. For example, if statusHintText is the only one missing, id is
    // R.id.statusHintText, and getResourceName turns it into the package-qualified name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
