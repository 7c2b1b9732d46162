/*
 * Converts objects to and from JSON with one shared Gson instance. Gson is thread-safe, so the one
 * static instance can serve every caller.
 */
package com.solnenia.commonutil;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * Gson conversion. Parsing returns null for null, empty or malformed JSON instead of throwing.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Parse errors are logged and give null, so a null result can mean bad input or JSON that
     * holds the literal null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            Logger2.error("JsonUtils", "fromJson: " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (JsonParseException | IllegalStateException e) {
            Logger2.error("JsonUtils", "fromJson: " + e.getMessage());
            return null;
        }
    }

    /**
     * Same result as fromJson with a TypeToken.
     */
    public static <T> T fromJsonType(String json, TypeToken<T> typeToken) {
        return fromJson(json, typeToken);
    }
}
