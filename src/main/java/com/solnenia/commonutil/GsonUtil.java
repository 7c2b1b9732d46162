package com.solnenia.commonutil;

import com.google.gson.reflect.TypeToken;

/**
 * Older names for the Gson helpers in JsonUtils; same rules (null for null, empty or malformed
 * JSON).
 */
public class GsonUtil {

    public static String toJsonStr(Object obj) {
        return JsonUtils.toJson(obj);
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        return JsonUtils.fromJson(json, clazz);
    }

    public static <T> T parseJson(String json, TypeToken<T> typeToken) {
        return JsonUtils.fromJson(json, typeToken);
    }
}
