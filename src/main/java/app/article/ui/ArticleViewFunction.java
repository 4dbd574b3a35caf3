package app.article.ui;

import android.view.View;

/**
 * 同一个 Function 的通用实现，按编号 {@code action} 分发：查找子视图或新建列表。
 */
public final class ArticleViewFunction implements java.util.function.Function<Object, Object> {

    /** 分发用的编号 */
    public final int action;

    public ArticleViewFunction(int action) {
        this.action = action;
    }

    @Override
    public final Object apply(Object o) {
        // Numbers 0 to 4 expect a View; any other argument type throws ClassCastException.
        return switch (action) {
            // Numbers 0 and 2 look up the same id.
            case 0 -> ((View) o).findViewById(2131361939);
            case 1 -> ((View) o).findViewById(2131361942);
            case 2 -> ((View) o).findViewById(2131361939);
            case 3 -> ((View) o).findViewById(2131361940);
            case 4 -> ((View) o).findViewById(2131361941);
            // Every other number ignores its argument and returns a new empty list each time.
            default -> new java.util.ArrayList<>();
        };
    }
}
