package com.welmenix.solnenia.ui.activity.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The evaluation text field: shows how many characters are typed out of the 200 allowed.
 */
class EvaluationTextWatcher implements TextWatcher {

    private final OrderEvaluationActivity activity;

    EvaluationTextWatcher(OrderEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.txtInputNum.setText(s.length() + "/200");
    }
}
