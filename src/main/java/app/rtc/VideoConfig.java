/*
 * Mutable video settings (size, frame rate, and min, start and max bitrates). They are filled by
 * one of three constructors and exposed both as public fields and through getters and setters.
 */
package app.rtc;

public class VideoConfig {
    public int width;
    public int height;
    public int fps;
    public int minBitrate;
    public int maxBitrate;
    public int startBitrate;

    /**
     * Parameter order is min, start, max, unlike the field order; e.g. VideoConfig(640, 480, 15,
     * 200, 500, 800) gives min 200, start 500 and max 800. Nothing checks that min <= start <=
     * max.
     */
    public VideoConfig(int width, int height, int fps, int minBitrate, int startBitrate, int maxBitrate) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        this.startBitrate = startBitrate;
    }

    /**
     * Copies every int field, so later changes to either object do not affect the other; a null
     * argument throws NullPointerException.
     */
    public VideoConfig(VideoConfig videoConfig) {
        this.width = videoConfig.width;
        this.height = videoConfig.height;
        this.fps = videoConfig.fps;
        this.minBitrate = videoConfig.minBitrate;
        this.maxBitrate = videoConfig.maxBitrate;
        this.startBitrate = videoConfig.startBitrate;
    }

    /**
     * Defaults: 320x240 at 20 fps, with bitrates of min 100, start 200 and max 300.
     */
    public VideoConfig() {
        width = 320;
        height = 240;
        fps = 20;
        minBitrate = 100;
        maxBitrate = 300;
        startBitrate = 200;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public int getMinBitrate() {
        return minBitrate;
    }

    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    public int getStartBitrate() {
        return startBitrate;
    }

    public void setStartBitrate(int startBitrate) {
        this.startBitrate = startBitrate;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Prints the start bitrate before max and min, not in constructor order.
        return "VideoConfig{" +
                "m_width=" + width +
                ", m_height=" + height +
                ", m_fps=" + fps +
                ", m_startBitrate=" + startBitrate +
                ", m_maxBitrate=" + maxBitrate +
                ", m_minBitrate=" + minBitrate +
                '}';
    }
}
