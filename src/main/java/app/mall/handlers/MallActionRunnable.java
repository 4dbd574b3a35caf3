/*
 * Runs one navigation action for the mall screen, chosen by the action code given at construction.
 * Code 0 closes the screen, codes 1 and 2 both open the orders list, and any other code opens the
 * quiz home screen through its factory intent.
 */
package app.mall.handlers;

import android.content.Intent;

import com.fenlarex.legal.ui.mall.MallActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.quiz.QuizHomeActivity;

public final class MallActionRunnable implements Runnable {
    public final MallActivity activity;
    /**
     * The code is fixed per instance, so each button or event that needs a different action gets
     * its own runnable.
     */
    public final int action;

    public MallActionRunnable(MallActivity mallActivity, int i) {
        this.action = i;
        this.activity = mallActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        MallActivity mallActivity = this.activity;
        switch (this.action) {
            case 0:
                mallActivity.finish();
                return;
            case 1:
                int i = MallActivity.DEFAULT_VALUE;
                int i1 = OrdersActivity.DEFAULT_VALUE;
                Intent intent = new Intent(mallActivity, OrdersActivity.class);
                mallActivity.startActivity(intent);
                return;
            case 2:
                int i2 = MallActivity.DEFAULT_VALUE;
                int i3 = OrdersActivity.DEFAULT_VALUE;
                Intent intent2 = new Intent(mallActivity, OrdersActivity.class);
                mallActivity.startActivity(intent2);
                return;
            default:
                int i4 = MallActivity.DEFAULT_VALUE;
                mallActivity.startActivity(QuizHomeActivity.newIntent(mallActivity));
                return;
        }
    }
}
