/*
 * Click listener that finishes the given BaseActivity; kind 0 and any other kind make the same
 * finish call, so kind does not change what a click does.
 */
package app.legal.ui;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseActivity activity;

    public FinishClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
