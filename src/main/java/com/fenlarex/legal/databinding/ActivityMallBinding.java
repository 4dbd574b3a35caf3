/*
 * Inflates the mall layout, or binds a given root, and requires eleven child views before it
 * returns a binding. Both inflate overloads call bind once the optional attachment is done. bind
 * steps through the IDs in order and stores each one before its lookup. A null result breaks out
 * of the labeled block, and the stored ID is reported as a resource name in a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlarex.legal.R;

public final class ActivityMallBinding {
  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. A non-null parent here only provides layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = 2131362788;
      FrameLayout backButton = ViewFinder.findChildViewById(2131362788, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362789;
      LinearLayout centerArea = ViewFinder.findChildViewById(2131362789, rootView);
      if (centerArea == null) {
        break missingId;
      }

      id = 2131362790;
      LinearLayout centerInfo = ViewFinder.findChildViewById(2131362790, rootView);
      if (centerInfo == null) {
        break missingId;
      }

      id = 2131362791;
      // Both ImageView checks require that exact class or a subclass. Any other view under these
      // IDs throws ClassCastException at the assignment.
      ImageView centerInfoImg = ViewFinder.findChildViewById(2131362791, rootView);
      if (centerInfoImg == null) {
        break missingId;
      }

      id = 2131362792;
      ImageView centerInfoRed = ViewFinder.findChildViewById(2131362792, rootView);
      if (centerInfoRed == null) {
        break missingId;
      }

      id = 2131362793;
      TextView centerInfoText = ViewFinder.findChildViewById(2131362793, rootView);
      if (centerInfoText == null) {
        break missingId;
      }

      id = 2131362794;
      RecyclerView itemRecyclerview = ViewFinder.findChildViewById(2131362794, rootView);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = 2131362795;
      // The SwipeRefreshLayout is required by ID like any other child. Nothing inside it is
      // checked beyond the IDs in this sequence.
      SwipeRefreshLayout mallRefresh = ViewFinder.findChildViewById(2131362795, rootView);
      if (mallRefresh == null) {
        break missingId;
      }

      id = 2131362796;
      TextView reasonText = ViewFinder.findChildViewById(2131362796, rootView);
      if (reasonText == null) {
        break missingId;
      }

      id = 2131362797;
      LinearLayout reasonTip = ViewFinder.findChildViewById(2131362797, rootView);
      if (reasonTip == null) {
        break missingId;
      }

      id = 2131362798;
      // reasonTipIcon must be a LinearLayout. The declared type decides this, whatever the name
      // suggests.
      LinearLayout reasonTipIcon = ViewFinder.findChildViewById(2131362798, rootView);
      // Example: if all ten earlier views are present and this lookup returns null, id is
      // 2131362798 when the block is left.
      if (reasonTipIcon == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new ActivityMallBinding();
    }
    // getResourceName converts the failing ID to its package:type/entry name and throws
    // Resources.NotFoundException if the ID is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
