/*
 * Builds the consultation form: three single-choice groups (category, budget, urgency) drawn as
 * tappable chips from option lists, with the chosen index kept in the selected fields. The default
 * lists are drawn at once in onCreate, and dictionary requests are then sent with a ConfigListener
 * for each group. Picked files are held in attachments and shown as removable chips by
 * renderAttachments. After a consultation is created, uploadNextAttachment registers the
 * attachments one at a time through UploadCallback, and once the index passes the end it opens the
 * detail screen and closes this one.
 */
package com.fenlarex.legal.ui.consult;

import app.base.EdgeToEdgeActivity;
import app.callback.DispatchingTextWatcher;
import app.callback.NavigationClickListener;
import app.callback.TaggedListener;
import app.consult.callback.Attachment;
import app.consult.callback.ConfigListener;
import app.consult.callback.OptionClickListener;
import app.consult.callback.SubmitNavListener;
import app.consult.callback.UploadCallback;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/** 咨询提交页：选择类型、预算和紧急程度，填写内容并上传附件。 */
public class ConsultSubmitActivity extends EdgeToEdgeActivity {

    public static final int DEFAULT_ID = 0;

    public FlexboxLayout categoryLayout;
    public FlexboxLayout budgetLayout;
    public FlexboxLayout attachmentLayout;
    public LinearLayout urgencyLayout;
    public EditText descriptionInput;
    public EditText phoneInput;
    public EditText wechatInput;
    public TextView counterView;

