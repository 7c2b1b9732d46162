// Stand-in for Polyv's VOD SDK bit-rate enum (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk;

/** Definition levels the player knows, with the number the player API takes. */
public enum PolyvBitRate {
    ziDong(0, "自动"),
    liuChang(1, "流畅"),
    gaoQing(2, "高清"),
    chaoQing(3, "超清");

    private final int num;
    private final String name;

    PolyvBitRate(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public static PolyvBitRate getBitRate(int num) {
        for (PolyvBitRate rate : values()) {
            if (rate.num == num) {
                return rate;
            }
        }
        return null;
    }
}
