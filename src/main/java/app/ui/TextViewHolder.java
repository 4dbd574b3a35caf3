package app.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.m0_2;

/**
 * Holder whose whole item view is one TextView.
 */
public final class TextViewHolder extends m0_2 {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
