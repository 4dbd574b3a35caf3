/*
 * Click handler for one option button. It stores its index as the selection of one group and
 * re-renders that group on the submit screen.
 */
package app.consult.callback;

import android.view.View;

import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;

public final class OptionClickListener implements View.OnClickListener {
    public final int _index;
    public final ConsultSubmitActivity _activity;
    public final int _type;

    public OptionClickListener(ConsultSubmitActivity activity, int index, int type) {
        _activity = activity;
        _index = index;
        _type = type;
    }

    @Override
    public void onClick(View v) {
        // Here type 0 means budget and 1 means category, which is the reverse of ConfigListener's
        // codes, so callers that build these listeners must use this mapping.
        if (_type == 0) { _activity.selectedBudget = _index; _activity.renderBudgetOptions(); }
        else if (_type == 1) { _activity.selectedCategory = _index; _activity.renderCategoryOptions(); }
        else { _activity.selectedUrgency = _index; _activity.renderUrgencyOptions(); }
    }
}
