/*
 * Source of new OkHttpClient builders for callers to configure and build.
 */
package app.network;

import okhttp3.OkHttpClient;

public interface OkHttpProvider {

    OkHttpClient.Builder newOkHttpBuilder();
}
