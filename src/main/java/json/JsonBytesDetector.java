/*
 * Walks an org.json value depth first and reports whether any nested value is a byte array. It
 * recurses into JSONArray elements and JSONObject values and stops at the first hit. If a
 * JSONException occurs while reading an entry, it logs a warning and treats that container as
 * holding no bytes. Enclosing containers still scan their remaining entries. The class is a static
 * utility with a private constructor.
 */
package json;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBytesDetector {

    private final static Logger logger = Logger.getLogger(JsonBytesDetector.class.getName());

    private JsonBytesDetector() {
    }

    /**
     * Null, byte arrays and the two container types are the only cases. Any other value, such as a
     * String or number, falls through to false. Recursion depth equals the nesting depth of the
     * input.
     */
    private static boolean containsBytes(Object jsonValue) {
        if (jsonValue == null) {
            return false;
        }

        if (jsonValue instanceof byte[]) {
            return true;
        }
        if (jsonValue instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) jsonValue;
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                Object value;
                try {
                    // isNull maps both Java null and JSONObject.NULL to null, which the recursive
                    // call answers with false at once.
                    value = jsonArray.isNull(i) ? null : jsonArray.get(i);
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    // Returning here skips the rest of this array only. A parent array or object
                    // that called this level continues with its next entry.
                    return false;
                }
                if (containsBytes(value)) {
                    return true;
                }
            }
        } else if (jsonValue instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) jsonValue;
            for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                String key = iter.next();
                Object value;
                try {
                    value = jsonObject.get(key);
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                    // As with arrays, a failed read ends the scan of this object alone and reports
                    // no bytes for it.
                    return false;
                }
                if (containsBytes(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Public entry point. It adds nothing beyond the recursive helper.
     */
    public static boolean hasBytes(Object jsonValue) {
        return containsBytes(jsonValue);
    }
}
