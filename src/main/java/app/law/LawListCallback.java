/*
 * Builds the law list screen from two responses. onObject collects category names and then starts
 * the law load; onArray filters the returned laws, sorts each into a named group, and hands one
 * row per non-empty group to the adapter. The category names gathered first seed the group map, so
 * they lead the list and groups found later follow. The integer code only matters on error: code 0
 * still loads the laws after a category failure, while any other code shows the empty view and a
 * toast.
 */
package app.law;

import android.view.View;
import android.widget.Toast;

import com.fenlarex.legal.network.JsonArrayCallback;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.law.LawListActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LawListCallback implements JsonObjectCallback,JsonArrayCallback {
    public final com.fenlarex.legal.ui.law.LawListActivity activity;

    public final int action;

    public LawListCallback(LawListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onObject(JSONObject r) {
        // Names are reset before the refill so a repeated load keeps no stale entries; blank and
        // duplicate names are skipped, which keeps the first-seen order.
        activity.categoryNames.clear();
        JSONArray items = r.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    String name = item.optString("name");
                    if (!name.isEmpty()) {
                        ArrayList list = activity.categoryNames;
                        if (!list.contains(name)) {
                            list.add(name);
                        }
                    }
                }
            }
        }
        // The law load starts only after the categories are stored, because onArray seeds its
        // groups from them.
        LawListActivity.loadLaws(activity);
    }

    @Override
    public void onArray(JSONArray r, int total) {
        ArrayList<LawItem> laws = new ArrayList<>();
        for (int i = 0; i < r.length(); i++) {
            JSONObject item = r.optJSONObject(i);
            if (item != null) {
                LawItem law = LawItem.fromJson(item);
                // keep only national laws, skipping local regulations
                if (!"\u5730\u65b9\u6cd5\u89c4".equals(law.category) && !"\u5730\u65b9\u6cd5\u89c4".equals(law.levelType)) {
                    // A null office is treated as empty, and an empty office passes the test below
                    // because it contains none of the excluded substrings.
                    String office = law.office;
                    if (office == null) {
                        office = "";
                    }
                    // A law is kept when its office contains any of the first five fixed strings
                    // or starts with the sixth; failing that, it is kept only when the office
                    // contains none of the last six. Because && binds tighter than ||, those six
                    // negated checks form one clause.
                    if (office.contains("\u5168\u56fd\u4eba\u6c11\u4ee3\u8868\u5927\u4f1a")
                            || office.contains("\u5168\u56fd\u4eba\u5927") || office.contains("\u56fd\u52a1\u9662")
                            || office.contains("\u6700\u9ad8\u4eba\u6c11\u6cd5\u9662")
                            || office.contains("\u6700\u9ad8\u4eba\u6c11\u68c0\u5bdf\u9662")
                            || office.contains("\u56fd\u5bb6\u76d1\u5bdf\u59d4\u5458\u4f1a")
                            || office.startsWith("\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd") || !office.contains("\u7701")
                            && !office.contains("\u5e02") && !office.contains("\u81ea\u6cbb\u5dde")
                            && !office.contains("\u81ea\u6cbb\u533a") && !office.contains("\u53bf")
                            && !office.contains("\u4eba\u6c11\u4ee3\u8868\u5927\u4f1a\u5e38\u52a1\u59d4\u5458\u4f1a")) {
                        laws.add(law);
                    }
                }
            }
        }
        // LinkedHashMap keeps insertion order, so the seeded categories come first and new groups
        // follow in the order that laws first reach them.
        LinkedHashMap<String, LawGroup> groups = new LinkedHashMap<>();
        for (String name : (ArrayList<String>) activity.categoryNames) {
            groups.put(name, new LawGroup(name));
        }
        for (LawItem law : laws) {
            // The matching text joins category, levelType and title, so a keyword in any of the
            // three can pick the group.
            String text = (law.category + " " + law.levelType + " " + law.title).trim();
            String group;
            // Group tests run in a fixed priority order after the exact-title check, so text that
            // matches two keywords goes to the earlier group.
            if (!law.title.equals("\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5baa\u6cd5")
                    && !law.title.startsWith("\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5baa\u6cd5\uff08")) {
                if (text.contains("\u5baa\u6cd5\u76f8\u5173")) {
                    group = "\u5baa\u6cd5\u76f8\u5173\u6cd5";
                } else {
                    group = "\u6c11\u6cd5\u5546\u6cd5";
                    if (!text.contains("\u6c11\u6cd5\u5546\u6cd5") && !text.contains("\u6c11\u6cd5\u5178")
                            && !text.contains("\u6c11\u6cd5")) {
                        group = "\u5211\u6cd5";
                        if (!text.contains("\u5211\u6cd5")) {
                            // Either of these two keywords selects the same procedure group.
                            if (!text.contains("\u8bc9\u8bbc") && !text.contains("\u975e\u8bc9\u8bbc")) {
                                group = "\u884c\u653f\u6cd5\u89c4";
                                if (!text.contains("\u884c\u653f\u6cd5\u89c4")) {
                                    group = "\u53f8\u6cd5\u89e3\u91ca";
                                    if (!text.contains("\u53f8\u6cd5\u89e3\u91ca")) {
                                        group = "\u7ecf\u6d4e\u6cd5";
                                        if (!text.contains("\u7ecf\u6d4e\u6cd5")) {
                                            group = "\u793e\u4f1a\u6cd5";
                                            if (!text.contains("\u793e\u4f1a\u6cd5")) {
                                                if (text.contains("\u751f\u6001\u73af\u5883")) {
                                                    group = "\u751f\u6001\u73af\u5883\u6cd5";
                                                } else if (text.contains("\u76d1\u5bdf")) {
                                                    group = "\u76d1\u5bdf\u6cd5\u89c4";
                                                } else if (law.category.isEmpty()) {
                                                    if (law.levelType.isEmpty()) {
                                                        group = "\u5176\u4ed6";
                                                    } else {
                                                        group = law.levelType;
                                                    }
                                                } else {
                                                    group = law.category;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                group = "\u8bc9\u8bbc\u4e0e\u975e\u8bc9\u8bbc\u7a0b\u5e8f\u6cd5";
                            }
                        }
                    }
                }
            } else {
                group = "\u5baa\u6cd5";
            }
            // Groups that were not seeded from the categories are created on first use and
            // appended to the map.
            LawGroup category = groups.get(group);
            if (category == null) {
                category = new LawGroup(group);
                groups.put(group, category);
            }
            category.children.add(law);
        }
        ArrayList<ListRow> rows = new ArrayList<>();
        for (LawGroup category : groups.values()) {
            // Empty groups, such as seeded categories that no kept law reached, produce no row.
            if (category.children.isEmpty()) {
                continue;
            }
            // The count text is the number of children followed by a fixed unit, e.g. 12 laws give
            // "12" plus that unit; each row is built with the constant 3 and carries the group
            // object.
            String countText = category.children.size() + " \u6761";
            String name = category.title;
            rows.add(new ListRow(3, name, countText, null, category));
        }
        activity.adapter.setItems(rows);
        // The empty view shows only when no group survived the filtering.
        activity.emptyView.setVisibility(!rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onError(String message) {
        switch (action) {
            case 0: {
                LawListActivity.loadLaws(activity);
                break;
            }
            default: {
                activity.emptyView.setVisibility(View.VISIBLE);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
