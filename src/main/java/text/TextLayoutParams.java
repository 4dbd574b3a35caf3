/*
 * Holds the settings that shape a text layout (a TextPaint, a direction heuristic, a break
 * strategy and a hyphenation frequency) and compares them by value. It is built either from those
 * four values or from platform PrecomputedText.Params. equals and hashCode read the paint's
 * attributes at call time, so changing the held TextPaint afterwards changes both results.
 */
package text;

import app.listener.ApiHelper;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // From API 29, ApiHelper also builds platform params from the same four values; the fields
        // below are set on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            ApiHelper.buildParams(ApiHelper.createParamsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Copies the four values from platform params; PrecomputedText.Params exists from API 28.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        TextPaint textPaint = params.getTextPaint();
        this.textPaint = textPaint;
        TextDirectionHeuristic textDir = params.getTextDirection();
        this.textDirection = textDir;
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) obj;
        // The int fields are checked first, then the paint attributes one by one, and the
        // direction heuristic last.
        if (this.breakStrategy != other.breakStrategy) {
            return false;
        }
        if (this.hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }
        TextPaint textPaint = this.textPaint;
        if (textPaint.getTextSize() != other.textPaint.getTextSize()) {
            return false;
        }
        if (textPaint.getTextScaleX() != other.textPaint.getTextScaleX()) {
            return false;
        }
        if (textPaint.getTextSkewX() != other.textPaint.getTextSkewX()) {
            return false;
        }
        if (textPaint.getLetterSpacing() != other.textPaint.getLetterSpacing()) {
            return false;
        }
        if (textPaint.isElegantTextHeight() != other.textPaint.isElegantTextHeight()) {
            return false;
        }
        // TextUtils.equals treats two null feature strings as equal.
        if (!TextUtils.equals(textPaint.getFontFeatureSettings(), other.textPaint.getFontFeatureSettings())) {
            return false;
        }
        if (textPaint.getFlags() != other.textPaint.getFlags()) {
            return false;
        }
        if (!textPaint.getTextLocales().equals(other.textPaint.getTextLocales())) {
            return false;
        }
        // A null typeface matches only another null typeface.
        if (textPaint.getTypeface() == null) {
            if (other.textPaint.getTypeface() != null) {
                return false;
            }
        } else if (!textPaint.getTypeface().equals(other.textPaint.getTypeface())) {
            return false;
        }
        // Heuristics are compared by identity, so two distinct objects with the same behaviour
        // count as different.
        return this.textDirection == other.textDirection;
    }

    @Override
    public final int hashCode() {
        TextPaint textPaint = this.textPaint;
        // Hashes the same values that equals compares except the font feature settings, so objects
        // that differ only there share a hash, which the equals and hashCode rules allow.
        Object[] values = {Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)};
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        // Lists the variation settings, which equals does not compare, and leaves out the font
        // feature settings and flags.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("textSize=" + this.textPaint.getTextSize());
        sb.append(", textScaleX=" + this.textPaint.getTextScaleX());
        sb.append(", textSkewX=" + this.textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + this.textPaint.getTextLocales());
        sb.append(", typeface=" + this.textPaint.getTypeface());
        sb.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
