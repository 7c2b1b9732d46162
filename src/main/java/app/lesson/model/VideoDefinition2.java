/*
 * Five video definitions, each pairing a display label with a value from 0 to 4 that follows
 * declaration order.
 */
package app.lesson.model;

public enum VideoDefinition2 {
    SD("标清",0),HD("高清",1),SHD("超清",2),_720P("720P",3),_1080P("1080P",4);
    private String name;
    private int value;

    private VideoDefinition2(String name ,int value) {
        this.name  = name;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
