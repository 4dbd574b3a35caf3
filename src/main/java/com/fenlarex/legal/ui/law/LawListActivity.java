package com.fenlarex.legal.ui.law;

import app.callback.ScrollListener;

import app.content.adapter.EditorActionHandler;

import common.ViewFinder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import app.legal.ui.BaseActivity;

import java.util.ArrayList;

import app.law.LawListAdapter;
import app.law.LawListCallback;
import app.law.LawListClickListener;
import app.law.LawListPresenter;

/**
 * Law catalogue screen: categories are fetched on create, then laws are loaded in one request of
 * up to 500.
 */
public class LawListActivity extends BaseActivity {
    public static final int SCREEN_ID = 0;

    public final ArrayList categoryNames = new ArrayList<>();

    public final ApiClient apiClient = new ApiClient();

    public final LawListAdapter adapter = new LawListAdapter();

    public EditText searchBox;

    public TextView titleView;

    public RecyclerView recyclerView;

    public View emptyView;

    public static void loadLaws(LawListActivity activity) {
        // The adapter is cleared before the request so the old rows do not stay visible while it
        // loads.
        ArrayList laws = new ArrayList<Object>();
        activity.adapter.setItems(laws);
        activity.apiClient.loadLaws(500, 0, new LawListCallback(activity, 1));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_list);
        ViewFinder.applyWindowInsets(this, findViewById(R.id.law_list_root));

        searchBox = findViewById(R.id.law_search_input);
        titleView = findViewById(R.id.law_list_title);
        recyclerView = findViewById(R.id.law_list_rv);
        emptyView = findViewById(R.id.lawListEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.law_list_back).setOnClickListener(new LawListClickListener(this, 0));
        findViewById(R.id.law_list_clear).setOnClickListener(new LawListClickListener(this, 1));
        adapter.primaryHost = new LawListPresenter(this);
        adapter.secondaryHost = new LawListPresenter(this);

        searchBox.setHint("搜索法律法规");
        // The box is not focusable and acts as a button; tapping it goes through listener 2 and
        // not through typing.
        searchBox.setFocusable(false);
        searchBox.setCursorVisible(false);
        searchBox.setOnClickListener(new LawListClickListener(this, 2));
        searchBox.setOnEditorActionListener(new EditorActionHandler(this, 3));
        recyclerView.addOnScrollListener(new ScrollListener(this, 4));

        apiClient.loadTaxonomyCategories("law", new LawListCallback(this, 0));
    }


}
