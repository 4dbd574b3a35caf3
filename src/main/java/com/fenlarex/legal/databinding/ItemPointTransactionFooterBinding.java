/*
 * Inflates the point transaction footer and wraps its root in an empty binding. The root must be a
 * TextView, because bind casts it and looks up no children.
 */
package com.fenlarex.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemPointTransactionFooterBinding {
  public static ItemPointTransactionFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPointTransactionFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_transaction_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPointTransactionFooterBinding bind(View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView, before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    TextView rootView_ = (TextView) rootView;
    return new ItemPointTransactionFooterBinding();
  }
}
