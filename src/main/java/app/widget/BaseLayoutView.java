package app.widget;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.v_2;

/**
 * Abstract base for layouts built on ConstraintLayout.
 */
public abstract class BaseLayoutView extends ConstraintLayout implements v_2 {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Passes the given context and null attributes to the ConstraintLayout constructor.
     */
    protected BaseLayoutView(Context context) { super(context, null); }

}
