/*
 * Shows one law fetched from the server as a scrolling column of chapter headings and article
 * cards, with a table of contents panel, a menu, search and a version history list. onCreate reads
 * the law id and an optional target article from the intent, wires the buttons and requests the
 * law, with responses going to LawDetailCallback codes 0, 1 and 2 for the law, toc and changes
 * requests. renderArticles fills articleEntries and anchorViews, which scrollToArticle and the
 * table of contents rows use to find the view to scroll to. The favourite toggles change local
 * state and labels first and only then send the request.
 */
package com.fenlarex.legal.ui.law;

import app.base.EdgeToEdgeActivity;
import app.callback.ActionClickListener;
import app.callback.ActionRunnable;
import app.callback.ActionRunnable2;
import app.callback.ResponseDispatcher;
import app.content.adapter.EditorActionHandler;
import app.law.ArticleItem;
import app.law.CatalogEntry;
import app.law.ChangeRecord;
import app.law.ExpandableGroup;
import app.law.LawArticleClickListener;
import app.law.LawDetailCallback;
import app.law.LawDetailClickListener;
import app.law.ScrollToViewTask;
import app.law.TimelineView;
import app.legal.ui.BaseActivity;
import app.listener.ViewSizeRunnable;

import common.ImageLoader;
import common.ViewFinder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.fenlarex.legal.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Full text of one law with its table of contents, article search, favourites and the history of
 * its versions and changes.
 */
public class LawDetailActivity extends BaseActivity {
    /**
     * 0 is also the parent id that indexNodes gives to top-level nodes.
     */
    public static final int ROOT_NODE_ID = 0;

    /**
     * Read from the intent, with 0 as the default. It is built into every request path and
     * compared with each version's lawId to mark the current version.
     */
    public long lawId;
    /**
     * The article to open at: a 1-based position, or else an article number.
     */
    public int articleIndex;
    /**
     * Used only when articleIndex is 0. renderArticles empties it after posting the jump.
     */
    public String articleNo = "";
    public String lawTitle = "";
    public String baseTitle = "";
    public String lawDate = "";
    /**
     * Flipped by toggleLawFavorite before the server answers; updateFavoriteBar shows it.
     */
    public boolean isFavorite;
    /**
     * Read by showArticleMenu to pick the action label, and changed at once by
     * toggleArticleFavorite before its request is sent.
     */
    public final HashSet<Long> favoriteArticleIds = new HashSet<>();
    /**
     * Versions of the law ({label, subtitle, code, lawId, items}), and all changed articles.
     */
    public JSONArray changeGroups;
    public JSONArray changes;
    /**
     * Collapse state keyed by version label, which renderChanges reads on every rebuild. A missing
     * entry counts as expanded, and versions with equal labels share one entry.
     */
    public final Map<String, Boolean> collapsedGroups = new HashMap<>();
    /**
     * Heading views by "node:" + node id.
     */
    public final Map<String, View> anchorViews = new HashMap<>();
    /**
     * Articles by trimmed article number and by 1-based position.
     */
    public final Map<String, ArticleItem> articleEntries = new HashMap<>();
    /**
     * The highlighted card. selectArticle clears it before moving the highlight, so at most one
     * card is marked.
     */
    public ArticleItem selectedArticle;

    /**
     * Looked up once in onCreate. The render methods replace the children of the three containers.
     */
    public NestedScrollView scrollView;
    public EditText searchInput;
    public TextView preambleView;
    public LinearLayout articlesContainer;
    public ViewGroup tocContainer;
    public ViewGroup changesContainer;

    /**
     * Carries only the law id, so the screen opens at the top.
     */
    public static Intent createIntent(Context context, long lawId) {
        Intent intent = new Intent(context, LawDetailActivity.class);
        intent.putExtra("lawId", lawId);
        return intent;
    }

    /**
     * If both extras are set, articleIndex wins, because renderArticles checks it first.
     */
    public static Intent createArticleIntent(Context context, long lawId, String articleNo, int articleIndex) {
        return createIntent(context, lawId).putExtra("articleNo", articleNo).putExtra("articleIndex", articleIndex);
    }

