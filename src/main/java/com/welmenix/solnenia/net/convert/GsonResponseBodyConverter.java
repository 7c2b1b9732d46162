/*
 * Reads the whole response body as a string and runs it through JsonDecryptor. It then logs the
 * result and has Gson parse it into the declared type.
 */
package com.welmenix.solnenia.net.convert;

import com.welmenix.solnenia.net.base.JsonDecryptor;
import com.google.gson.Gson;
import com.solnenia.commonutil.Logger2;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String jsonStr = value.string();
        try {

            jsonStr = JsonDecryptor.decryptIfSecure(jsonStr);
            // Logs the text after decryption, at info level.
            Logger2.i("MyGsonResponseBodyConvert", jsonStr);

            return gson.fromJson(jsonStr, type);

        } finally {
            // Closes the body even when decryption or parsing throws.
            value.close();
        }
    }
}
