package com.welmenix.solnenia.contract.schoolclass;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.SchoolClassRequest;
import com.welmenix.solnenia.entity.response.ClassInfo;

import java.util.ArrayList;

/**
 * The study centre's class page: the classes the user is in.
 */
public interface SchoolClassContract {
    interface SchoolClassView extends BaseView {
        void onSchoolClassesLoaded(ArrayList<ClassInfo> schoolClasses);
    }

    interface SchoolClassPresenter {
        void loadSchoolClasses(SchoolClassRequest request);
    }
}
