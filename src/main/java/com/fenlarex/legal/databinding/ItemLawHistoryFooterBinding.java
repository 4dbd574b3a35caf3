/*
 * Inflates the law history footer layout and wraps its root in a binding that holds no view
 * references. The root must itself be a TextView: bind casts it directly and looks up no children.
 */
package com.fenlarex.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemLawHistoryFooterBinding {
  public static ItemLawHistoryFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLawHistoryFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflate call is told not to attach, so it returns the footer's own root rather than
    // parent, and bind receives the TextView. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_law_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLawHistoryFooterBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootView_ = (TextView) rootView;
    return new ItemLawHistoryFooterBinding();
  }
}
