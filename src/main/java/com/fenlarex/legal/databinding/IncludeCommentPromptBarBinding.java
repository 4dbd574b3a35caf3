/*
 * Inflates or wraps the comment prompt bar layout and confirms that its commentPromptText child
 * exists before returning a binding that holds no view references. Both inflate overloads end in
 * bind, so the same id check runs however the view is obtained.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class IncludeCommentPromptBarBinding {
  public static IncludeCommentPromptBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeCommentPromptBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. Attachment
    // happens only through addView, so attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.include_comment_prompt_bar, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static IncludeCommentPromptBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.commentPromptText;
      TextView commentPromptText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (commentPromptText == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new IncludeCommentPromptBarBinding();
    }
    // The break leaves id set to R.id.commentPromptText, the only id checked, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
