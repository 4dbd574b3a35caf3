/*
 * Inflates the dialog_cs_emoji layout, whose only required child is a GridLayout. It returns a
 * binding once that grid is found and the root casts to LinearLayout; otherwise bind throws
 * NullPointerException with the grid's resource name.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class DialogCsEmojiBinding {
  @NonNull
  public static DialogCsEmojiBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsEmojiBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater itself never attaches the root. The parent, when given, only shapes the root's
    // layout params, and the addView below does the attaching.
    final View root = inflater.inflate(R.layout.dialog_cs_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsEmojiBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = 2131362227;
      final GridLayout gridEmojiPicker = (GridLayout) ViewFinder.findChildViewById(2131362227, rootView);
      if (gridEmojiPicker == null) {
        break missingId;
      }

      // the root view must be a LinearLayout
      final LinearLayout root = (LinearLayout) rootView;
      return new DialogCsEmojiBinding();
    }
    // With a single lookup, id here can only be the grid's id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
