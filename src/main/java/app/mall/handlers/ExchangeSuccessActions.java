/*
 * Routes away from the exchange success screen by mode: mode 0 opens the order list, mode 1
 * returns to the mall, and any other mode opens the quiz home. Every branch finishes the success
 * screen after starting the next one, so Back does not return to it.
 */
package app.mall.handlers;

import android.content.Intent;

import com.fenlarex.legal.ui.mall.ExchangeSuccessActivity;
import com.fenlarex.legal.ui.mall.MallActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.quiz.QuizHomeActivity;

public final class ExchangeSuccessActions implements Runnable
{
    public final int mode;
    public final ExchangeSuccessActivity activity;

    public ExchangeSuccessActions(final ExchangeSuccessActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final ExchangeSuccessActivity instanceUi = activity;
        switch (mode) {
            default: {
                final int default_VALUE = ExchangeSuccessActivity.DEFAULT_VALUE;
                instanceUi.startActivity(QuizHomeActivity.newIntent(instanceUi));
                instanceUi.finish();
                return;
            }
            case 1: {
                final int default_VALUE2 = ExchangeSuccessActivity.DEFAULT_VALUE;
                // The clear-top flags bring an existing mall screen forward and drop the screens
                // above it, instead of stacking a new copy.
                final Intent intent = MallActivity.createIntent(instanceUi);
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent.addFlags(603979776);
                instanceUi.startActivity(intent);
                instanceUi.finish();
                return;
            }
            case 0: {
                final int default_VALUE3 = ExchangeSuccessActivity.DEFAULT_VALUE;
                final int ordersDefaultValue = OrdersActivity.DEFAULT_VALUE;
                instanceUi.startActivity(new Intent(instanceUi, OrdersActivity.class));
                instanceUi.finish();
            }
        }
    }
}
