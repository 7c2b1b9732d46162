package com.welmenix.solnenia.ui.fragment.lessonpkg;

import com.solnenia.commonView.powermenu.OnMenuItemClickListener;
import com.solnenia.commonView.powermenu.PowerMenuItem;

/**
 * A package type picked in the type menu: the menu marks and closes, and the list shows that type.
 */
class TypeMenuItemClickListener implements OnMenuItemClickListener {

    private final TotalLessonPackageFragment fragment;

    TypeMenuItemClickListener(TotalLessonPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemClick(int position, PowerMenuItem item) {
        fragment.typeMenu.setSelectedPosition(position);
        fragment.typeMenu.dismiss();
        fragment.onTypeSelected((Integer) item.getTag(), item.getTitle().toString());
        return true;
    }
}
