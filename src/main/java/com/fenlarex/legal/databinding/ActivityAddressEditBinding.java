/*
 * Binding for the address-edit layout: inflate builds the view tree, and bind checks, one at a
 * time, that twelve required child views exist before returning a binding that keeps no view
 * references.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityAddressEditBinding {
  public static ActivityAddressEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * The inflater never attaches the root itself; addView runs only when attachToParent is true,
   * and the one-argument overload passes false with its null parent.
   */
  public static ActivityAddressEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558428, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  public static ActivityAddressEditBinding bind(View rootView) {
    // id always holds the id being looked up, so a null result falls through with it and the
    // exception names the first missing view; if the sixth view (2131361875) is absent, it is
    // reported and later ids go unchecked.
    int id = 2131361870;
    if ((FrameLayout)ViewFinder.findChildViewById(id, rootView) != null) {
      id = 2131361871;
      if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
        id = 2131361872;
        if ((SwitchMaterial)ViewFinder.findChildViewById(id, rootView) != null) {
          id = 2131361873;
          if ((EditText)ViewFinder.findChildViewById(id, rootView) != null) {
            id = 2131361874;
            if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
              id = 2131361875;
              if ((EditText)ViewFinder.findChildViewById(id, rootView) != null) {
                id = 2131361876;
                if ((EditText)ViewFinder.findChildViewById(id, rootView) != null) {
                  id = 2131361877;
                  if ((EditText)ViewFinder.findChildViewById(id, rootView) != null) {
                    id = 2131361878;
                    if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
                      id = 2131361879;
                      if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
                        id = 2131361880;
                        if ((LinearLayout)ViewFinder.findChildViewById(id, rootView) != null) {
                          id = 2131361881;
                          if ((TextView)ViewFinder.findChildViewById(id, rootView) != null) {
                            // The root must be a LinearLayout; any other type fails here with
                            // ClassCastException, even though every child check passed.
                            LinearLayout root = (LinearLayout)rootView;
                            return new ActivityAddressEditBinding();
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
