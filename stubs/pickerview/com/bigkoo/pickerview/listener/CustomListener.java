// Stand-in for com.contrarywind:Android-PickerView 4.1.x (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the inflated custom layout (TimePickerBuilder.setLayoutRes). */
    void customLayout(View v);
}
