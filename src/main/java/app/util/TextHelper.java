package app.util;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Small text builders used across the screens.
 */
public abstract class TextHelper {

    /** Appends the value and the suffix, e.g. ("/orders/", 12, "/cancel") gives "/orders/12/cancel". */
    public static String concat(StringBuilder sb, Object value, String suffix) {
        // sb is changed in place: a second call appends after the first result.
        return sb.append(value).append(suffix).toString();
    }

    /** The number between prefix and suffix, e.g. (3, "第 ", " 名") gives "第 3 名". */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, Object value, String suffix) {
        // A null value prints as "null", e.g. ("a", null, "b") gives "anullb".
        return prefix + value + suffix;
    }

    public static String defaultText(String text, String fallback) {
        // Both null and "" fall back.
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    /** The field's text without surrounding blanks, never null. */
    public static String textOf(EditText editText) {
        return String.valueOf(editText.getText()).trim();
    }
}
