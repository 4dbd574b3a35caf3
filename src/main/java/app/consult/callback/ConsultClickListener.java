/*
 * Handles clicks on consult detail views using a string value and an action code given at
 * construction. Action 0 treats the value as an attachment address and opens it in an external
 * viewer. Any other action toggles the value as a tag in the activity's selectedTags and then
 * redraws the tags.
 */
package app.consult.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.fenlarex.legal.ui.consult.ConsultDetailActivity;

import java.util.Set;

public final class ConsultClickListener implements View.OnClickListener {
    public final int action;
    public final ConsultDetailActivity activity;
    public final String value;

    public ConsultClickListener(ConsultDetailActivity consultDetailActivity, String str, int i) {
        this.action = i;
        this.activity = consultDetailActivity;
        this.value = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = this.value;
        ConsultDetailActivity consultDetailActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = ConsultDetailActivity.DEFAULT_ID;
                consultDetailActivity.getClass();
                // A null or empty address shows a toast instead of opening anything.
                if (str != null && !str.isEmpty()) {
                    if (!str.startsWith("http://") && !str.startsWith("https://")) {
                        if (str.startsWith("/")) {
                            str = "https://www.consult.example".concat(str);
                        } else {
                            str = "https://www.consult.example/".concat(str);
                        }
                    }
                    try {
                        consultDetailActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        return;
                    } catch (Exception e) {
                        Toast.makeText(consultDetailActivity, "无法打开附件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(consultDetailActivity, "附件地址为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // Clicking the same tag twice removes it again. renderTags runs after every change
                // so the views match the set.
                Set<String> set = consultDetailActivity.selectedTags;
                if (set.contains(str)) {
                    set.remove(str);
                } else {
                    set.add(str);
                }
                consultDetailActivity.renderTags();
                return;
        }
    }
}
