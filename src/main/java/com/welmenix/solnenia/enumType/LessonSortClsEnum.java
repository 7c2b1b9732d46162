/*
 * Sort options for lesson lists, each with a Chinese display label and an integer type from 0 to
 * 3, read through getters.
 */
package com.welmenix.solnenia.enumType;

public enum LessonSortClsEnum {

    DEFAULT("综合排序",0),
    POPULARITY("人气排序",1),
    PRICELOW("价格由低到高",2),
    PRICEHIGH("价格由高到低",3)
    ;

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
    LessonSortClsEnum(String name, int type) {
        this.name = name;
        this.type = type;
    }

}
