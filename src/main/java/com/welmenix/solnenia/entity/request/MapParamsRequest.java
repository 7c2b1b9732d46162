package com.welmenix.solnenia.entity.request;

import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the older request classes: subclasses put their form fields into params, and
 * params() hands the filled map to the ApiService call. As a BaseRequest it also holds the
 * Disposable of its running call.
 */
public abstract class MapParamsRequest extends BaseRequest {

    /** Sorted by key, like ParamsBuilder. */
    protected Map<String, Object> params = new TreeMap<>();

    /**
     * Clears and refills the map on every call, so the latest field values are sent.
     */
    public Map<String, Object> params() {
        params.clear();
        putParams();
        return params;
    }

    protected abstract void putParams();
}
