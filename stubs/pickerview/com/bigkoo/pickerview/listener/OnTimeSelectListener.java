// Stand-in for com.contrarywind:Android-PickerView 4.1.x (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The picked time; v is the view the picker was shown for (TimePickerView.show(View)). */
    void onTimeSelect(Date date, View v);
}
