/*
 * Four sort orders, each with a display label and a numeric type from 0 to 3; there is no reverse
 * lookup from the number.
 */
package app.lesson.model;

public enum  SortType {
    DEFAULT("综合排序",0),POPULARITY("人气排序",1),PRICELOW("价格由低到高",2),PRICEHIGH("价格由高到低",3);
    private String name;
    private int type;

    private  SortType(String name,int type) {
        this.name = name;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
