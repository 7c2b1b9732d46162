package com.baijiayun.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Stand-in for the Baijiayun SDK's upload body with progress (outside code, not served): it writes the wrapped body.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;

    public ProgressRequestBody(RequestBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
