package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a binding's child view by id; the bindings check the result for null. */
public final class ViewFinder {
  private ViewFinder() {}

  public static <T extends View> T findChildViewById(int id, View rootView) {
    // The arguments are swapped to ViewBindings' order; the result is null when no child has the
    // id.
    return ViewBindings.findChildViewById(rootView, id);
  }
}
