/*
 * Inflates activity_checkin and verifies that a fixed set of children exists, then returns a
 * binding object with no fields of its own. Either inflate overload inflates without attaching,
 * optionally adds the view to the parent, and then calls bind. bind tests each id in order inside
 * a labeled block. A null lookup breaks out to code that resolves that id's resource name and
 * throws a NullPointerException. On success, bind casts the root to FrameLayout and returns a new
 * binding.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCheckinBinding {
  /**
   * Uses no parent and no attach, so the returned binding's layout sits detached.
   */
  public static ActivityCheckinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCheckinBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root rather than the parent,
    // and that root is what bind must receive.
    View view = inflater.inflate(R.layout.activity_checkin, parent, false);
    // Attaching is done by hand here. If the flag is true and parent is null, addView throws.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Every inflate goes through this method, so if a layout edit drops any id checked here, every
   * inflate of this layout fails.
   */
  public static ActivityCheckinBinding bind(View rootView) {
    // Each required child is checked in turn; the first missing id is reported below.
    int id;
    missingId: {
      // avatarView is checked first. When several ids are missing, only the one earliest in this
      // sequence is named.
      id = R.id.avatarView;
      ImageView avatarView = ViewFinder.findChildViewById(id, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.calendarGrid;
      RecyclerView calendarGrid = ViewFinder.findChildViewById(id, rootView);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.calendarMonthText;
      TextView calendarMonthText = ViewFinder.findChildViewById(id, rootView);
      if (calendarMonthText == null) {
        break missingId;
      }

      id = R.id.calendarView;
      FrameLayout calendarView = ViewFinder.findChildViewById(id, rootView);
      if (calendarView == null) {
        break missingId;
      }

      // collapsedAvatarView, avatarView and smallAvatarView are three distinct ids, and all of
      // them are required.
      id = R.id.collapsedAvatarView;
      ImageView collapsedAvatarView = ViewFinder.findChildViewById(id, rootView);
      if (collapsedAvatarView == null) {
        break missingId;
      }

      id = R.id.collapsedCheckinButton;
      ImageView collapsedCheckinButton = ViewFinder.findChildViewById(id, rootView);
      if (collapsedCheckinButton == null) {
        break missingId;
      }

      id = R.id.currentDateText;
      TextView currentDateText = ViewFinder.findChildViewById(id, rootView);
      if (currentDateText == null) {
        break missingId;
      }

      id = R.id.degreeText;
      TextView degreeText = ViewFinder.findChildViewById(id, rootView);
      if (degreeText == null) {
        break missingId;
      }

      id = R.id.expandedProfileCard;
      MaterialCardView expandedProfileCard = ViewFinder.findChildViewById(id, rootView);
      if (expandedProfileCard == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = ViewFinder.findChildViewById(id, rootView);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.nextMonthButton;
      TextView nextMonthButton = ViewFinder.findChildViewById(id, rootView);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.prevMonthButton;
      TextView prevMonthButton = ViewFinder.findChildViewById(id, rootView);
      if (prevMonthButton == null) {
        break missingId;
      }

      id = R.id.profileToggleSpace;
      MaterialCardView profileToggleSpace = ViewFinder.findChildViewById(id, rootView);
      if (profileToggleSpace == null) {
        break missingId;
      }

      id = R.id.profileTopSpacer;
      TextView profileTopSpacer = ViewFinder.findChildViewById(id, rootView);
      if (profileTopSpacer == null) {
        break missingId;
      }

      // rootContainer is a child found by id; it is not the root view that is cast at the end.
      id = R.id.rootContainer;
      TextView rootContainer = ViewFinder.findChildViewById(id, rootView);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.smallAvatarView;
      FrameLayout smallAvatarView = ViewFinder.findChildViewById(id, rootView);
      if (smallAvatarView == null) {
        break missingId;
      }

      id = R.id.smallLoginText;
      TextView smallLoginText = ViewFinder.findChildViewById(id, rootView);
      if (smallLoginText == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView startDateText = ViewFinder.findChildViewById(id, rootView);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.statsCard;
      ImageView statsCard = ViewFinder.findChildViewById(id, rootView);
      if (statsCard == null) {
        break missingId;
      }

      id = R.id.topActionSpace;
      ImageView topActionSpace = ViewFinder.findChildViewById(id, rootView);
      if (topActionSpace == null) {
        break missingId;
      }

      // topActionSpace_disable is its own resource id, checked after topActionSpace, and both must
      // be present.
      id = R.id.topActionSpace_disable;
      TextView topActionSpace_disable = ViewFinder.findChildViewById(id, rootView);
      if (topActionSpace_disable == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewFinder.findChildViewById(id, rootView);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.vipTagContainer;
      FrameLayout vipTagContainer = ViewFinder.findChildViewById(id, rootView);
      if (vipTagContainer == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException, but only after every child above has been found.
      FrameLayout rootContainerView = (FrameLayout) rootView;

      // Built with the default constructor and holds no view references, so returning it only
      // signals that every id resolved.
      return new ActivityCheckinBinding();
    }
    // id still holds the id whose lookup failed. For example, if only vipTagContainer is absent,
    // id is R.id.vipTagContainer, and its package-qualified name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
