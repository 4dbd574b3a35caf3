package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemConsultBinding {
  public static ItemConsultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemConsultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_consult, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemConsultBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatarIcon;
      // avatarIcon is cast to LinearLayout, not to an image type, so the layout must use a
      // LinearLayout under this id.
      LinearLayout avatarIcon = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.listenBtn;
      ImageView listenBtn = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (listenBtn == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      // lockIcon is expected to be a TextView, and a view of another type fails the cast with
      // ClassCastException.
      TextView lockIcon = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.consultTagAttorney;
      TextView consultTagAttorney = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (consultTagAttorney == null) {
        break missingId;
      }

      id = R.id.tagCallLabel;
      TextView tagCallLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tagCallLabel == null) {
        break missingId;
      }

      id = R.id.consultTagLabel;
      TextView consultTagLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (consultTagLabel == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (topicTitle == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ItemConsultBinding();
    }
    // For example, if avatarIcon, listenBtn and lockIcon are present but name is absent, id equals
    // R.id.name at this point and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
