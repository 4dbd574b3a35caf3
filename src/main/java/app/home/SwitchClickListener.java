/*
 * One listener class serves several home entries: the action passed with the ListPagingController
 * picks, at click time, between opening search, the controller's shortcut handler, switching the
 * main tab to study, or a toast.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.search.SearchActivity;

/**
 * Click handler for the home screen entries; the action selects what the click does.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final ListPagingController fragment;


    public SwitchClickListener(ListPagingController fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        ListPagingController fragment = this.fragment;

        switch (action) {
            case 0: {
                int defaultIndex = SearchActivity.DEFAULT_INDEX;
                fragment.startActivity(new Intent(fragment.requireContext(), SearchActivity.class));
                break;
            }

            // Actions 1 and 3 behave the same, both calling onShortcutClick.
            case 1: {
                fragment.onShortcutClick();
                break;
            }

            case 2: {
                // The tab switch happens only when the host activity is MainActivity; inside any
                // other activity the click does nothing.
                FragmentActivity activity = fragment.requireActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).selectTab(R.id.nav_study);
                }
                break;
            }

            case 3: {
                fragment.onShortcutClick();
                break;
            }

            // Any other action only shows a short toast.
            default: {
                Toast.makeText(fragment.requireContext(), "老人模式（设计稿入口）", Toast.LENGTH_SHORT).show();
                break;
            }

        }
    }

}
