/*
 * Eagerly created singleton OkHttpProvider. Each call returns a new builder with retry on
 * connection failure turned on, so callers can add settings without affecting one another.
 */
package app.network;

import okhttp3.OkHttpClient;

public class DefaultOkHttpProvider implements OkHttpProvider {
    private static DefaultOkHttpProvider instance = new DefaultOkHttpProvider();

    private DefaultOkHttpProvider() {
    }

    public static DefaultOkHttpProvider getInstance() {
        return instance;
    }


    @Override
    public OkHttpClient.Builder newOkHttpBuilder() {
        return (new OkHttpClient.Builder()).retryOnConnectionFailure(true);
    }
}
