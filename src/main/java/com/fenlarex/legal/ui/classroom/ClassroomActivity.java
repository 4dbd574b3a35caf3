/*
 * Shows the classroom course list with a row of category chips built from a fixed label array.
 * Each chip gets a kind-6 ClickAction carrying its category; the first chip, checked at start,
 * carries the empty string. loadItems asks apiClient for courses in the current category field,
 * and CourseLoadCallback handles the reply. The adapter starts with an empty array so the list can
 * be drawn before any data arrives.
 */
package com.fenlarex.legal.ui.classroom;

import app.base.EdgeToEdgeActivity;
import app.callback.ActivityClickListener;
import app.callback.ClickAction;
import app.chat.MessageAdapter;

import course.CourseLoadCallback;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlarex.legal.databinding.ActivityClassroomBinding;
import com.google.android.material.chip.Chip;

import org.json.JSONArray;

/**
 * Course list of the legal classroom, filtered by category chips.
 */
public class ClassroomActivity extends EdgeToEdgeActivity {
    public static final int INITIAL_INDEX = 0;

    /**
     * Index 0 is the all-categories label and is sent as the empty string, never as its text.
     */
    private static final String[] CATEGORIES = {"全部", "宪法", "民法典", "刑法", "行政法", "劳动法", "婚姻家庭", "消费维权"};

    public ActivityClassroomBinding binding;
    public final MessageAdapter adapter = new MessageAdapter(2);
    /**
     * Empty for all categories.
     */
    public String category = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClassroomBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        applyWindowStyle(binding.rootView, true);
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 7));
        // The chips are this screen's filter, so the tab bar is hidden.
        binding.tabLayout.setVisibility(View.GONE);

        adapter.items = new JSONArray();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        for (int i = 0; i < CATEGORIES.length; i++) {
            Chip chip = new Chip(this);
            chip.setText(CATEGORIES[i]);
            chip.setCheckable(true);
            // Only the first chip starts checked, matching the empty category the field starts
            // with.
            chip.setChecked(i == 0);
            chip.setOnClickListener(new ClickAction(this, i == 0 ? "" : CATEGORIES[i], chip, 6));
            binding.chipGroup.addView(chip);
        }
        loadItems();
    }

    public final void loadItems() {
        apiClient.loadCourses(category, "", "", new CourseLoadCallback(this));
    }
}
