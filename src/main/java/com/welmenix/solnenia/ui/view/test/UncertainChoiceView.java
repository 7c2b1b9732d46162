/*
 * Multi-select question that matches MultipleChoiceTestView except for the heading string it sets
 * after its parent's.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;

import com.welmenix.solnenia.R;

public class UncertainChoiceView extends MultipleChoiceTestView {
    public UncertainChoiceView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.txtTestTitle.setText(R.string.test_uncertain_choice);
    }

}
