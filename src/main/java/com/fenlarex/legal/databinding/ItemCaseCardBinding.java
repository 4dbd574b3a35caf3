package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemCaseCardBinding {
  /**
   * This is the child found under R.id.contentView. It is non-null whenever the binding exists,
   * because bind constructs one only after finding it.
   */
  public final View contentView;

  public ItemCaseCardBinding(View contentView) {
    this.contentView = contentView;
  }

  public static ItemCaseCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCaseCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_case_card, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemCaseCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      TextView avatar = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contentView;
      // This is looked up as a plain View, so any widget type under this id passes. The lookups
      // around it cast to specific types.
      View contentView = ViewFinder.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (menu == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (status == null) {
        break missingId;
      }

      id = R.id.tagAttorney;
      TextView tagAttorney = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tagAttorney == null) {
        break missingId;
      }

      id = R.id.tagBooked;
      TextView tagBooked = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tagBooked == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      TextView tagLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.tagTime;
      TextView tagTime = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tagTime == null) {
        break missingId;
      }

      id = R.id.finalJudgement;
      ImageView finalJudgement = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (finalJudgement == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ItemCaseCardBinding(contentView);
    }
    // For example, a card that holds the avatar, content view and header title but lacks the menu
    // image reports the menu id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
