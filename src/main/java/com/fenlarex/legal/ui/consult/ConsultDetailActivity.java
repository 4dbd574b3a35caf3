/*
 * Shows one consultation's details and lets the user act on it. onCreate reads the consult id from
 * the launching intent, wires the four action buttons and a document picker, draws the rating
 * stars and tag chips, then requests "/consults/{id}" through the shared apiClient. Results come
 * back through callback objects that are given this activity. Status, rating, selected tags and
 * picked attachments live in public fields that the render methods read on every redraw. Uploads
 * run one attachment at a time: uploadAttachment posts the file at an index, and once the index
 * reaches the list size, submitSupplement posts the text together with the accumulated JSONArray.
 */
package com.fenlarex.legal.ui.consult;

import app.callback.NavigationClickListener;
import app.callback.TaggedListener;

import app.content.adapter.TabClickListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.base.EdgeToEdgeActivity;
import app.consult.callback.AttachmentInfo;
import app.consult.callback.AttachmentUploadCallback;
import app.consult.callback.ConsultActionCallback;
import app.consult.callback.ConsultActionRunnable;
import app.consult.callback.ConsultClickListener;
import app.consult.callback.ConsultDetailCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConsultDetailActivity extends EdgeToEdgeActivity {

    public static final int DEFAULT_ID = 0;

    public final ApiClient apiClient = new ApiClient();
    public long consultId;
    /**
     * Starts as "submitted" until something else assigns it. renderTimeline compares it with
     * "completed" to decide whether the last reached step may still show as active.
     */
    public String status = "submitted";
    public ActivityResultLauncher attachmentPicker;
    /**
     * Files picked for a supplement. renderAttachments draws one chip per entry, and
     * uploadAttachment walks the list by index, so list order is upload order.
     */
    public final ArrayList<AttachmentInfo> attachments = new ArrayList<>();
    /**
     * A LinkedHashSet keeps tags in insertion order and cannot hold the same tag twice. renderTags
     * only checks membership to style each chip.
     */
    public final LinkedHashSet<String> selectedTags = new LinkedHashSet<>();
    /**
     * Holds the number of filled stars, out of five. The default of 5 means every star starts
     * filled and the label starts at its highest text.
     */
    public int rating = 5;

    /**
     * The extra key must match the "consultId" key that onCreate reads back.
     */
    public static Intent createIntent(Context context, long consultId) {
        Intent intent = new Intent(context, ConsultDetailActivity.class);
        intent.putExtra("consultId", consultId);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_detail);
        // A missing extra yields 0, and loadConsult then requests "/consults/0".
        consultId = getIntent().getLongExtra("consultId", 0L);
        applyWindowStyle(findViewById(R.id.toolbar), true);
        EdgeToEdgeActivity.applyBottomInsets(findViewById(R.id.detailContent));
        // The picker is registered here because AndroidX requires registerForActivityResult to be
        // called before the activity reaches the STARTED state.
        attachmentPicker = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new TaggedListener(this, 22));
        EdgeToEdgeActivity.setClickRunnable(findViewById(R.id.btnSubmit), new ConsultActionRunnable(this, 3));
        EdgeToEdgeActivity.setClickRunnable(findViewById(R.id.btnCancel), new ConsultActionRunnable(this, 4));
        EdgeToEdgeActivity.setClickRunnable(findViewById(R.id.btnRate), new ConsultActionRunnable(this, 5));
        EdgeToEdgeActivity.setClickRunnable(findViewById(R.id.btnSupplement), new ConsultActionRunnable(this, 6));
        // Stars and tags are drawn from the field defaults before the consult arrives, so the
        // rating section shows at once.
        renderRatingStars();
        renderTags();
        loadConsult();
    }

    public final void loadConsult() {
        // The same callback class is built with 0 here and with 1 in submitSupplement, so one
        // class serves both requests.
        ConsultDetailCallback callback = new ConsultDetailCallback(ConsultDetailActivity.this, 0); apiClient.get("/consults/" + consultId, callback);
    }

    public final void postAction(String next) {
        // The request body is {"status": next}. The same next value is also handed to the
        // callback.
        JSONObject body = new JSONObject(); try { body.put("status", next); } catch (Exception ignored) {}
        ConsultActionCallback callback = new ConsultActionCallback(ConsultDetailActivity.this, next, 1); apiClient.post("/consults/" + consultId + "/actions", body.toString(), callback);
    }

    /**
     * Clears the container and rebuilds five stars, where star i is filled when i <= rating. For
     * example, rating 3 fills stars 1–3 and leaves 4–5 empty. Each star's listener receives its
     * index i, and the label is refreshed last. If the layout has no ratingStars view, the method
     * returns without drawing.
     */
    public final void renderRatingStars() { LinearLayout container = findViewById(R.id.ratingStars); if (container == null) return; container.removeAllViews(); for (int i = 1; i <= 5; i++) { ImageView star = new ImageView(this); star.setImageResource(i <= rating ? R.drawable.ic_star_filled : R.drawable.ic_star_empty); LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(30), dpToPx(30)); lp.setMargins(dpToPx(4), 0, dpToPx(4), 0); star.setLayoutParams(lp); star.setContentDescription("评分" + i); star.setOnClickListener(new TabClickListener(this, i, 1)); container.addView(star); } updateRatingLabel(); }

    public final void updateRatingLabel() {
        TextView label = findViewById(R.id.ratingLabel);
        if (label == null) return;
        // The rating is checked from the highest threshold down: 5 gives "very satisfied", 4
        // "satisfied", 3 "average", and any value below 3 falls through to "dissatisfied".
        String text = "不满意"; if (rating >= 5) text = "非常满意"; else if (rating >= 4) text = "满意"; else if (rating >= 3) text = "一般"; label.setText(text);
    }

    public final void renderTags() {
        // The tag list is fixed at these four. removeAllViews comes first, so calling this again
        // after a selection changes redraws the chips instead of appending duplicates.
        FlexboxLayout layout = findViewById(R.id.tagsLayout); if (layout == null) return; layout.removeAllViews(); String[] tags = new String[]{"回复专业", "态度耐心", "建议实用", "响应及时"};
        // A selected tag gets the selected background and on-primary ink. Each chip's listener
        // receives its tag text.
        for (String tag : tags) { TextView tv = new TextView(this); boolean sel = selectedTags.contains(tag); tv.setText(tag); tv.setTextSize(12); tv.setTextColor(getColor(sel ? R.color.ink_on_primary : R.color.ink_secondary)); tv.setBackgroundResource(sel ? R.drawable.bg_tag_selected : R.drawable.bg_tag_default); tv.setPadding(dpToPx(12), dpToPx(5), dpToPx(12), dpToPx(5)); ViewGroup.MarginLayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); lp.setMargins(0, 0, dpToPx(8), dpToPx(8)); tv.setLayoutParams(lp); tv.setOnClickListener(new ConsultClickListener(this, tag, 1)); layout.addView(tv); }
    }

    /**
     * Unlike the other render methods, this one requires the layout to contain
     * attachmentsContainer. Each chip shows the file name with a trailing "×", and its listener
     * receives that AttachmentInfo.
     */
    public final void renderAttachments() { LinearLayout container = findViewById(R.id.attachmentsContainer); container.removeAllViews(); for (AttachmentInfo att : attachments) { TextView chip = new TextView(this); chip.setText("📎 " + att.name + "  ×"); chip.setTextColor(getColor(R.color.ink_on_primary)); chip.setTextSize(12); chip.setBackgroundResource(R.drawable.bg_tag_selected); chip.setPadding(dpToPx(10), dpToPx(6), dpToPx(10), dpToPx(6)); LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); lp.bottomMargin = dpToPx(6); chip.setLayoutParams(lp); chip.setOnClickListener(new NavigationClickListener(19, this, att)); container.addView(chip); } }

    /**
     * This is the end of the per-index upload chain. With an empty list it submits immediately at
     * index 0, and empty content is replaced by a default sentence saying attachments were added.
     */
    public final void uploadAttachment(String content, int index, JSONArray uploaded) {
        if (index >= attachments.size()) { submitSupplement(content.isEmpty() ? "已补充附件材料。" : content, uploaded); return; }
        // Only metadata goes in this body: consult id, name, MIME type and size. A null MIME type
        // is sent as application/octet-stream.
        AttachmentInfo att = attachments.get(index); JSONObject body = new JSONObject(); try { body.put("consultId", consultId); body.put("originalName", att.name); body.put("mime", att.mime == null ? "application/octet-stream" : att.mime); body.put("size", att.size); } catch (Exception ignored) {}
        // The callback receives the attachment, the shared uploaded array, the content and the
        // current index.
        AttachmentUploadCallback callback = new AttachmentUploadCallback(ConsultDetailActivity.this, att, uploaded, content, index); apiClient.post("/uploads", body.toString(), callback);
    }

    /**
     * Posts the text and the uploaded-attachment array to the consult's supplement endpoint.
     */
    public final void submitSupplement(String content, JSONArray uploaded) { JSONObject body = new JSONObject(); try { body.put("content", content); body.put("attachments", uploaded); } catch (Exception ignored) {} ConsultDetailCallback callback = new ConsultDetailCallback(ConsultDetailActivity.this, 1); apiClient.post("/consults/" + consultId + "/supplement", body.toString(), callback); }

    public final void sendReminder(String reminderType, String toastText) {
        // reminderType is appended to the query string as given, and the body is an empty JSON
        // object. toastText is handed to the callback.
        ConsultActionCallback callback = new ConsultActionCallback(ConsultDetailActivity.this, toastText, 0); apiClient.post("/consults/" + consultId + "/remind?action=" + reminderType, "{}", callback);
    }

    public final void addInfoRow(LinearLayout parent, String label, String value) {
        // Null, empty or literal "null" values add no row. The label takes all spare width through
        // weight 1, so the bold value sits at the right edge.
        if (value == null || value.isEmpty() || "null".equals(value)) return; LinearLayout row = new LinearLayout(this); row.setOrientation(LinearLayout.HORIZONTAL); row.setPadding(0, dpToPx(6), 0, dpToPx(6)); TextView lab = new TextView(this); lab.setText(label); lab.setTextColor(getColor(R.color.muted)); lab.setTextSize(13); lab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)); TextView val = new TextView(this); val.setText(value); val.setTextColor(getColor(R.color.ink)); val.setTextSize(13); val.setTypeface(null, Typeface.BOLD); val.setGravity(Gravity.END);
        // Three labels get pill styling: demand type, budget range and urgency. Urgency counts as
        // high, with vermilion styling, when the value contains "非常" or "较"; otherwise it uses the
        // accent style.
        if ("需求类型".equals(label)) { val.setBackgroundResource(R.drawable.bg_tag_selected); val.setTextColor(getColor(R.color.ink_on_primary)); val.setPadding(dpToPx(10), dpToPx(4), dpToPx(10), dpToPx(4)); }
        else if ("预算范围".equals(label)) { val.setBackgroundResource(R.drawable.bg_tag_accent); val.setTextColor(getColor(R.color.accent)); val.setPadding(dpToPx(10), dpToPx(4), dpToPx(10), dpToPx(4)); }
        else if ("紧急程度".equals(label)) { boolean high = value.contains("非常") || value.contains("较"); val.setBackgroundResource(high ? R.drawable.bg_tag_vermilion : R.drawable.bg_tag_accent); val.setTextColor(getColor(high ? R.color.vermilion : R.color.accent)); val.setPadding(dpToPx(10), dpToPx(4), dpToPx(10), dpToPx(4)); }
        row.addView(lab); row.addView(val); parent.addView(row);
    }

    /**
     * A step is done when i < completedSteps. Because && binds tighter than ||, a step is active
     * only when i == activeIndex and either showRatingActive is set or the step is at or past the
     * last done one while status is not "completed". For example, with completedSteps 2,
     * activeIndex 1 and status "submitted", steps 0–1 are done and step 1 is also active.
     */
    public final void renderTimeline(LinearLayout container, String[] labels, String[] times, int activeIndex, int completedSteps, boolean showRatingActive) {
        for (int i = 0; i < labels.length; i++) {
            boolean done = i < completedSteps; boolean active = i == activeIndex && (showRatingActive || i >= completedSteps - 1 && !"completed".equals(status));
            LinearLayout step = new LinearLayout(this); step.setOrientation(LinearLayout.HORIZONTAL); step.setPadding(0, 0, 0, 0); FrameLayout dotContainer = new FrameLayout(this); LinearLayout.LayoutParams dcParams = new LinearLayout.LayoutParams(dpToPx(24), ViewGroup.LayoutParams.MATCH_PARENT); dcParams.rightMargin = dpToPx(12); dotContainer.setLayoutParams(dcParams);
            // The short upper pipe links each step after the first to its dot and lights up for
            // done or active steps. The lower pipe runs from below the dot to the row's bottom, is
            // skipped on the last step, and lights up only when the step is done.
            if (i > 0) { View pipe = new View(this); FrameLayout.LayoutParams pipeLp = new FrameLayout.LayoutParams(dpToPx(2), dpToPx(12)); pipeLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; pipe.setLayoutParams(pipeLp); pipe.setBackgroundResource(done || active ? R.drawable.bg_line_active : R.drawable.bg_line); dotContainer.addView(pipe); }
            if (i < labels.length - 1) { View pipe2 = new View(this); FrameLayout.LayoutParams pipeLp2 = new FrameLayout.LayoutParams(dpToPx(2), ViewGroup.LayoutParams.MATCH_PARENT); pipeLp2.gravity = Gravity.CENTER_HORIZONTAL; pipeLp2.topMargin = dpToPx(12); pipe2.setLayoutParams(pipeLp2); pipe2.setBackgroundResource(done ? R.drawable.bg_line_active : R.drawable.bg_line); dotContainer.addView(pipe2); }
            // The styles are checked in priority order: the rating-active accent, then done, then
            // active warning, then the plain line.
            FrameLayout dot = new FrameLayout(this); FrameLayout.LayoutParams dotLp = new FrameLayout.LayoutParams(dpToPx(24), dpToPx(24)); dotLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; dot.setLayoutParams(dotLp); dot.setBackgroundResource(showRatingActive && active ? R.drawable.bg_dot_accent : done ? R.drawable.bg_dot_active : active ? R.drawable.bg_dot_warning : R.drawable.bg_line);
            ImageView check = new ImageView(this); FrameLayout.LayoutParams checkLp = new FrameLayout.LayoutParams(dpToPx(12), dpToPx(12)); checkLp.gravity = Gravity.CENTER; check.setLayoutParams(checkLp);
            if (showRatingActive && active) { check.setImageResource(R.drawable.ic_star_small); check.setColorFilter(getColor(R.color.white)); }
            else if (done) { check.setImageResource(R.drawable.ic_check_circle); check.clearColorFilter(); }
            else if (active) { check.setImageResource(R.drawable.ic_clock); check.clearColorFilter(); }
            else { check.setImageResource(R.drawable.ic_radio_unchecked); check.clearColorFilter(); }
            dot.addView(check); dotContainer.addView(dot);
            // Bottom padding on every row but the last leaves room for the lower pipe to reach the
            // next dot.
            LinearLayout textCol = new LinearLayout(this); textCol.setOrientation(LinearLayout.VERTICAL); textCol.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)); textCol.setPadding(0, 0, 0, i == labels.length - 1 ? 0 : dpToPx(12));
            TextView labelTv = new TextView(this); labelTv.setText(labels[i]); labelTv.setTextSize(14); labelTv.setTextColor(getColor(showRatingActive && active ? R.color.vermilion : done ? R.color.primary : active ? R.color.accent : R.color.muted)); labelTv.setTypeface(null, Typeface.BOLD);
            // times must have at least as many entries as labels, or this indexing throws.
            TextView timeTv = new TextView(this); timeTv.setText(times[i]); timeTv.setTextSize(12); timeTv.setTextColor(getColor(R.color.muted)); timeTv.setPadding(0, dpToPx(2), 0, 0);
            textCol.addView(labelTv); textCol.addView(timeTv);
            step.addView(dotContainer); step.addView(textCol); container.addView(step);
        }
    }

    /**
     * Returns the value of the first key that is neither empty nor the literal "null". For
     * example, keys ("a","b") with a="" and b="x" give "x"; if no key qualifies, the result is "".
     */
    public static String optFirstString(JSONObject json, String... keys) { for (String key : keys) { String value = json.optString(key, ""); if (!value.isEmpty() && !"null".equals(value)) return value; } return ""; }

    /**
     * Applies the same rule as optFirstString directly to the given strings, so null entries are
     * skipped as well.
     */
    public static String firstNonEmpty(String... values) { for (String value : values) { if (value != null && !value.isEmpty() && !"null".equals(value)) return value; } return ""; }

    // Cuts the hour and minute part out of a date-time string; shorter values are returned as they are.
    public static String formatTime(String value) { if (value != null && !value.isEmpty() && !"null".equals(value)) { return value.length() >= 16 ? value.substring(11, 16) : value; } return ""; }

    /**
     * The result is rounded to the nearest pixel. For example, at density 2.75, 30dp is 82.5px,
     * which rounds to 83.
     */
    public final int dpToPx(int dp) { return Math.round(dp * getResources().getDisplayMetrics().density); }

    public final LinearLayout createAttachmentView(JSONObject json, boolean compact) {
        // The first non-empty of four possible location keys becomes the click target.
        String url = firstNonEmpty(json.optString("url", ""), json.optString("path", ""), json.optString("storagePath", ""), json.optString("storage_path", ""));
        String originalName = json.optString("name", ""); String originalName2 = json.optString("originalName", ""); String originalName3 = json.optString("original_name", "");
        String displayName;
        // Drops any query, then keeps the text after the last slash. For example,
        // "/files/a.pdf?t=1" becomes "a.pdf".
        if (!url.isEmpty()) { int q = url.indexOf('?'); String clean = q >= 0 ? url.substring(0, q) : url; int slash = clean.lastIndexOf('/'); displayName = slash >= 0 ? clean.substring(slash + 1) : clean; }
        else { displayName = ""; }
        // Stored names take precedence over the name derived from the URL. The final "附件" fallback
        // means displayName is never empty, so fileName below is always displayName.
        displayName = firstNonEmpty(originalName, originalName2, originalName3, displayName, "附件");
        String mime = json.optString("mime", ""); String fileName = displayName.isEmpty() ? url : displayName;
        int dot = fileName.lastIndexOf('.'); String ext = "";
        // A trailing dot or no dot at all gives no extension. For example, "Report.PDF" yields
        // "pdf", while "notes." yields "".
        if (dot >= 0 && dot != fileName.length() - 1) ext = fileName.substring(dot + 1).toLowerCase();

        LinearLayout row = new LinearLayout(this); row.setOrientation(LinearLayout.HORIZONTAL); row.setGravity(Gravity.CENTER_VERTICAL); row.setPadding(dpToPx(10), dpToPx(8), dpToPx(10), dpToPx(8)); row.setBackgroundResource(R.drawable.bg_tag_selected); LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); rowLp.setMargins(0, 0, 0, dpToPx(6)); row.setLayoutParams(rowLp);

        ImageView icon = new ImageView(this); String m = mime == null ? "" : mime.toLowerCase(); String e = ext == null ? "" : ext.toLowerCase();
        int iconRes;
        // The first matching rule wins. MIME checks use prefix or substring matches, so an image
        // MIME type picks the image icon whatever the extension is.
        if (m.startsWith("image/") || e.equals("jpg") || e.equals("jpeg") || e.equals("png") || e.equals("gif") || e.equals("webp") || e.equals("heic")) iconRes = R.drawable.ic_image;
        else if (m.contains("pdf") || e.equals("pdf")) iconRes = R.drawable.ic_file_pdf;
        else if (m.contains("word") || e.equals("doc") || e.equals("docx")) iconRes = R.drawable.ic_file_word;
        else if (m.contains("excel") || m.contains("spreadsheet") || e.equals("xls") || e.equals("xlsx")) iconRes = R.drawable.ic_file_excel;
        else if (m.contains("powerpoint") || m.contains("presentation") || e.equals("ppt") || e.equals("pptx")) iconRes = R.drawable.ic_file_ppt;
        else if (m.contains("zip") || m.contains("rar") || e.equals("zip") || e.equals("rar") || e.equals("7z")) iconRes = R.drawable.ic_file_zip;
        else iconRes = R.drawable.ic_file_generic;
        icon.setImageResource(iconRes); LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24)); iconLp.rightMargin = dpToPx(8); row.addView(icon, iconLp);

        LinearLayout textCol = new LinearLayout(this); textCol.setOrientation(LinearLayout.VERTICAL); textCol.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView nameTv = new TextView(this); nameTv.setText(displayName); nameTv.setTextColor(getColor(R.color.ink_secondary)); nameTv.setTextSize(compact ? 12 : 13); nameTv.setSingleLine(true);
        textCol.addView(nameTv);
        // Compact rows show only the name and leave out the size line.
        if (!compact) {
            TextView sizeTv = new TextView(this);
            long size = json.optLong("size", 0L);
            String sizeText;
            // Sizes round up. For example, 1,500,000 bytes is about 1.43 MB and shows "2MB", and
            // 1,500 bytes shows "2KB". Below 1024 bytes, the MIME type is shown instead, or "附件"
            // when it is empty.
            if (size >= 1048576) sizeText = (long) Math.ceil(size / 1024.0 / 1024.0) + "MB";
            else if (size >= 1024) sizeText = (long) Math.ceil(size / 1024.0) + "KB";
            else sizeText = (mime != null && !mime.isEmpty()) ? mime : "附件";
            sizeTv.setText(sizeText); sizeTv.setTextColor(getColor(R.color.muted)); sizeTv.setTextSize(11); textCol.addView(sizeTv);
        }
        row.addView(textCol);

        TextView dlTv = new TextView(this); dlTv.setText("下载"); dlTv.setTextColor(getColor(R.color.link)); dlTv.setTextSize(12); dlTv.setTypeface(null, Typeface.BOLD); row.addView(dlTv);

        // The whole row is clickable, and its listener receives url, which is "" when none of the
        // four location keys had a value.
        row.setOnClickListener(new ConsultClickListener(this, url, 0));
        return row;
    }
}
