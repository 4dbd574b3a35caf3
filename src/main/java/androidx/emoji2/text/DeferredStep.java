package androidx.emoji2.text;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.auth.RegisterInfoActivity;
import com.fenlarex.legal.ui.auth.VerifyPhoneActivity;

/**
 * Deferred step chosen by kind: 6 opens phone verification after a registration that returned no
 * token, 7 hides the case filter panel once its close animation ends, 8 shows a downloaded image
 * if the view still expects that URL.
 */
public final class DeferredStep implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Roles by kind: 6 takes activity, phone and nickname; 7 takes panel, sheet and overlay; any
     * other kind takes the ImageView, the URL and the Bitmap.
     */
    public DeferredStep(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 6 and 7 takes the image branch.
        switch (kind) {
            case 6: {
                RegisterInfoActivity activity = (RegisterInfoActivity) first;
                activity.startActivity(activity.newIntentKeepingCaller(VerifyPhoneActivity.class)
                        .putExtra("phone", (String) second)
                        .putExtra("nickname", (String) third));
                return;
            }
            case 7:
                // The panel is hidden and its sheet and overlay put back in their shown state.
                ((View) first).setVisibility(View.GONE);
                ((View) second).setTranslationX(0f);
                ((View) third).setAlpha(1f);
                return;
            default: {
                ImageView imageView = (ImageView) first;
                // A recycled view may have been given another URL meanwhile.
                if (third != null && second.equals(imageView.getTag(R.id.email_code))) {
                    imageView.setImageBitmap((Bitmap) third);
                }
            }
        }
    }
}
