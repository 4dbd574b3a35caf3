package app.article.ui;

import android.view.View;

import com.google.android.material.color.utilities.MaterialDynamicColors;

/**
 * 同一个 Function 的通用实现，按编号 {@code action} 分发：查找子视图、新建列表或取动态配色。
 */
public final class ArticleViewFunction implements java.util.function.Function<Object, Object> {

    /** 分发用的编号 */
    public final int action;

    public ArticleViewFunction(int action) {
        this.action = action;
    }

    @Override
    public final Object apply(Object o) {
        // Numbers 0 to 4 expect a View and 6 and above expect a DynamicScheme; any other argument
        // type throws ClassCastException.
        return switch (action) {
            // Numbers 0 and 2 look up the same id.
            case 0 -> ((View) o).findViewById(2131361939);
            case 1 -> ((View) o).findViewById(2131361942);
            case 2 -> ((View) o).findViewById(2131361939);
            case 3 -> ((View) o).findViewById(2131361940);
            case 4 -> ((View) o).findViewById(2131361941);
            // Number 5 ignores its argument and returns a new empty list each time.
            case 5 -> new java.util.ArrayList<>();
            case 6 -> MaterialDynamicColors.n1((com.google.android.material.color.utilities.DynamicScheme) o);
            case 7 -> MaterialDynamicColors.b2((com.google.android.material.color.utilities.DynamicScheme) o);
            case 8 -> MaterialDynamicColors.N((com.google.android.material.color.utilities.DynamicScheme) o);
            case 9 -> MaterialDynamicColors.l((com.google.android.material.color.utilities.DynamicScheme) o);
            case 10 -> MaterialDynamicColors.n((com.google.android.material.color.utilities.DynamicScheme) o);
            case 11 -> MaterialDynamicColors.n0((com.google.android.material.color.utilities.DynamicScheme) o);
            case 12 -> MaterialDynamicColors.s((com.google.android.material.color.utilities.DynamicScheme) o);
            case 13 -> MaterialDynamicColors.e((com.google.android.material.color.utilities.DynamicScheme) o);
            case 14 -> MaterialDynamicColors.G((com.google.android.material.color.utilities.DynamicScheme) o);
            case 15 -> MaterialDynamicColors.b0((com.google.android.material.color.utilities.DynamicScheme) o);
            case 16 -> MaterialDynamicColors.e0((com.google.android.material.color.utilities.DynamicScheme) o);
            case 17 -> MaterialDynamicColors.F0((com.google.android.material.color.utilities.DynamicScheme) o);
            case 18 -> MaterialDynamicColors.i((com.google.android.material.color.utilities.DynamicScheme) o);
            case 19 -> MaterialDynamicColors.E0((com.google.android.material.color.utilities.DynamicScheme) o);
            case 20 -> MaterialDynamicColors.e2((com.google.android.material.color.utilities.DynamicScheme) o);
            case 21 -> MaterialDynamicColors.C0((com.google.android.material.color.utilities.DynamicScheme) o);
            case 22 -> MaterialDynamicColors.V((com.google.android.material.color.utilities.DynamicScheme) o);
            case 23 -> MaterialDynamicColors.a2((com.google.android.material.color.utilities.DynamicScheme) o);
            case 24 -> MaterialDynamicColors.r0((com.google.android.material.color.utilities.DynamicScheme) o);
            case 25 -> MaterialDynamicColors.p((com.google.android.material.color.utilities.DynamicScheme) o);
            case 26 -> MaterialDynamicColors.t1((com.google.android.material.color.utilities.DynamicScheme) o);
            case 27 -> MaterialDynamicColors.T1((com.google.android.material.color.utilities.DynamicScheme) o);
            case 28 -> MaterialDynamicColors.g0((com.google.android.material.color.utilities.DynamicScheme) o);
            // Every number above 28, and any negative one, reaches this branch.
            default -> MaterialDynamicColors.z0((com.google.android.material.color.utilities.DynamicScheme) o);
        };
    }
}
