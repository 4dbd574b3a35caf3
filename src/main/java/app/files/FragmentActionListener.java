/*
 * Callback pair: one receives a LoadCallback action, the other a J_2 fragment on attach.
 */
package app.files;

import app.pool.LoadCallback;

import androidx.fragment.app.J_2;

public interface FragmentActionListener {
    void onAction(LoadCallback loadCallback);

    void onFragmentAttached(J_2 fragment);
}
