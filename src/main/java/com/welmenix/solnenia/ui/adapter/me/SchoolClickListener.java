package com.welmenix.solnenia.ui.adapter.me;

import android.view.View;

import com.welmenix.solnenia.entity.CurrentSchool;
import com.welmenix.solnenia.entity.response.SchoolItem;
import com.welmenix.solnenia.manager.SchoolSwitchManager;

/**
 * A row of the switch-school list: another school than the current one becomes the user's school.
 */
class SchoolClickListener implements View.OnClickListener {
    private final CurrentSchool current;
    private final SchoolItem item;

    SchoolClickListener(SwichSchoolAdapter adapter, CurrentSchool current, SchoolItem item) {
        this.current = current;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (current != null && item.id.equals(current.getSchoolId())) {
            return;
        }
        SchoolSwitchManager.getInstance().selectSchool(item.id);
    }
}
