/*
 * Fills the consult form, attaches a file through the document picker, submits, and checks that
 * the created consult opens with its question and an attachments section. The picker is never
 * shown: the test takes the recorded open-document intent and feeds back a result with a file URI,
 * so the form's result handling is what adds the attachment.
 */
package com.fenlarex.legal.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ConsultSubmitActivityTest extends BackendTest {
    @Test
    public void submitsTheConsultWithItsAttachmentAndOpensIt() {
        signIn();
        ConsultSubmitActivity form = Robolectric.buildActivity(ConsultSubmitActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.consult_title_input)).setText("公司已经拖欠三个月工资，老板说再等等，我该怎么维权？");
        ((EditText) form.findViewById(R.id.consult_content_input)).setText("13800138000");
        View root = form.getWindow().getDecorView();
        withText(root, "+ 添加附件").performClick();
        // The add-attachment click must start an activity for a result, and the test takes that
        // request here.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // receiveResult delivers the file URI to the form as if the picker returned RESULT_OK, so
        // the form must then hold exactly one attachment.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/contract.pdf")));
        assertEquals(1, form.attachments.size());

        ((View) withText(root, "提交咨询").getParent()).performClick();
        // A successful submit finishes the form, which then starts the detail of the new consult.
        settle(() -> form.isFinishing());
        Intent opened = shadowOf(form).getNextStartedActivity();
        ConsultDetailActivity detail = Robolectric.buildActivity(ConsultDetailActivity.class, opened).setup().get();
        // Waits for the attachments heading inside the attachments container, which appears only
        // once the detail has loaded the consult.
        settle(() -> withText(detail.findViewById(R.id.containerDetailAttachments), "附件材料") != null);
        assertNotNull(withText(detail.getWindow().getDecorView(), "公司已经拖欠三个月工资，老板说再等等，我该怎么维权？"));
    }
}
