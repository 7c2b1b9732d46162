package com.solnenia.commonutil;

import android.hardware.SensorEvent;

/**
 * Device orientation from an accelerometer event, snapped to 0 (upright portrait), 90, 180 or
 * 270 degrees clockwise. -1 when the device lies flat and the reading says nothing about it.
 */
public class OrientationUtil {

    public static int getOrientation(SensorEvent event) {
        float[] values = event.values;
        return getOrientation(values[0], values[1], values[2]);
    }

    static int getOrientation(float ax, float ay, float az) {
        float x = -ax;
        float y = -ay;
        float z = -az;
        // Flat when the sideways pull is small against gravity along the screen normal.
        if ((x * x + y * y) * 4 < z * z) {
            return -1;
        }
        int angle = 90 - (int) Math.round(Math.toDegrees(Math.atan2(-y, x)));
        angle = ((angle % 360) + 360) % 360;
        if (angle >= 315 || angle < 45) {
            return 0;
        } else if (angle < 135) {
            return 90;
        } else if (angle < 225) {
            return 180;
        }
        return 270;
    }
}
