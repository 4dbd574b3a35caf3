package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class IncludeRegisterStepsBinding {
  /**
   * This is the view found under R.id.firstStepLine. The circle, title and subtitle views are
   * checked in bind but not kept.
   */
  public final View firstStepView;

  public final View secondStepView;

  public IncludeRegisterStepsBinding(View firstStepView, View secondStepView) {
    this.firstStepView = firstStepView;
    this.secondStepView = secondStepView;
  }

  public static IncludeRegisterStepsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeRegisterStepsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.include_register_steps, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static IncludeRegisterStepsBinding bind(View rootView) {
    int id;
    // Each lookup assigns id before its null test, so at a break id holds the id that failed. For
    // example, if firstStepCircle is found but firstStepTitle returns null, the message names
    // firstStepTitle.
    missingId: {
      id = R.id.firstStepCircle;
      TextView firstStepCircle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (firstStepCircle == null) {
        break missingId;
      }

      id = R.id.firstStepTitle;
      TextView firstStepTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (firstStepTitle == null) {
        break missingId;
      }

      id = R.id.firstStepLine;
      View firstStepLine = ViewFinder.findChildViewById(id, rootView);
      if (firstStepLine == null) {
        break missingId;
      }

      id = R.id.firstStepSubtitle;
      TextView firstStepSubtitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (firstStepSubtitle == null) {
        break missingId;
      }

      id = R.id.secondStepCircle;
      TextView secondStepCircle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (secondStepCircle == null) {
        break missingId;
      }

      id = R.id.secondStepLine;
      View secondStepLine = ViewFinder.findChildViewById(id, rootView);
      if (secondStepLine == null) {
        break missingId;
      }

      id = R.id.secondStepTitle;
      TextView secondStepTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (secondStepTitle == null) {
        break missingId;
      }

      id = R.id.secondStepSubtitle;
      TextView secondStepSubtitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (secondStepSubtitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout, even after every
      // child was found.
      LinearLayout root = (LinearLayout) rootView;

      return new IncludeRegisterStepsBinding(firstStepLine, secondStepLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
