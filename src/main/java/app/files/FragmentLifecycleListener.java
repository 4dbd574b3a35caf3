/*
 * Two callbacks, each handed the J_2 fragment, for its creation and its destruction.
 */
package app.files;

import androidx.fragment.app.J_2;

public interface FragmentLifecycleListener {
    void onFragmentCreated(J_2 fragment);

    void onFragmentDestroyed(J_2 fragment);
}
