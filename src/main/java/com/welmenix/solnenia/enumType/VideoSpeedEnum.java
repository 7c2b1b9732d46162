/*
 * Playback speed choices, each pairing a display label such as "1.5x" with a float multiplier such
 * as 1.5f, returned by getValue.
 */
package com.welmenix.solnenia.enumType;

public enum VideoSpeedEnum {
    SPEED_1("1x",   1f),
    SPEED_1_2("1.2x",   1.2f),
    SPEED_1_5("1.5x",   1.5f),
    SPEED_2("2x",   2f);

    private String name;
    private float value;

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }
    VideoSpeedEnum(String name, float value) {
        this.name = name;
        this.value = value;
    }

}
