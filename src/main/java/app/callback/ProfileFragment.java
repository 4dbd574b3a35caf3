/*
 * Shows the profile tab. It inflates the binding, pads the actions area for the status bar,
 * requests the footer text once per created view, and wires the badge, header, last row and seven
 * numbered rows to MenuClickListener instances with codes 0 to 9. The profile itself is fetched
 * again on every resume. Both responses are handled by ProfileStatsCallback, with code 0 for the
 * profile and 1 for the footer.
 */
package app.callback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import common.ImageLoader;
import common.ViewFinder;

import com.fenlarex.legal.databinding.FragmentProfileBinding;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.profile.CheckinActivity;

public class ProfileFragment extends Fragment {

    public FragmentProfileBinding binding;
    public final ApiClient api = new ApiClient();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        ViewFinder.padForStatusBar(binding.actionsLayout);
        loadProfileFooter();

        binding.badgeFrame.setOnClickListener(new MenuClickListener(this, 0));

        binding.row3Layout.setOnClickListener(new MenuClickListener(this, 1));
        binding.row1Layout.setOnClickListener(new MenuClickListener(this, 2));
        binding.row5Layout.setOnClickListener(new MenuClickListener(this, 3));
        binding.row6Layout.setOnClickListener(new MenuClickListener(this, 4));
        binding.row4Layout.setOnClickListener(new MenuClickListener(this, 5));
        binding.row7Layout.setOnClickListener(new MenuClickListener(this, 6));
        binding.row2Layout.setOnClickListener(new MenuClickListener(this, 7));

        binding.lastLayout.setOnClickListener(new MenuClickListener(this, 8));

        binding.headerLayout.setOnClickListener(new MenuClickListener(this, 9));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared here, so it stays null between onDestroyView and the next
        // onCreateView.
        binding = null;
    }

    public final void openCheckin() {
        // requireActivity throws when the fragment is detached, so the method returns early
        // instead.
        if (!isAdded()) return;
        // Only continue once the user is logged in; otherwise retry after login
        if (!ImageLoader.requireLogin(requireActivity(), () -> openCheckin())) return;
        startActivity(new Intent(requireContext(), CheckinActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile each time the fragment resumes, not only when the view is first
        // created.
        loadUserProfile();
    }

    private void loadUserProfile() {
        api.get("/profile", new ProfileStatsCallback(this, 0));
    }

    /**
     * Maps points to a level from 1 to 5 with lower bounds of 100, 500, 1000 and 2000. For
     * example, 750 gives 3, 2000 gives 5, and 0 or any negative value gives 1.
     */
    public static int levelForPoints(ProfileFragment fragment, int points) {
        if (points >= 2000) return 5;
        if (points >= 1000) return 4;
        if (points >= 500) return 3;
        if (points >= 100) return 2;
        return 1;
    }

    private void loadProfileFooter() {
        api.get("/agreements?type=profile_footer", new ProfileStatsCallback(this, 1));
    }
}
