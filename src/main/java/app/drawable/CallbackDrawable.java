/*
 * A Drawable that also implements Drawable.Callback and DrawableUpdater; subclasses supply
 * drawChild to render a given child drawable.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class CallbackDrawable extends Drawable implements Drawable.Callback, DrawableUpdater {
    public abstract void drawChild(Drawable dr);
}
