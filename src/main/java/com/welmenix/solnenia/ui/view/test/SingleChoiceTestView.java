/*
 * Single-select choice question on BaseChoiceTestView. It sets the heading and, while the item's
 * status is null or 0 and no user_choice is stored, keeps at most one option checked and records
 * it in testRecord. Picking an option posts an AnswerCardClickEvent with next set, which
 * subscribers on the default EventBus receive.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.view.View;

import com.welmenix.solnenia.R;
import com.solnenia.commonutil.ClickUtils;

import event.AnswerCardClickEvent;

import org.greenrobot.eventbus.EventBus;

public class SingleChoiceTestView extends BaseChoiceTestView {

    public SingleChoiceTestView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.txtTestTitle.setText(R.string.test_single_choice);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // ClickUtils.isFastClick drops rapid repeat taps, after the base handler has already run.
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

                //单选
                for (int i = 0; i < choiceViews.size(); i++) {
                    // Clearing the other options before the toggle keeps the single-select rule;
                    // tapping the checked option unchecks it and sets isDone false.
                    if (choiceViews.get(i) != v) {
                        choiceViews.get(i).setChecked(false);
                    }
                }

                TestChoiceItemView itemView = (TestChoiceItemView) v;
                itemView.toggle();
                testRecord.isDone = itemView.isChecked();
                testRecord.myAnswer = getMyAnswer();
                // No event is posted when the tap leaves the option unchecked.
                if (itemView.isChecked() && testItem != null) {
                    AnswerCardClickEvent event = new AnswerCardClickEvent();
                    event.next = true;
                    event.id = testItem.id;
                    event.type = testItem.type;
                    EventBus.getDefault().post(event);
                }
            }

        }
    }
}
