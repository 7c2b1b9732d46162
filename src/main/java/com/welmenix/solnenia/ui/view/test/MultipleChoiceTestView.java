/*
 * Multi-select choice question built on BaseChoiceTestView. It sets the heading and lets the user
 * toggle any number of options while the item's status is null or 0. The same fast-click, status 3
 * and already-answered guards as the single-choice view come first.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.view.View;

import com.welmenix.solnenia.R;
import com.solnenia.commonutil.ClickUtils;

public class MultipleChoiceTestView extends BaseChoiceTestView {
    public MultipleChoiceTestView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.txtTestTitle.setText(R.string.test_muliple_choice);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (testItem != null && testItem.status != null && testItem.status == 3) {
            return;
        }
        if (v instanceof TestChoiceItemView) {
            //表示已经做过题了
            if (testItem != null && testItem.user_choice != null && !testItem.user_choice.isEmpty()) {
                return;
            }
            if (testItem != null && (testItem.status == null || testItem.status == 0)) {

                TestChoiceItemView itemView = (TestChoiceItemView) v;
                // No other option is cleared and no AnswerCardClickEvent is posted, so the view
                // does not move on after a pick.
                itemView.toggle();
                testRecord.myAnswer = getMyAnswer();
                //多选状态判断
                for (int i = 0; i < choiceViews.size(); i++) {
                    // isDone is true while at least one option stays checked; unchecking the last
                    // one sets it back to false.
                    if (choiceViews.get(i).isChecked()) {
                        testRecord.isDone = true;
                        return;
                    }
                }
                testRecord.isDone = false;
            }
        }
    }
}
