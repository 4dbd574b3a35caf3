package util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.files.ColorResolver;
import app.legal.ui.AgreementSpan;

/**
 * The agreement line of the sign-in screens and the consent dialog: 《用户服务协议》 and 《隐私政策》
 * open the agreement text.
 */
public abstract class ViewFinder {

    /**
     * Fills the agreement line next to the check box; tapping the line outside the links ticks
     * the box.
     */
    public static void bindPrivacyCheck(TextView checkBox, TextView text) {
        // The names must match applyPolicyLinks exactly, or they stay plain text.
        text.setText("我已阅读并同意《用户服务协议》和《隐私政策》");
        applyPolicyLinks(text);
        text.setOnClickListener(v -> {
            // A tap on a link leaves a selection behind; only a tap elsewhere toggles the box.
            if (text.getSelectionStart() == -1 && text.getSelectionEnd() == -1) {
                ((CompoundButton) checkBox).toggle();
            }
        });
    }

    /** Makes the links in an already set text tappable, without the tap highlight. */
    public static void applyLinkStyle(TextView text) {
        text.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from staying coloured.
        text.setHighlightColor(Color.TRANSPARENT);
    }

    /** Links every 《用户服务协议》 and 《隐私政策》 in the text to the agreement it names. */
    public static void applyPolicyLinks(TextView text) {
        // Built from the current text so spans already on it are kept.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text.getText());
        String s = spannable.toString();
        int color = ColorResolver.getColor(text.getContext(), 2131100460);
        String[] names = {"《用户服务协议》", "《隐私政策》"};
        String[] types = {"user_service", "privacy"};
        for (int i = 0; i < names.length; i++) {
            // Restarting the search one past each match start links every occurrence, not only the
            // first.
            for (int at = s.indexOf(names[i]); at >= 0; at = s.indexOf(names[i], at + 1)) {
                // Exclusive bounds keep text typed at either end out of the link.
                spannable.setSpan(new AgreementSpan(types[i], color), at, at + names[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The movement method is set after the text so the new spans react to taps.
        text.setText(spannable);
        applyLinkStyle(text);
    }
}