    /**
     * One line of the info block; an empty value gives no line.
     */
    public static String infoLine(String label, String value) {
        // Example: infoLine("Code: ", " 12 ") gives "Code: 12" plus a newline. A null or blank
        // value gives an empty string, so the lines can be concatenated without leaving gaps.
        return value == null || value.trim().isEmpty() ? "" : label + value.trim() + "\n";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_detail);
        ViewFinder.applyWindowInsets(this, findViewById(R.id.lawDetailRoot));
        // A missing index reads as 0, which renderArticles treats as "no position".
        lawId = getIntent().getLongExtra("lawId", 0);
        articleIndex = getIntent().getIntExtra("articleIndex", 0);
        // A null number becomes an empty string, so later isEmpty checks need no null test.
        String no = getIntent().getStringExtra("articleNo");
        articleNo = no == null ? "" : no;

        scrollView = findViewById(R.id.lawDetailScroll);
        searchInput = findViewById(R.id.lawDetailSearch);
        preambleView = findViewById(R.id.lawDetailPreamble);
        articlesContainer = findViewById(R.id.lawDetailArticles);
        tocContainer = findViewById(R.id.lawDetailToc);
        changesContainer = findViewById(R.id.lawDetailChanges);

        // Codes 0 to 3 pick the action inside LawDetailClickListener. The close button and the
        // scrim share code 3.
        findViewById(R.id.lawDetailBack).setOnClickListener(new LawDetailClickListener(this, 0));
        findViewById(R.id.lawDetailHistory).setOnClickListener(new LawDetailClickListener(this, 1));
        findViewById(R.id.lawDetailMore).setOnClickListener(new LawDetailClickListener(this, 2));
        findViewById(R.id.lawDetailPanelClose).setOnClickListener(new LawDetailClickListener(this, 3));
        findViewById(R.id.lawDetailScrim).setOnClickListener(new LawDetailClickListener(this, 3));
        // ActionRunnable code 23 is also what toggleLawFavorite hands to requireLogin.
        EdgeToEdgeActivity.setClickRunnable(findViewById(R.id.lawDetailFavorite), new ActionRunnable(this, 23));
        searchInput.setOnEditorActionListener(new EditorActionHandler(this, 2));