    /**
     * Default choices drawn before any dictionary response; the selected indices point into these
     * lists.
     */
    public ArrayList categoryOptions = new ArrayList(Arrays.asList("劳动纠纷", "合同纠纷", "刑事辩护", "婚姻家事", "房产纠纷", "知识产权", "公司法务", "其他"));
    public ArrayList budgetOptions = new ArrayList(Arrays.asList("免费咨询", "¥100 以内", "¥100 ~ ¥500", "¥500 以上"));
    public ArrayList urgencyOptions = new ArrayList(Arrays.asList("不紧急", "较紧急", "非常紧急"));
    /**
     * Matched to urgencyOptions by index, so index 1 pairs "较紧急" with "urgent"; the two lists must
     * stay the same length and order.
     */
    public ArrayList urgencyCodes = new ArrayList(Arrays.asList("normal", "urgent", "critical"));
    public final ApiClient apiClient = new ApiClient();
    public final ArrayList attachments = new ArrayList();
    
    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * activity is started.
     */
    public ActivityResultLauncher pickFileLauncher;
    public boolean uploading;
    /**
     * Each group starts with its first entry selected, so a chip is always highlighted.
     */
    public int selectedCategory = 0;
    public int selectedBudget = 0;
    public int selectedUrgency = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_submit);
        applyWindowStyle(findViewById(R.id.consult_submit_root), true);

        // Pads the bottom bar for the system navigation inset so the submit controls are not drawn
        // under it.
        EdgeToEdgeActivity.applyBottomInsets(findViewById(R.id.consult_submit_bottom_bar));

        categoryLayout = findViewById(R.id.category_flex_layout);
        budgetLayout = findViewById(R.id.consult_budget_layout);
        attachmentLayout = findViewById(R.id.consult_attachment_flex_layout);
        urgencyLayout = findViewById(R.id.consult_urgency_group);
        descriptionInput = findViewById(R.id.consult_title_input);
        phoneInput = findViewById(R.id.consult_content_input);
        wechatInput = findViewById(R.id.consult_contact_input);
        counterView = findViewById(R.id.consult_content_counter);

        pickFileLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocument(),
                new TaggedListener(this, 24)
        );

        setClickRunnable(findViewById(R.id.header_back_button), new SubmitNavListener(this, 0));
        setClickRunnable(findViewById(R.id.submit_button_icon), new SubmitNavListener(this, 1));
        setClickRunnable(findViewById(R.id.consult_file_add), new SubmitNavListener(this, 2));
        descriptionInput.addTextChangedListener(new DispatchingTextWatcher(this, 6));
        // The default chips are drawn before the dictionary requests, so the form can be used
        // while those are pending.
        renderCategoryOptions();
        renderBudgetOptions();
        renderUrgencyOptions();

        // Each request passes a different second argument (0 type, 1 budget, 2 urgency) so one
        // listener class can serve all three.
        apiClient.loadDict("consult_type", new ConfigListener(this, 0));
        apiClient.loadDict("consult_budget", new ConfigListener(this, 1));
        apiClient.loadDict("consult_urgency", new ConfigListener(this, 2));
    }

    /**
     * Prefers each item's label and falls back to its code; items with both empty, and non-object
     * entries, are skipped. For example, items [{"label":"A"},{"code":"b"},{}] give ["A","b"]. A
     * missing "items" array gives an empty list.
     */
    public static ArrayList parseLabels(ConsultSubmitActivity activity, JSONObject obj) {
        ArrayList labels = new ArrayList();
        JSONArray items = obj.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    String label = item.optString("label");
                    String code = item.optString("code");
                    if (!label.isEmpty()) {
                        labels.add(label);
                    } else if (!code.isEmpty()) {
                        labels.add(code);
                    }
                }
            }
        }
        return labels;
    }

    // 逐个登记附件，全部完成后进入咨询详情页
    public static void uploadNextAttachment(ConsultSubmitActivity activity, long consultId, int index) {
        // Also ends the chain at once when there are no attachments: index 0 is not below size 0,
        // so the success toast and the detail screen come straight away.
        if (index >= activity.attachments.size()) {
            Toast.makeText(activity, "咨询已提交", Toast.LENGTH_SHORT).show();
            activity.startActivity(ConsultDetailActivity.createIntent(activity, consultId));
            activity.finish();
            return;
        }
        Attachment attachment = (Attachment) activity.attachments.get(index);
        JSONObject body = new JSONObject();
        try {
            body.put("consultId", consultId);
            body.put("originalName", attachment.name);
            // A missing mime type is sent as the generic binary type rather than omitted.
            body.put("mime", attachment.mime != null ? attachment.mime : "application/octet-stream");
            body.put("size", attachment.size);
        } catch (Exception ignored) {
        }
        // The handler gets consultId and the current index, which is all the state needed to carry
        // the sequence forward.
        activity.apiClient.post("/uploads", body.toString(), new UploadCallback(activity, consultId, index));
    }

    public final void renderBudgetOptions() {
        budgetLayout.removeAllViews();
        for (int i = 0; i < budgetOptions.size(); i++) {
            // Budget chips pass 0 as the listener's group argument; category uses 1 and urgency
            // uses 2.
            budgetLayout.addView(createChoiceChip((String) budgetOptions.get(i), i == selectedBudget, new OptionClickListener(this, i, 0)));
        }
    }

    /**
     * Builds one chip: selected chips get the highlighted background, on-primary text colour and
     * bold style (1 is bold, 0 normal).
     */
    public final TextView createChoiceChip(String text, boolean selected, View.OnClickListener listener) {
        TextView chip = new TextView(this);
        chip.setText(text);
        chip.setTextSize(13.0f);
        chip.setGravity(Gravity.CENTER);
        int horizontal = dp(16);
        int vertical = dp(8);
        chip.setPadding(horizontal, vertical, horizontal, vertical);
        chip.setBackgroundResource(selected ? R.drawable.bg_category_selected : R.drawable.bg_input_soft);
        chip.setTextColor(getColor(selected ? R.color.text_on_primary : R.color.text_primary));
        chip.setTypeface(null, selected ? 1 : 0);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right and bottom margins only, so chips wrapped by the flexbox are spaced without a
        // leading gap.
        params.setMargins(0, 0, dp(10), dp(10));
        chip.setLayoutParams(params);
        chip.setOnClickListener(listener);
        return chip;
    }

    public final void renderCategoryOptions() {
        // Each render drops all chips and rebuilds them, so the highlight always follows
        // selectedCategory.
        categoryLayout.removeAllViews();
        for (int i = 0; i < categoryOptions.size(); i++) {
            categoryLayout.addView(createChoiceChip((String) categoryOptions.get(i), i == selectedCategory, new OptionClickListener(this, i, 1)));
        }
    }

    public final void renderUrgencyOptions() {
        urgencyLayout.removeAllViews();
        int[] selectedBgs = {R.drawable.bg_consult_urgency_selected_normal, R.drawable.bg_consult_urgency_selected_urgent, R.drawable.bg_consult_urgency_selected_critical};
        int[] normalBgs = {R.drawable.bg_consult_urgency_normal, R.drawable.bg_consult_urgency_urgent, R.drawable.bg_consult_urgency_critical};
        int[] labels = {R.drawable.ic_consult_urgency_normal, R.drawable.ic_consult_urgency_urgent, R.drawable.ic_consult_urgency_critical};
        int[] colors = {R.color.text_primary, R.color.consult_orange, R.color.consult_cancelled_red};
        // The three style arrays below each hold three entries, so at most three options are drawn
        // even if urgencyOptions grows.
        int count = Math.min(urgencyOptions.size(), 3);
        for (int i = 0; i < count; i++) {
            boolean selected = i == selectedUrgency;
            LinearLayout option = new LinearLayout(this);
            option.setOrientation(LinearLayout.VERTICAL);
            option.setGravity(Gravity.CENTER);
            option.setBackgroundResource(selected ? selectedBgs[i] : normalBgs[i]);
            option.setPadding(0, dp(12), 0, dp(12));
            // A width of 0 with weight 1 gives each option an equal share of the row at a fixed
            // 72dp height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(72), 1.0f);
            // Only the gap between options gets a margin; the last one has none, so the row stays
            // flush at its end.
            if (i < count - 1) {
                params.setMarginEnd(dp(10));
            }
            option.setLayoutParams(params);
            option.setAlpha(1.0f);

            ImageView icon = new ImageView(this);
            icon.setLayoutParams(new LinearLayout.LayoutParams(dp(22), dp(22)));
            icon.setImageResource(labels[i]);
            // Only the middle icon gets an orange tint; the others keep their drawable colours.
            if (i == 1) {
                icon.setColorFilter(getColor(R.color.consult_orange));
            }
            option.addView(icon);

            TextView label = new TextView(this);
            label.setText((CharSequence) urgencyOptions.get(i));
            label.setTextSize(13.0f);
            label.setTextColor(getColor(colors[i]));
            label.setTypeface(null, 1);
            label.setGravity(Gravity.CENTER);
            label.setIncludeFontPadding(false);
            label.setPadding(0, dp(8), 0, 0);
            label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            option.addView(label);

            option.setOnClickListener(new OptionClickListener(this, i, 2));
            urgencyLayout.addView(option);
        }
    }

    public final int dp(int dp) {
        // Converts density-independent pixels to pixels with rounding; at density 2.75, dp(16) is
        // 44 pixels.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Rebuilds one chip per attachment in list order; each chip passes its own Attachment object
     * to its click listener.
     */
    public final void renderAttachments() {
        attachmentLayout.removeAllViews();
        for (int i = 0; i < attachments.size(); i++) {
            Attachment attachment = (Attachment) attachments.get(i);
            TextView chip = new TextView(this);
            // The "×" after the file name marks the chip as removable.
            chip.setText(attachment.name + "  ×");
            chip.setTextSize(12.0f);
            chip.setTextColor(getColor(R.color.text_primary));
            chip.setBackgroundResource(R.drawable.bg_input_soft);
            chip.setPadding(dp(12), dp(6), dp(12), dp(6));
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, dp(8), dp(8));
            chip.setLayoutParams(params);
            chip.setOnClickListener(new NavigationClickListener(20, this, attachment));
            attachmentLayout.addView(chip);
        }
    }
}
