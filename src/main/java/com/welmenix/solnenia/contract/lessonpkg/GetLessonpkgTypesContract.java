/*
 * Declares the view-presenter pair for lesson package types; the presenter method takes no
 * arguments and the view callback receives a GetLessonpkgTypesData.
 */
package com.welmenix.solnenia.contract.lessonpkg;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.response.GetLessonpkgTypesData;

public interface GetLessonpkgTypesContract {

    interface View extends BaseView {

        void getLessonpkgTypesSuccess(GetLessonpkgTypesData getLessonpkgTypesData);
    }

    interface Presenter {
        void getLessonpkgTypes();
    }
}
