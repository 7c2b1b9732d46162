// Stand-in for com.haibin:calendarview (haibin's CalendarView; not served by any registry): reads the view's XML attributes.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads app-namespace attributes by name. The stand-in has no R class of its own, so each attribute
 * id is looked up in the app's resources; attributes the app does not declare read as their
 * defaults.
 */
final class StyledAttrs {
    private final TypedArray array;
    private final Map<String, Integer> index = new HashMap<>();

    private StyledAttrs(Context context, AttributeSet set, String[] names) {
        long[] pairs = new long[names.length];
        int n = 0;
        for (int i = 0; i < names.length; i++) {
            int id = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (id != 0) pairs[n++] = ((long) id << 32) | i;
        }
        pairs = Arrays.copyOf(pairs, n);
        Arrays.sort(pairs);
        int[] ids = new int[n];
        for (int k = 0; k < n; k++) {
            ids[k] = (int) (pairs[k] >>> 32);
            index.put(names[(int) (pairs[k] & 0xffffffffL)], k);
        }
        array = set == null || n == 0 ? null : context.obtainStyledAttributes(set, ids);
    }

    static StyledAttrs read(Context context, AttributeSet set, String... names) {
        return new StyledAttrs(context, set, names);
    }

    private int at(String name) {
        Integer k = index.get(name);
        return array == null || k == null || !array.hasValue(k) ? -1 : k;
    }

    int getColor(String name, int def) {
        int k = at(name);
        return k < 0 ? def : array.getColor(k, def);
    }

    int getDimensionPixelSize(String name, int def) {
        int k = at(name);
        return k < 0 ? def : array.getDimensionPixelSize(k, def);
    }

    int getInt(String name, int def) {
        int k = at(name);
        return k < 0 ? def : array.getInt(k, def);
    }

    String getString(String name) {
        int k = at(name);
        return k < 0 ? null : array.getString(k);
    }

    void recycle() {
        if (array != null) array.recycle();
    }
}
