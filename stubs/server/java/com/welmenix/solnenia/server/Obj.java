// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

/** A JSON object under construction; keys keep their insertion order. */
public final class Obj extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public Obj with(String key, Object value) {
        put(key, value);
        return this;
    }

    public static Obj of(Object... keysAndValues) {
        Obj o = new Obj();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    /** Maps every element of a collection. */
    public static <T> List<Object> list(Collection<T> items, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : items) out.add(f.apply(t));
        return out;
    }

    /** The 1-based page of items, page size limit. */
    public static <T> List<T> page(List<T> items, int page, int limit) {
        int from = (Math.max(1, page) - 1) * limit;
        if (from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + limit)));
    }

    /** Number of pages for total items at limit per page (at least 1). */
    public static int pages(int total, int limit) {
        return Math.max(1, (total + limit - 1) / limit);
    }
}
