/*
 * Forwards each integer it receives to a VideoStretchLayout as its topOffset, then calls
 * updateStretchHeight so the layout recomputes with the new offset already in place.
 */
package app.ui;

import com.fenlarex.legal.ui.common.VideoStretchLayout;

import java.util.function.IntConsumer;

public final class StretchHeightListener implements IntConsumer {
    public final VideoStretchLayout layout;

    public StretchHeightListener(VideoStretchLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void accept(int stretchHeight) {
        VideoStretchLayout videoStretchLayout = layout;
        videoStretchLayout.topOffset = stretchHeight;
        videoStretchLayout.updateStretchHeight();
    }
}
