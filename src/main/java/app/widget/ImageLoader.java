package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Views built in code for the generic feature screen and the plain list rows.
 */
public abstract class ImageLoader {

    /** dp to pixels, rounded: 8 dp at density 2.75 is 22 px. */
    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A text of the given size (sp), colour and style (Typeface.BOLD or NORMAL). */
    public static TextView createText(Context context, String text, float sizeSp, int color, int style) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        // A null typeface gives the default family in the requested style.
        view.setTypeface(null, style);
        return view;
    }

    /** A white rounded card that stacks its children, 12 dp below the previous one. */
    public static LinearLayout createCard(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 16);
        card.setPadding(pad, pad, pad, pad);
        // Radius 12 dp and no outline.
        card.setBackground(rounded(Color.WHITE, 0, dp(context, 12), context));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin takes effect only inside a LinearLayout parent, since these are
        // LinearLayout params.
        params.setMargins(0, dp(context, 12), 0, 0);
        card.setLayoutParams(params);
        return card;
    }

    /** A full-width filled button in the brand colour. */
    public static TextView createPrimaryButton(Context context, String label) {
        // Both button kinds use this colour id, so primary and secondary stay matched.
        int brand = ContextCompat.getColor(context, 2131100460);
        // A 24 dp radius on a 48 dp button gives fully round ends.
        return button(context, label, Color.WHITE, rounded(brand, 0, dp(context, 24), context));
    }

    /** A full-width outlined button in the brand colour. */
    public static TextView createSecondaryButton(Context context, String label) {
        int brand = ContextCompat.getColor(context, 2131100460);
        // Outline and text share the colour on a white fill.
        return button(context, label, brand, rounded(Color.WHITE, brand, dp(context, 24), context));
    }

    /** An outlined choice row, such as a quiz answer or a favourites filter. */
    public static TextView createOptionButton(Context context, String label) {
        TextView option = new TextView(context);
        option.setText(label);
        option.setTextSize(15);
        option.setTextColor(ContextCompat.getColor(context, 2131100491));
        option.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // No vertical padding or height is set, so the caller decides the height.
        option.setPadding(dp(context, 14), 0, dp(context, 14), 0);
        option.setBackground(rounded(Color.WHITE, 0xFFDDDDDD, dp(context, 10), context));
        return option;
    }

    /** A vertical full-width row for a plain list item. */
    public static LinearLayout createItemLayout(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(dp(context, 16), dp(context, 12), dp(context, 16), dp(context, 12));
        // Plain ViewGroup params carry no margins, so rows sit edge to edge.
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    static TextView button(Context context, String label, int textColor, GradientDrawable background) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setTextSize(15);
        button.setTypeface(null, Typeface.BOLD);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        button.setBackground(background);
        // 48 dp high, e.g. 132 px at density 2.75.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
        params.setMargins(0, dp(context, 12), 0, 0);
        button.setLayoutParams(params);
        return button;
    }

    /** A rounded fill with a 1 dp outline when strokeColor is not 0. */
    static GradientDrawable rounded(int fillColor, int strokeColor, int radius, Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        // radius is already in pixels. Callers convert with dp first.
        drawable.setCornerRadius(radius);
        // A stroke colour of 0 means no outline, so fully transparent cannot be drawn as an
        // outline.
        if (strokeColor != 0) {
            drawable.setStroke(dp(context, 1), strokeColor);
        }
        return drawable;
    }
}