        // Only the law itself is requested here. loadToc and loadChanges send the other two
        // requests, with callback codes 1 and 2.
        apiClient.get("/laws/" + lawId, new LawDetailCallback(this, 0));
    }

    public final void loadToc() {
        apiClient.get("/laws/" + lawId + "/toc", new LawDetailCallback(this, 1));
    }

    public final void loadChanges() {
        apiClient.get("/laws/" + lawId + "/changes", new LawDetailCallback(this, 2));
    }

    /**
     * Articles in order, each preceded by the headings of the chapters it opens; nodes is the
     * chapter tree ({id, title, children}) the articles' nodeId points into.
     */
    public final void renderArticles(JSONArray articles, JSONArray nodes) {
        // The maps are cleared together with the views, so no scroll target refers to a removed
        // view.
        articlesContainer.removeAllViews();
        anchorViews.clear();
        articleEntries.clear();
        HashMap<Long, JSONObject> nodeById = new HashMap<>();
        HashMap<Long, Long> parentById = new HashMap<>();
        indexNodes(nodes, 0, nodeById, parentById);
        int count = articles == null ? 0 : articles.length();
        for (int i = 0; i < count; i++) {
            JSONObject article = articles.optJSONObject(i);
            if (article == null) continue;
            // Headings are added before the article, and only for chapters not yet shown, so
            // consecutive articles in one chapter share a single heading.
            addHeadings(article.optLong("nodeId"), nodeById, parentById);
            ArticleItem item = addArticle(article);
            // Both kinds of key share one map. A later put with an equal key replaces the earlier
            // entry.
            articleEntries.put(item.articleNo.trim(), item);
            articleEntries.put(String.valueOf(i + 1), item);
        }
        // With no articles, only a placeholder is shown; no headings can exist yet, because
        // headings are added only together with articles.
        if (count == 0) showEmptyText(articlesContainer, "暂无条文");
        // The requested article is opened once, after the first render is laid out.
        if (articleIndex > 0) {
            // Posting waits until the new views are laid out. The runnables get the current values
            // when they are built, so clearing the fields below does not change them.
            scrollView.post(new ViewSizeRunnable(articleIndex, 2, this));
        } else if (!articleNo.isEmpty()) {
            scrollView.post(new ActionRunnable2(18, this, articleNo));
        }
        // Clearing the target means a later render keeps the reader's position instead of jumping
        // again.
        articleIndex = 0;
        articleNo = "";
    }

    private void indexNodes(JSONArray nodes, long parentId, Map<Long, JSONObject> nodeById, Map<Long, Long> parentById) {
        // Depth-first walk that records each node and its parent's id. A node id that appears
        // twice keeps its last entry.
        for (int i = 0; nodes != null && i < nodes.length(); i++) {
            JSONObject node = nodes.optJSONObject(i);
            if (node == null) continue;
            nodeById.put(node.optLong("id"), node);
            parentById.put(node.optLong("id"), parentId);
            indexNodes(node.optJSONArray("children"), node.optLong("id"), nodeById, parentById);
        }
    }

    private void addHeadings(long nodeId, Map<Long, JSONObject> nodeById, Map<Long, Long> parentById) {
        JSONObject node = nodeById.get(nodeId);
        // The climb stops at an id with no node, which is how it ends above top-level nodes
        // (parent 0) unless some node has id 0. It also stops at a node that already has a
        // heading.
        if (node == null || anchorViews.containsKey("node:" + nodeId)) return;
        // Recursing first places ancestors above their children. Example: for node 12 under
        // chapter 5, heading 5 is added, then heading 12. Any node found here also has a
        // parentById entry, so the Long unboxes without a null.
        addHeadings(parentById.get(nodeId), nodeById, parentById);
        TextView heading = new TextView(this);
        heading.setText(node.optString("title"));
        heading.setTextSize(16);
        heading.setTypeface(null, Typeface.BOLD);
        heading.setTextColor(getColor(R.color.text_primary));
        heading.setGravity(Gravity.CENTER);
        heading.setPadding(0, dp(16), 0, dp(8));
        articlesContainer.addView(heading);
        anchorViews.put("node:" + nodeId, heading);
    }

    private ArticleItem addArticle(JSONObject article) {
        // The frame wraps a vertical layout whose children are the number (index 0), the content
        // (1) and the actions row (2). selectArticle and showArticleMenu reach the actions by
        // index 2 and the favourite label by index 1, so this order must stay as it is.
        FrameLayout frame = new FrameLayout(this);
        frame.setPadding(dp(8), dp(8), dp(8), dp(8));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        frame.addView(layout);
        ArticleItem item = new ArticleItem(article.optLong("id"), article.optString("articleNo"), article.optString("content"), frame, layout);
        TextView number = new TextView(this);
        number.setText(item.articleNo);
        number.setTextSize(15);
        number.setTypeface(null, Typeface.BOLD);
        number.setTextColor(getColor(R.color.primary));
        // LawArticleClickListener codes: 0 for the card, 1 for the number, 2 for copy and 3 for
        // the favourite action.
        number.setOnClickListener(new LawArticleClickListener(this, item, 1));
        layout.addView(number);
        TextView content = new TextView(this);
        content.setText(item.content);
        content.setTextSize(15);
        content.setTextColor(getColor(R.color.text_primary));
        content.setLineSpacing(dp(4), 1f);
        layout.addView(content);
        // Actions shown under a picked article: copy, and add to or remove from favourites.
        LinearLayout actions = new LinearLayout(this);
        actions.setGravity(Gravity.END);
        actions.setVisibility(View.GONE);
        actions.addView(actionText("复制", new LawArticleClickListener(this, item, 2)));
        // The label starts empty; showArticleMenu sets it from favoriteArticleIds when the actions
        // open.
        actions.addView(actionText("", new LawArticleClickListener(this, item, 3)));
        layout.addView(actions);
        frame.setOnClickListener(new LawArticleClickListener(this, item, 0));
        articlesContainer.addView(frame);
        return item;
    }

    private TextView actionText(String text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(13);
        view.setTextColor(getColor(R.color.primary));
        view.setPadding(dp(12), dp(6), dp(12), dp(6));
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * Table of contents rows, indented by depth; a tap scrolls to the node's heading, or else to
     * its first article.
     */
    public final void renderTocItems(JSONArray items, int depth) {
        // Rows are appended to tocContainer, which is not cleared here. Children follow their
        // parent at once, so the list reads in tree order. The left padding is 12 + 16 × depth dp,
        // so depth 2 starts at 44dp.
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) continue;
            TextView row = new TextView(this);
            row.setText(item.optString("title"));
            row.setTextSize(depth == 0 ? 14 : 13);
            row.setTextColor(getColor(depth == 0 ? R.color.text_primary : R.color.text_secondary));
            row.setPadding(dp(12 + 16 * depth), dp(8), dp(12), dp(8));
            // This is the app.base ActionClickListener, not the imported app.callback one. It
            // receives the row's article number and node id.
            row.setOnClickListener(new app.base.ActionClickListener(this, item.optString("articleNo"), "", item.optLong("id")));
            tocContainer.addView(row);
            JSONArray children = item.optJSONArray("children");
            if (children != null) renderTocItems(children, depth + 1);
        }
    }

    /**
     * The versions of the law on a timeline, other versions opening on tap, each followed by the
     * articles it changed under a collapsible header.
     */
    public final void renderChanges() {
        // Each call rebuilds the whole list from changeGroups and collapsedGroups.
        changesContainer.removeAllViews();
        int versions = changeGroups == null ? 0 : changeGroups.length();
        if (versions == 0) {
            showEmptyText(changesContainer, "暂无历史变更");
            return;
        }
        for (int i = 0; i < versions; i++) {
            JSONObject version = changeGroups.optJSONObject(i);
            if (version == null) continue;
            long versionId = version.optLong("lawId");
            CatalogEntry entry = new CatalogEntry(version.optString("label"), version.optString("subtitle"), version.optString("code"), versionId);
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // A 16dp-wide TimelineView that spans the row's full height.
            row.addView(new TimelineView(this, this), new LinearLayout.LayoutParams(dp(16), ViewGroup.LayoutParams.MATCH_PARENT));
            TextView text = new TextView(this);
            // The three lines are name, subtitle and code. The version whose lawId equals this law
            // gets a suffix and the primary colour.
            text.setText(entry.name + (versionId == lawId ? " · 当前版本" : "") + "\n" + entry.subtitle + "\n" + entry.code);
            text.setTextSize(13);
            text.setTextColor(getColor(versionId == lawId ? R.color.primary : R.color.text_primary));
            text.setPadding(dp(8), dp(8), 0, dp(8));
            row.addView(text);
            // The flag passed is true only for other versions that have a positive id.
            row.setOnClickListener(new ActionClickListener(this, versionId > 0 && versionId != lawId, entry));
            changesContainer.addView(row);
            ExpandableGroup group = new ExpandableGroup(entry.name);
            JSONArray items = version.optJSONArray("items");
            for (int k = 0; items != null && k < items.length(); k++) {
                JSONObject change = items.optJSONObject(k);
                group.children.add(new ChangeRecord(change.optLong("lawId"), change.optLong("articleId"), change.optString("title"), change.optString("subtitle"), change.optString("note")));
            }
            // A version with no changed articles shows only its timeline row.
            if (group.children.isEmpty()) continue;
            boolean collapsed = Boolean.TRUE.equals(collapsedGroups.get(group.label));
            TextView header = new TextView(this);
            // The arrow points right when collapsed and down when open; the number in brackets is
            // the count of changed articles.
            header.setText((collapsed ? "▸ " : "▾ ") + "变更条文（" + group.children.size() + "）");
            header.setTextSize(13);
            header.setTextColor(getColor(R.color.primary));
            header.setPadding(dp(24), dp(4), 0, dp(4));
            header.setOnClickListener(new ActionClickListener(this, group.label, collapsed, 1));
            changesContainer.addView(header);
            // When collapsed, only the header is added and the rows are skipped.
            for (int k = 0; !collapsed && k < group.children.size(); k++) {
                ChangeRecord change = group.children.get(k);
                TextView changeRow = new TextView(this);
                changeRow.setText(change.title + " " + change.subtitle + "\n" + change.note);
                changeRow.setTextSize(13);
                changeRow.setTextColor(getColor(R.color.text_secondary));
                changeRow.setPadding(dp(24), dp(4), 0, dp(4));
                changesContainer.addView(changeRow);
            }
        }
    }

    public final void showEmptyText(ViewGroup container, String message) {
        // Replaces every child of the container with one centred message that spans its full
        // width.
        container.removeAllViews();
        TextView text = new TextView(this);
        text.setText(message);
        text.setTextSize(13);
        text.setTextColor(getColor(R.color.text_secondary));
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, dp(16), 0, dp(16));
        container.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final void updateFavoriteBar() {
        // Relies on the favourite bar being a ViewGroup whose first child is its TextView label.
        TextView label = (TextView) ((ViewGroup) findViewById(R.id.lawDetailFavorite)).getChildAt(0);
        label.setText(isFavorite ? "取消收藏本法" : "收藏本法");
    }

    /**
     * The side panel with the table of contents; a jump from it closes it.
     */
    public final void setFavBarVisible(boolean visible) {
        findViewById(R.id.lawDetailPanel).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.lawDetailScrim).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showPanel(boolean show) {
        // The menu is hidden whether the panel opens or closes.
        findViewById(R.id.lawDetailMenu).setVisibility(View.GONE);
        setFavBarVisible(show);
    }

    /**
     * The menu bar with the law favourite.
     */
    public final void openMenu() {
        View menu = findViewById(R.id.lawDetailMenu);
        // Each call flips the menu between shown and hidden.
        menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public final void toggleLawFavorite() {
        // If requireLogin returns false, nothing changes and the method stops here.
        if (!ImageLoader.requireLogin(this, new ActionRunnable(this, 23))) return;
        findViewById(R.id.lawDetailMenu).setVisibility(View.GONE);
        // The state and label flip before the request is sent, and the callback receives the state
        // from before the flip.
        boolean wasFavorite = isFavorite;
        isFavorite = !wasFavorite;
        updateFavoriteBar();
        ResponseDispatcher callback = new ResponseDispatcher(11, this, wasFavorite);
        if (wasFavorite) {
            apiClient.removeFavorite("law", lawId, callback);
        } else {
            apiClient.addFavorite("law", lawId, callback);
        }
    }

    public final void toggleArticleFavorite(ArticleItem item) {
        // Same login gate, using ActionRunnable2 code 19 with this article.
        if (!ImageLoader.requireLogin(this, new ActionRunnable2(19, this, item))) return;
        boolean wasFavorite = favoriteArticleIds.contains(item.articleId);
        if (wasFavorite) {
            favoriteArticleIds.remove(item.articleId);
        } else {
            favoriteArticleIds.add(item.articleId);
        }
        // Re-selects the card and refreshes its favourite label from the updated set.
        showArticleMenu(item);
        // A failure only reports itself: the law's own favourite state is handed back unchanged.
        ResponseDispatcher callback = new ResponseDispatcher(11, this, isFavorite);
        if (wasFavorite) {
            apiClient.removeFavorite("law_article", item.articleId, callback);
        } else {
            apiClient.addFavorite("law_article", item.articleId, callback);
        }
    }

    public final void handleArticleMenuAction(ArticleItem item) {
        toggleArticleFavorite(item);
    }

    /**
     * Highlights a picked article and opens its actions.
     */
    public final void showArticleMenu(ArticleItem item) {
        selectArticle(item);
        // Index 2 is the actions row that addArticle builds; child 1 of that row is the favourite
        // label.
        ViewGroup actions = (ViewGroup) item.layout.getChildAt(2);
        ((TextView) actions.getChildAt(1)).setText(favoriteArticleIds.contains(item.articleId) ? "取消收藏" : "收藏");
        actions.setVisibility(View.VISIBLE);
    }

    public final void selectArticle(ArticleItem item) {
        // Picking the card that is already selected hides its actions and highlights it again;
        // showArticleMenu then shows the actions once more.
        if (selectedArticle != null) {
            selectedArticle.frame.setBackground(null);
            selectedArticle.layout.getChildAt(2).setVisibility(View.GONE);
        }
        selectedArticle = item;
        item.frame.setBackgroundResource(R.drawable.bg_law_item);
    }

    /**
     * Scrolls to the article with the number or position given, or else to the first article that
     * mentions the text.
     */
    public final void scrollToArticle(String key) {
        // A null or blank key does nothing.
        String text = key == null ? "" : key.trim();
        if (text.isEmpty()) return;
        ArticleItem item = articleEntries.get(text);
        // Checks positions 1, 2, 3 and so on until one is missing, and takes the first article
        // whose number or text contains the query. Example: if the query matches no key but
        // appears in the fourth article's text, the scan stops at i = 4.
        for (int i = 1; item == null && articleEntries.containsKey(String.valueOf(i)); i++) {
            ArticleItem entry = articleEntries.get(String.valueOf(i));
            if (entry.articleNo.contains(text) || entry.content.contains(text)) item = entry;
        }
        if (item == null) {
            showToast("未找到相关条文");
            return;
        }
        selectArticle(item);
        // The scroll is posted to the view's queue instead of running at once.
        scrollView.post(new ScrollToViewTask(this, item.frame, 1));
    }

    /**
     * The top of the view within the scrolled content, less a small margin.
     */
    public final int getScrollTargetY(View view) {
        int y = 0;
        // Adds each view's top while climbing the parents until it reaches scrollView. Example: a
        // card at 300 inside a container at 500 sums to 800; with density 2 this returns 784.
        for (View v = view; v != null && v != scrollView; v = (View) v.getParent()) {
            y += v.getTop();
        }
        return Math.max(0, y - dp(8));
    }

    public final int dp(int value) {
        // Rounds to the nearest pixel. Example: 8dp at density 2.75 gives 22.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
