/*
 * Source of new Retrofit builders for callers to finish and build.
 */
package app.network;

import retrofit2.Retrofit;

public interface RetrofitProvider {

    Retrofit.Builder newRetrofitBuilder();
}
