package app.history;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// ═══════════════════════════════════════════════════════════════════════════
//  GridSpacingDecoration — 网格间距装饰器
// ═══════════════════════════════════════════════════════════════════════════

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int mode; // 0=左右各半、底部间距, 其他=4 列网格

    public GridSpacingDecoration(int spacingPx, int mode) {
        this.mode = mode;
        this.spacing = spacingPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mode == 0) {
            // Half spacing left and right, full spacing at the bottom
            int half = spacing / 2;
            outRect.left = half;
            outRect.right = half;
            outRect.bottom = spacing;
        } else {
            // Multi-span: spacing on right (except last in row) and top (except first row)
            int pos = parent.getChildAdapterPosition(view);
            // Views without an adapter position, such as ones being removed, keep zero offsets.
            if (pos == RecyclerView.NO_POSITION) return;
            // Four columns are assumed whatever the layout's span count. For example, position 5
            // is column 1 and gets top spacing.
            int col = pos % 4;
            if (col < 3) outRect.right = spacing;
            if (pos >= 4) outRect.top = spacing;
        }
    }
}
