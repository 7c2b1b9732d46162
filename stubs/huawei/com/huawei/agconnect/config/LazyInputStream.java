// Stand-in for Huawei's AGConnect core config (not served by any registry): only the members this app calls.
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Opens a config stream only when it is first asked for, and closes it afterwards. */
public abstract class LazyInputStream {

    private final Context context;
    private InputStream inputStream;

    public LazyInputStream(Context context) {
        this.context = context;
    }

    /** Opens the stream (e.g. an asset); called once, on first use. */
    public abstract InputStream get(Context context);

    public final InputStream loadInputStream() {
        if (inputStream == null) {
            inputStream = get(context);
        }
        return inputStream;
    }

    public final void close() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // closing is best effort
            }
            inputStream = null;
        }
    }
}
