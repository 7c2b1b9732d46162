/*
 * Decodes a response body with the chosen Gson TypeAdapter, rejects content left after the first
 * JSON value, and for LPShortResult turns a failing errNo into an HttpException; the body is
 * closed in every case.
 */
package com.baijiayun.network;

import com.baijiayun.network.model.LPShortResult;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class LPGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    LPGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // charStream uses the Content-Type charset, or UTF-8 when none is given.
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Trailing data such as a second object in {"a":1}{"b":2} makes convert throw here.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            if (result instanceof LPShortResult) {
                // With CODE_SUCCESS at 0, errNo 5 with message "x" throws HttpException(5, "x");
                // at its initial -1 the check is skipped.
                if (((LPShortResult<?>) result).errNo != OkHttpClientSingleton.CODE_SUCCESS &&
                        OkHttpClientSingleton.CODE_SUCCESS >= 0) {//当成功的code为非负数时才进行自动抛错
                    throw new HttpException(((LPShortResult<?>) result).errNo, ((LPShortResult<?>) result).message);
                }
            }
            return result;
        } finally {
            value.close();
        }
    }
}
