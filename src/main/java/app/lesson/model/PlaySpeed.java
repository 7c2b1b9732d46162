/*
 * Five playback rates, each pairing a display label such as 1.25x with its float multiplier.
 */
package app.lesson.model;

public enum PlaySpeed {
    SPEED_0_5("0.5x",0.5f),SPEED_1("1x",1f),SPEED_1_2_5("1.25x",1.25f),SPEED_1_5("1.5x",1.5f),SPEED_2("2x",2.0f);
    private String name;
    private float value;

    /**
     * Declaration order runs from slowest to fastest.
     */
    private  PlaySpeed(String name, float value){
        this.name  = name;
        this.value = value;
    }
    public float getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
