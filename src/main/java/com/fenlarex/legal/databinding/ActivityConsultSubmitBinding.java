/*
 * Inflates activity_consult_submit, checks that a fixed list of children exists, and returns a
 * binding with no fields. Both inflate overloads inflate without attaching, optionally add the
 * view to the parent, and call bind. bind tests each id in order inside a labeled block. The first
 * null lookup breaks out to code that throws a NullPointerException naming that id. On success,
 * the root is cast to LinearLayout.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityConsultSubmitBinding {
  public static ActivityConsultSubmitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityConsultSubmitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the layout's own root comes back, and that root is what bind needs.
    View view = inflater.inflate(R.layout.activity_consult_submit, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivityConsultSubmitBinding bind(View rootView) {
    // Each required child is checked in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.imgNum;
      TextView imgNum = ViewFinder.findChildViewById(id, rootView);
      if (imgNum == null) {
        break missingId;
      }

      id = R.id.inputCard;
      FrameLayout inputCard = ViewFinder.findChildViewById(id, rootView);
      if (inputCard == null) {
        break missingId;
      }

      // inputCard_eg is its own id, separate from inputCard, and both are required.
      id = R.id.inputCard_eg;
      LinearLayout inputCard_eg = ViewFinder.findChildViewById(id, rootView);
      if (inputCard_eg == null) {
        break missingId;
      }

      // selectCard_img_eg, selectCard_img_ed and selectCard_img_ed_count_text are distinct
      // resources, and each one is checked.
      id = R.id.selectCard_img_eg;
      FlexboxLayout selectCard_img_eg = ViewFinder.findChildViewById(id, rootView);
      if (selectCard_img_eg == null) {
        break missingId;
      }

      id = R.id.selectCard_img_ed;
      EditText selectCard_img_ed = ViewFinder.findChildViewById(id, rootView);
      if (selectCard_img_ed == null) {
        break missingId;
      }

      id = R.id.selectCard_img_ed_count_text;
      TextView selectCard_img_ed_count_text = ViewFinder.findChildViewById(id, rootView);
      if (selectCard_img_ed_count_text == null) {
        break missingId;
      }

      id = R.id.selectCard_title;
      FlexboxLayout selectCard_title = ViewFinder.findChildViewById(id, rootView);
      if (selectCard_title == null) {
        break missingId;
      }

      // selectCard itself is checked after its suffixed ids. If several are missing, a suffixed
      // one is named first.
      id = R.id.selectCard;
      LinearLayout selectCard = ViewFinder.findChildViewById(id, rootView);
      if (selectCard == null) {
        break missingId;
      }

      id = R.id.contactEdit;
      EditText contactEdit = ViewFinder.findChildViewById(id, rootView);
      if (contactEdit == null) {
        break missingId;
      }

      // selectCard_var comes after contactEdit, so with both missing, contactEdit is reported.
      id = R.id.selectCard_var;
      LinearLayout selectCard_var = ViewFinder.findChildViewById(id, rootView);
      if (selectCard_var == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      FlexboxLayout contentEdit = ViewFinder.findChildViewById(id, rootView);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.titleCard;
      LinearLayout titleCard = ViewFinder.findChildViewById(id, rootView);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      EditText titleEdit = ViewFinder.findChildViewById(id, rootView);
      if (titleEdit == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other type throws ClassCastException after all lookups
      // pass.
      LinearLayout root = (LinearLayout) rootView;

      // Holds no view references; returning it only signals success.
      return new ActivityConsultSubmitBinding();
    }
    // For example, if only titleEdit is missing, id is R.id.titleEdit, and the message ends with
    // id/titleEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
