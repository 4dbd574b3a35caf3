package wxshare;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.j_2;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.transition.z_2;

import signal.CancelListener;

import java.util.List;

/**
 * One class serving several callback roles; kind selects which cast applies to first and second,
 * so each constructor call must pair kind with matching object types.
 */
public final class ShareCallback implements ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        DefaultTrackSelector.TrackInfo.Factory, CancelListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShareCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Order matters: the transition is cancelled before the follow-up runnable runs.
     */
    @Override // signal.CancelListener
    public final void onCancel() {
        ((z_2) this.first).cancel();
        ((j_2) this.second).run();
    }

    /**
     * Used with kind 0, where first is the dialog and second a Context. On failure a non-empty
     * message is toasted; on success the sheet closes and nothing is shown.
     */
    public final void showResult(String str, boolean z) {
        ShareDialogFragment shareDialogFragment = (ShareDialogFragment) this.first;
        if (!z && !str.isEmpty()) {
            Toast.makeText((Context) this.second, str, 0).show();
        }
        if (z) {
            shareDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        switch (this.kind) {
            case 12:
                return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.first, (int[]) this.second, i, trackGroup, iArr);
            default:
                return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.first, (String) this.second, i, trackGroup, iArr);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 1:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second, analyticsListener);
                return;
            case 4:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second, analyticsListener);
                return;
            case 5:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) this.first, (Metadata) this.second, analyticsListener);
                return;
            case 6:
                DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) this.first, (Tracks) this.second, analyticsListener);
                return;
            case 7:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.first, (List) this.second, analyticsListener);
                return;
            case 8:
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second, analyticsListener);
                return;
            case 9:
                DefaultAnalyticsCollector.o((AnalyticsListener.EventTime) this.first, (VideoSize) this.second, analyticsListener);
                return;
            case 10:
                DefaultAnalyticsCollector.k0((AnalyticsListener.EventTime) this.first, (CueGroup) this.second, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second, analyticsListener);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.z((DefaultAnalyticsCollector) this.first, (Player) this.second, analyticsListener, flagSet);
    }
}
