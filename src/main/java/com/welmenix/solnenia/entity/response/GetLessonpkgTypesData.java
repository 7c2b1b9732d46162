/*
 * Package types as LessonpkgTypeData entries with id, fid, sort and title, Serializable along with
 * the outer list.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetLessonpkgTypesData implements Serializable {

    public ArrayList<LessonpkgTypeData> types;// 套餐列表
    public class LessonpkgTypeData implements Serializable {
        public int id;
        public int fid;
        public int sort;
        public String title;// 套餐名称
    }
}
