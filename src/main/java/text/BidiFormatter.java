/*
 * Wraps text in Unicode direction controls so it keeps its own direction when placed in text of
 * the formatter's base direction. getEntryDirectionality and getExitDirectionality walk the text
 * forwards and backwards through a ConsultActionListener cursor. They count explicit embedding and
 * override controls to find the first and last strong characters. unicodeWrap combines those
 * results with HandlerRegistry direction estimates to choose an embedding and the marks before and
 * after. Two shared instances serve left-to-right and right-to-left contexts, and
 * getDefaultInstance picks one from the default locale's layout direction.
 */
package text;

import app.callback.ResponseDispatcher;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.Locale;

public final class BidiFormatter {
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;
    /**
     * True when the surrounding text is right-to-left; it decides which marks and embeddings
     * unicodeWrap adds.
     */
    public final boolean isRtl;

    static {
        ResponseDispatcher responseDispatcher = HandlerRegistry.LOCALE_LTR;

        // U+200E is the left-to-right mark and U+200F the right-to-left mark; unicodeWrap adds one
        // before or after the text.
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtl) {
        ResponseDispatcher responseDispatcher = HandlerRegistry.LTR;

        this.isRtl = isRtl;
    }

    // Direction of the first strong character: 1 for RTL, -1 for LTR, 0 if none.
    public static int getEntryDirectionality(CharSequence str) {
        // The cursor holds the text, its length, the current index and the last char read; this
        // forward scan advances charIndex itself.
        ConsultActionListener cr = new ConsultActionListener(str);
        int result = 0;
        cr.charIndex = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        int embeddingLevel = 0;
        while (true) {
            int charIndex = cr.charIndex;
            // Scans forward until a strong character decides at level 0, or until any counted
            // character inside an embedding records that level. Codes follow Character: 0 L, 1 R,
            // 2 AL, 9 BN, 14 and 15 LRE and LRO, 16 and 17 RLE and RLO, 18 PDF.
            if (charIndex < cr.length && firstNonEmptyEmbeddingLevel == 0) {
                CharSequence text = cr.text;
                byte directionality;
                // A high surrogate starts a supplementary code point, so the whole code point is
                // classified and the index moves by two chars.
                if (Character.isHighSurrogate(cr.lastChar = text.charAt(charIndex))) {
                    int codePointAt = Character.codePointAt(text, cr.charIndex);
                    cr.charIndex += Character.charCount(codePointAt);
                    directionality = Character.getDirectionality(codePointAt);
                } else {
                    cr.charIndex++;
                    char lastChar = cr.lastChar;
                    // Chars below U+0700 are read from DIR_TYPE_CACHE instead of calling
                    // Character.getDirectionality each time.
                    if (lastChar < '\u0700') {
                        directionality = ConsultActionListener.DIR_TYPE_CACHE[lastChar];
                    } else {
                        directionality = Character.getDirectionality(lastChar);
                    }
                }
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        // Boundary neutrals are skipped and do not affect the result.
                        if (directionality == 9) {
                            continue;
                        }
                        switch (directionality) {
                            case 14:
                            case 15:
                                embeddingLevel++;
                                // An opening control records both the new depth and the direction
                                // it starts; that direction is returned if the scan then stops
                                // inside this embedding.
                                embeddingLevelDir = -1;
                                continue;
                            case 16:
                            case 17:
                                embeddingLevel++;
                                embeddingLevelDir = 1;
                                continue;
                            case 18:
                                embeddingLevel--;
                                embeddingLevelDir = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (embeddingLevel == 0) {
                        return 1;
                    }
                } else if (embeddingLevel == 0) {
                    break;
                }
                // Neutrals and numbers land here: at level 0 the scan goes on, while inside an
                // embedding the nonzero level ends it.
                firstNonEmptyEmbeddingLevel = embeddingLevel;
                continue;
            }
            // Only neutrals at level 0 means no strong character, so 0: 123 gives 0, while hi
            // gives -1 through the break above.
            if (firstNonEmptyEmbeddingLevel == 0) {
                return result;
            }
            // The last control before the stop was an opening one, so its direction wins: RLE
            // followed by abc gives 1.
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            // Walk back to find the embedding that opened the first strong character's level.
            while (cr.charIndex > 0) {
                switch (cr.dirTypeBackward()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
            return result;
        }
        // Reached through the break for a left-to-right character at level 0.
        return -1;
    }

    // Direction of the last strong character: 1 for RTL, -1 for LTR, 0 if none.
    public static int getExitDirectionality(CharSequence str) {
        ConsultActionListener cr = new ConsultActionListener(str);
        // Starts past the last char and scans backwards with dirTypeBackward while the index is
        // above 0.
        cr.charIndex = cr.length;
        int result = 0;
        int embeddingLevel = 0;
        outer: while (true) {
            // Each pass of the outer loop records the current level as the one holding the last
            // character found.
            int lastNonEmptyEmbeddingLevel = embeddingLevel;
            while (true) {
                if (cr.charIndex > 0) {
                    byte dirType = cr.dirTypeBackward();
                    if (dirType != 0) {
                        // A right-to-left character at level 0 decides at once; inside an
                        // embedding, the first one found only records its level through the outer
                        // loop.
                        if (dirType == 1 || dirType == 2) {
                            if (embeddingLevel != 0) {
                                if (lastNonEmptyEmbeddingLevel == 0) {
                                    break;
                                }
                                continue;
                            }
                            return 1;
                        }
                        if (dirType == 9) {
                            continue;
                        }
                        // Going backwards, PDF enters an embedding and an opening control leaves
                        // one; an opening control at the recorded level gives that control's
                        // direction, so RLE abc PDF gives 1.
                        switch (dirType) {
                            case 14:
                            case 15:
                                if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                    break;
                                }
                                embeddingLevel--;
                                continue;
                            case 16:
                            case 17:
                                if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                    return 1;
                                }
                                embeddingLevel--;
                                continue;
                            case 18:
                                embeddingLevel++;
                                continue;
                            default:
                                if (lastNonEmptyEmbeddingLevel == 0) {
                                    continue outer;
                                }
                                continue;
                        }
                    } else if (embeddingLevel != 0) {
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            break;
                        }
                        continue;
                    }
                    // A left-to-right character at level 0, or an LRE or LRO that closes the
                    // recorded level, gives -1.
                    result = -1;
                }
                // An empty string, or one holding only neutrals, returns 0.
                return result;
            }
        }
    }

    public static BidiFormatter getDefaultInstance() {
        // getLayoutDirectionFromLocale returns 1 for right-to-left locales such as Arabic or
        // Hebrew.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1 ? DEFAULT_RTL_INSTANCE : DEFAULT_LTR_INSTANCE;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        ResponseDispatcher responseDispatcher = HandlerRegistry.LOCALE_LTR;
        if (charSequence == null) {
            return null;
        }
        // Overall direction of the text as judged by LOCALE_LTR; null input has already returned
        // null above.
        boolean isRtlStart = responseDispatcher.isRtlText(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The mark before the text is added when the text, or its first strong character, opposes
        // the formatter's direction.
        boolean isRtlContext = (isRtlStart ? HandlerRegistry.RTL : HandlerRegistry.LTR).isRtlText(charSequence, charSequence.length());
        String markAfter = "";
        String rlm = RLM_STRING;
        String lrm = LRM_STRING;
        boolean rtl = this.isRtl;
        spannableStringBuilder.append(!rtl && (isRtlContext || getEntryDirectionality(charSequence) == 1) ? lrm
                : rtl && (!isRtlContext || getEntryDirectionality(charSequence) == -1) ? rlm : "");
        // Text judged opposite to the formatter is wrapped in RLE (U+202B) or LRE (U+202A) and
        // closed with PDF (U+202C).
        if (isRtlStart != rtl) {
            spannableStringBuilder.append(isRtlStart ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean isRtlEnd = (isRtlStart ? HandlerRegistry.RTL : HandlerRegistry.LTR).isRtlText(charSequence, charSequence.length());
        // The trailing mark uses the exit direction instead, so following text is not pulled into
        // the wrapped text's direction; an LTR formatter wrapping Hebrew that ends in a digit gets
        // an LRM after it.
        if (!rtl && (isRtlEnd || getExitDirectionality(charSequence) == 1)) {
            markAfter = lrm;
        } else if (rtl && (!isRtlEnd || getExitDirectionality(charSequence) == -1)) {
            markAfter = rlm;
        }
        spannableStringBuilder.append(markAfter);
        return spannableStringBuilder;
    }
}
