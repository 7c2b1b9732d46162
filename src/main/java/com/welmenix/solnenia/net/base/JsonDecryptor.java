/*
 * Takes raw response text and, when the root object is marked secure, RSA-decrypts its "data"
 * string with AppConfig's public key. It puts the parsed result back into the object and returns
 * the re-serialised JSON. A body that is not a JSON object, a missing or empty "data" value, or an
 * empty decryption result returns the input unchanged.
 */
package com.welmenix.solnenia.net.base;

import android.text.TextUtils;

import com.welmenix.solnenia.AppConfig;
import com.solnenia.commonutil.RsaUtils;
import com.solnenia.commonutil.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonDecryptor {
    public static String decryptIfSecure(String responseBody){

        JSONObject rootJObj;
        try {
            rootJObj = new JSONObject(responseBody);
        } catch (JSONException e) {
            e.printStackTrace();
            rootJObj = null;
        }
        try {
            if (rootJObj != null) {
                boolean secure = rootJObj.optBoolean("secure", false);
                // Accepts both a JSON boolean true and the string "true".
                if (secure || rootJObj.optString("secure","").equals("true")) {
                    // Throws when "data" is absent; the catch below then returns the body
                    // unchanged.
                    String dataStr = rootJObj.getString("data");
                    if (!StringUtils2.isEmpty(dataStr)) {
                        String decryptData = RsaUtils.decrypt(dataStr, AppConfig.rsaPublicKey);
                        if (!TextUtils.isEmpty(decryptData)) {
                            //解密后的文本解析回JSON值
                            rootJObj.put("data", new JSONTokener(decryptData).nextValue());
                            // Example: {"secure":true,"data":"<cipher>"} whose decrypted text is
                            // {"a":1} becomes {"secure":true,"data":{"a":1}}.
                            responseBody = rootJObj.toString();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // responseBody is reassigned only after a successful put, so any exception leaves the
            // original text.
            e.printStackTrace();
        }

        return responseBody;
    }
}
