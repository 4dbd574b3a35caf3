/*
 * Binding for the address-list layout; bind checks six required child views in order, stops at the
 * first one missing and returns a binding with no view fields.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ActivityAddressListBinding {
  public static ActivityAddressListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ActivityAddressListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  /**
   * id follows each lookup, so the thrown message names the first absent view; the root must also
   * cast to LinearLayout, or a ClassCastException replaces the normal return.
   */
  public static ActivityAddressListBinding bind(View rootView) {
    int id = 2131361887;
    if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
      id = 2131361888;
      if ((FrameLayout)ViewFinder.findChildViewById(id, rootView) != null) {
        id = 2131361889;
        if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
          id = 2131361890;
          if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
            id = 2131361891;
            if ((RecyclerView)ViewFinder.findChildViewById(id, rootView) != null) {
              id = 2131361892;
              if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
                LinearLayout root = (LinearLayout)rootView;
                return new ActivityAddressListBinding();
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only when some lookup returned null; getResourceName turns that id into its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
