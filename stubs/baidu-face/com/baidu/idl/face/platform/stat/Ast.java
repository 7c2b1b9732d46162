// Stand-in for Baidu's face detection/liveness SDK (com.baidu.idl.face.platform; not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform.stat;

import java.util.HashMap;
import java.util.Map;

/** Usage counter; counts stay on the device (nothing is uploaded). */
public class Ast {

    private static final Ast INSTANCE = new Ast();

    private final Map<String, Integer> hits = new HashMap<>();

    private Ast() {
    }

    public static Ast getInstance() {
        return INSTANCE;
    }

    public synchronized void faceHit(String tag) {
        Integer n = hits.get(tag);
        hits.put(tag, n == null ? 1 : n + 1);
    }

    public synchronized int getHits(String tag) {
        Integer n = hits.get(tag);
        return n == null ? 0 : n;
    }
}
