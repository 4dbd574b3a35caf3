/*
 * Binding for the block-list layout; bind requires four child views, found in order, and returns a
 * binding that keeps none of them.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ActivityBlockListBinding {
  public static ActivityBlockListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ActivityBlockListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558431, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  /**
   * Returns only when all four lookups succeed and the root casts to LinearLayout; otherwise the
   * exception below names the first id whose lookup returned null.
   */
  public static ActivityBlockListBinding bind(View rootView) {
    int id = 2131361956;
    if ((FrameLayout)ViewFinder.findChildViewById(id, rootView) != null) {
      id = 2131361957;
      if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
        id = 2131361958;
        if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
          id = 2131361959;
          if ((RecyclerView)ViewFinder.findChildViewById(id, rootView) != null) {
            LinearLayout root = (LinearLayout)rootView;
            return new ActivityBlockListBinding();
          } 
        } 
      } 
    } 
    // The message is the fixed prefix followed by the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
