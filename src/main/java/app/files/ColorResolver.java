/*
 * Turns a colour resource id into its colour int through ContextCompat.getColor.
 */
package app.files;

import android.content.Context;

import androidx.core.content.ContextCompat;

public abstract class ColorResolver {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
