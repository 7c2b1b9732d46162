/*
 * Sends a lesson id and a type id, both strings, as lid and type_id.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class TypeLessonRequest extends ParamsBuilder {

    public String lessonId;
    public String typeId;


    /**
     * Ready-made values for typeId, given as strings to match its type.
     */
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";
    public static final String TYPE_4 = "4";

    public TypeLessonRequest(){

    }
    @Override
    protected void addParams() {
        params.put("lid", lessonId);
        params.put("type_id", typeId);
    }
}
