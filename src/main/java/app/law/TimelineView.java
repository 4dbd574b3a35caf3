/*
 * Custom view that draws one timeline segment: a vertical line through the horizontal center,
 * spanning the full height, with a dot at the middle.
 */
package app.law;

import com.fenlarex.legal.ui.law.LawDetailActivity;

public final class TimelineView extends android.view.View {
    public final android.graphics.Paint linePaint;
    public final android.graphics.Paint dotPaint;
    public final float strokeWidth;
    public final float dotRadius;

    public TimelineView(LawDetailActivity owner, LawDetailActivity context) {
        super(context);
        // Paint flag 1 enables anti-aliasing for both the line and the dot.
        this.linePaint = new android.graphics.Paint(1);
        this.dotPaint = new android.graphics.Paint(1);
        this.linePaint.setColor(app.files.ColorResolver.getColor(context, 2131099782));
        this.linePaint.setStrokeWidth(owner.dp(1));
        this.dotPaint.setColor(app.files.ColorResolver.getColor(context, 2131099783));
        this.strokeWidth = owner.dp(1);
        this.dotRadius = owner.dp(4);
        this.setWillNotDraw(false);
    }

    @Override
    public final void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is reapplied on every draw, and the line sits at x = width / 2; e.g.
        // width 40 and height 60 put the line at x 20 and the dot's center at (20, 30).
        linePaint.setStrokeWidth(strokeWidth);
        canvas.drawLine(cx, 0, cx, getHeight(), linePaint);
        canvas.drawCircle(cx, cy, dotRadius, dotPaint);
    }
}
