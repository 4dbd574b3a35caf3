/*
 * Builds the service tab from a view binding and wires each entry to an activity. Intents are
 * built once, when the view is created, and started on each tap. Hot-topic tags get their click
 * handler from their own text. The consult-form entries go through a sign-in check that passes
 * this same method along as its follow-up.
 */
package app.chat;

import app.callback.NavigationClickListener;

import common.ImageLoader;
import common.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlarex.legal.databinding.FragmentServiceBinding;
import com.fenlarex.legal.ui.casestudy.CaseInterpretationActivity;
import com.fenlarex.legal.ui.consult.ConsultHomeActivity;
import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;
import com.fenlarex.legal.ui.law.LawListActivity;
import com.fenlarex.legal.ui.law.LawSearchActivity;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;

/**
 * Service tab: entries to consultations, customer service and the law library, plus hot topics
 * that search the laws.
 */
public class ChatFragment extends Fragment {
    /**
     * Null between onDestroyView and the next onCreateView, so it must not be used outside the
     * view's lifetime.
     */
    public FragmentServiceBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentServiceBinding.inflate(inflater, container, false);
        ViewFinder.padForStatusBar(binding.rootLayout);
        // The banner and the first item share the sign-in gated path instead of a plain intent.
        binding.bannerFrame.setOnClickListener(v -> openConsultForm());
        binding.itemLayout1.setOnClickListener(v -> openConsultForm());
        open(binding.itemLayout2, new Intent(requireContext(), ConsultHomeActivity.class));
        open(binding.itemLayout3, OnlineServiceActivity.createIntent(requireContext(), "app"));
        open(binding.itemLayout4, new Intent(requireContext(), LawListActivity.class));
        open(binding.itemLayout5, LawSearchActivity.createIntent(requireContext(), ""));
        open(binding.itemLayout6, new Intent(requireContext(), CaseInterpretationActivity.class));
        open(binding.footerLayout, OnlineServiceActivity.createIntent(requireContext(), "app"));
        // Each hot topic searches the laws for its own text.
        for (int i = 0; i < binding.tagsLayout.getChildCount(); i++) {
            View tag = binding.tagsLayout.getChildAt(i);
            // Each child of tagsLayout is cast to TextView, so the layout must hold only
            // TextViews; NavigationClickListener kind 5 receives the fragment and the tag's text.
            tag.setOnClickListener(new NavigationClickListener(5, this, ((TextView) tag).getText().toString()));
        }
        return binding.rootLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree go while the fragment itself lives on.
        binding = null;
    }

    /** The consult form asks a guest to sign in first and opens once they have. */
    private void openConsultForm() {
        // When requireLogin returns true the form starts at once; otherwise nothing starts here,
        // and the method reference passed in is the follow-up.
        if (ImageLoader.requireLogin(requireActivity(), this::openConsultForm)) startActivity(new Intent(requireContext(), ConsultSubmitActivity.class));
    }

    /**
     * The intent is captured when the listener is set, so every tap starts the same intent built
     * at view creation.
     */
    private void open(View view, Intent intent) {
        view.setOnClickListener(v -> startActivity(intent));
    }
}
