/*
 * Acts as a network callback or a small value holder, depending on type and on which constructor
 * built it. As a callback, onObject finishes one feedback screenshot upload, and onError reports a
 * failed upload (type 0) or a failed law page (any other type). onArray filters one page of laws
 * into a LawSectionActivity and requests the next page with a fresh instance until the total is
 * reached. The int-array form stores ten slot values with a bitmask of set slots in index, and the
 * list form walks an ArrayList with index as a cursor.
 */
package app.callback;

import android.widget.Toast;

import app.law.LawItem;
import com.fenlarex.legal.network.JsonArrayCallback;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.law.LawSectionActivity;
import com.fenlarex.legal.ui.profile.FeedbackActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.home.ImageLoader;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements JsonObjectCallback, JsonArrayCallback {

    public final int type;

    /**
     * Holds an activity, an Object[], a ten-slot int array or an ArrayList, according to the
     * constructor used. Methods cast it without checking, so each method may only be called on the
     * matching form.
     */
    public Object target;

    // List index, page offset or bitmask of the set slots, depending on the type
    public int index;

    public ResultCallback(AppCompatActivity activity, int index, int type) {
        this.type = type;
        this.target = activity;
        this.index = index;
    }

    public ResultCallback(Object[] values, int index, int type) {
        this.type = type;
        this.index = index;
        this.target = values;
    }

    /**
     * Type 3 leaves target null; every other type gets a ten-slot int array with no slots marked
     * as set.
     */
    public ResultCallback(int type) {
        this.type = type;
        switch (type) {
            case 3:
                break;
            default:
                this.target = new int[10];
                break;
        }
    }

    /**
     * Fixes type at 6; index starts at 0 and serves as the cursor that hasNext compares with the
     * list size.
     */
    public ResultCallback(ArrayList list) {
        this.type = 6;
        this.target = list;
    }

    public int getSlotSevenOrDefault() {
        int flags = this.index;
        // Bit 7 (value 128) marks slot 7 as set. After set(7, 40) this returns 40; before any such
        // call it returns 65535.
        return (flags & 128) != 0 ? ((int[]) this.target)[7] : 65535;
    }

    public boolean hasNext() {
        return this.index < ((ArrayList) this.target).size();
    }

    /**
     * Copies only the slots that other has marked, overwriting and marking them here; slots unset
     * in other leave this instance unchanged.
     */
    public void merge(ResultCallback other) {
        Intrinsics.checkNotNullParameter(other, "other");
        for (int slot = 0; slot < 10; slot++) {
            if ((other.index & (1 << slot)) != 0) {
                set(slot, ((int[]) other.target)[slot]);
            }
        }
    }

    public void set(int slot, int value) {
        // Out-of-range slots are ignored, so neither the mask nor the array changes.
        if (slot < 0 || slot >= ((int[]) this.target).length) {
            return;
        }
        this.index = (1 << slot) | this.index;
        ((int[]) this.target)[slot] = value;
    }

    @Override
    public void onError(String message) {
        int type = this.type;
        Object field = this.target;
        switch (type) {
            case 0:
                FeedbackActivity feedbackActivity = (FeedbackActivity) field;
                // Lowers the in-flight upload count, just as onObject does, so a failed upload
                // still leaves the count.
                feedbackActivity.uploadCount--;
                feedbackActivity.updateSubmitLabel();
                Toast.makeText(feedbackActivity, "\u622a\u56fe\u4e0a\u4f20\u5931\u8d25\uff1a".concat(message), Toast.LENGTH_SHORT).show();
                return;
            default:
                LawSectionActivity sectionActivity = (LawSectionActivity) field;
                Toast.makeText(sectionActivity, message, Toast.LENGTH_SHORT).show();
                // Renders the section with the articles gathered so far, the same call onArray
                // makes when paging ends.
                LawSectionActivity.renderSection(sectionActivity);
                return;
        }
    }

    @Override
    public void onObject(JSONObject object) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
        feedbackActivity.uploadCount--;
        // Prefers the "url" field, falls back to "path", then to an empty string.
        String path = object.optString("url", object.optString("path", ""));
        ArrayList uris = feedbackActivity.pendingUris;
        // index is this screenshot's position in pendingUris; the write is skipped if the list is
        // too short, so index 2 needs at least three entries.
        if (uris.size() > this.index) {
            uris.set(this.index, ImageLoader.resolveUrl(path));
        }
        feedbackActivity.updateSubmitLabel();
    }

    @Override
    public void onArray(JSONArray array, int total) {
        LawSectionActivity sectionActivity = (LawSectionActivity) this.target;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                LawItem lawItem = LawItem.fromJson(item);
                sectionActivity.getClass();
                String category = lawItem.category;
                // Items whose category or level type equals one fixed label are dropped outright;
                // the rest go on to the issuer test below.
                if (!"\u5730\u65b9\u6cd5\u89c4".equals(category) && !"\u5730\u65b9\u6cd5\u89c4".equals(lawItem.levelType)) {
                    String office = lawItem.office;
                    if (office == null) {
                        office = "";
                    }
                    // Keep national issuers, or issuers without any local administrative marker
                    if (office.contains("\u5168\u56fd\u4eba\u6c11\u4ee3\u8868\u5927\u4f1a") || office.contains("\u5168\u56fd\u4eba\u5927") || office.contains("\u56fd\u52a1\u9662") || office.contains("\u6700\u9ad8\u4eba\u6c11\u6cd5\u9662") || office.contains("\u6700\u9ad8\u4eba\u6c11\u68c0\u5bdf\u9662") || office.contains("\u56fd\u5bb6\u76d1\u5bdf\u59d4\u5458\u4f1a") || office.startsWith("\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd")
                            || (!office.contains("\u7701") && !office.contains("\u5e02") && !office.contains("\u81ea\u6cbb\u5dde") && !office.contains("\u81ea\u6cbb\u533a") && !office.contains("\u53bf") && !office.contains("\u4eba\u6c11\u4ee3\u8868\u5927\u4f1a\u5e38\u52a1\u59d4\u5458\u4f1a"))) {
                        String text = (category + " " + lawItem.levelType + " " + lawItem.title).trim();
                        // Assigns a section name by testing keywords in a fixed order, so the
                        // first match wins even when the text contains several keywords. With no
                        // match, the category is used, then the level type, then a fixed fallback
                        // label when both are empty.
                        String section = lawItem.title.equals("\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5baa\u6cd5") || lawItem.title.startsWith("\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5baa\u6cd5\uff08") ? "\u5baa\u6cd5" : text.contains("\u5baa\u6cd5\u76f8\u5173") ? "\u5baa\u6cd5\u76f8\u5173\u6cd5" : (text.contains("\u6c11\u6cd5\u5546\u6cd5") || text.contains("\u6c11\u6cd5\u5178") || text.contains("\u6c11\u6cd5")) ? "\u6c11\u6cd5\u5546\u6cd5" : text.contains("\u5211\u6cd5") ? "\u5211\u6cd5" : (text.contains("\u8bc9\u8bbc") || text.contains("\u975e\u8bc9\u8bbc")) ? "\u8bc9\u8bbc\u4e0e\u975e\u8bc9\u8bbc\u7a0b\u5e8f\u6cd5" : text.contains("\u884c\u653f\u6cd5\u89c4") ? "\u884c\u653f\u6cd5\u89c4" : text.contains("\u53f8\u6cd5\u89e3\u91ca") ? "\u53f8\u6cd5\u89e3\u91ca" : text.contains("\u7ecf\u6d4e\u6cd5") ? "\u7ecf\u6d4e\u6cd5" : text.contains("\u793e\u4f1a\u6cd5") ? "\u793e\u4f1a\u6cd5" : text.contains("\u751f\u6001\u73af\u5883") ? "\u751f\u6001\u73af\u5883\u6cd5" : text.contains("\u76d1\u5bdf") ? "\u76d1\u5bdf\u6cd5\u89c4" : lawItem.category.isEmpty() ? lawItem.levelType.isEmpty() ? "\u5176\u4ed6" : lawItem.levelType : lawItem.category;
                        // Keeps only items whose derived section equals this activity's section.
                        if (sectionActivity.sectionName.equals(section)) {
                            sectionActivity.articles.add(lawItem);
                        }
                    }
                }
            }
        }
        // index is this page's offset. With offset 0, a page of 500 items and a total of 1200, the
        // next request starts at 500. An empty page, or reaching the total, ends paging.
        int next = this.index + array.length();
        if (array.length() > 0 && next < total) {
            sectionActivity.getClass();
            // The new instance carries the next offset and type 5, so its errors go to the
            // LawSectionActivity branch of onError.
            sectionActivity.apiClient.loadLaws(500, next, new ResultCallback(sectionActivity, next, 5));
        } else {
            LawSectionActivity.renderSection(sectionActivity);
        }
    }
}
