// Stand-in for com.contrarywind:Android-PickerView 4.1.x (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    /** The wheels now show this time. */
    void onTimeSelectChanged(Date date);
}
