/*
 * A deferred task for the case detail screen whose action picks the work: 0 toggles like, 1
 * toggles favourite, 2 runs the login-gated consult opening, and any other value hides the video
 * controls. Action 2 is the task that the consult paths hand to requireLogin.
 */
package ui.casestudy.handlers;

import android.content.Intent;

import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;

import common.ImageLoader;

/**
 * 案例详情页面的延迟任务，按 action 分派到对应的页面操作。
 */
public final class CaseDetailRunnable implements Runnable {
    /**
     * Every value above 2 hides the controls.
     */
    public final int action;
    public final com.fenlarex.legal.ui.casestudy.CaseDetailActivity activity;

    public CaseDetailRunnable(com.fenlarex.legal.ui.casestudy.CaseDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        com.fenlarex.legal.ui.casestudy.CaseDetailActivity a = this.activity;
        switch (action) {
            case 0:
                int flag_0 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                performLike(a);
                return;
            case 1:
                int flag_1 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                performFavorite(a);
                return;
            case 2:
                int flag_2 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                performConsult(a);
                return;
            default:
                int flag_3 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                performHideControls(a);
                return;
        }

    }

    private static void performLike(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a) {
        a.toggleLike();
    }

    private static void performFavorite(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a) {
        a.toggleFavorite();
    }

    /* 登录校验通过后打开咨询提交页。 */
    private static void performConsult(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a) {
        // Passes a new instance with action 2, so each run offers the same retry to requireLogin
        // before the consult screen opens.
        if (ImageLoader.requireLogin(a, new CaseDetailRunnable(a, 2))) {
            a.startActivity(new Intent(a, ConsultSubmitActivity.class));
        }
    }

    private static void performHideControls(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a) {
        a.hideControls();
    }

}
