/*
 * Eagerly created singleton RetrofitProvider. Each call makes a fresh builder preset with the base
 * URL from CustomOkhttpDownloadClient.BASE_URL; no client or converter factory is set here.
 */
package app.network;

import com.solnenia.download.CustomOkhttpDownloadClient;

import retrofit2.Retrofit;

public class DefaultRetrofitProvider implements RetrofitProvider {


    private static DefaultRetrofitProvider instance = new DefaultRetrofitProvider();

    private DefaultRetrofitProvider() {
    }

    public static DefaultRetrofitProvider getInstance() {
        return instance;
    }

    @Override
    public Retrofit.Builder newRetrofitBuilder() {
        return (new retrofit2.Retrofit.Builder()).baseUrl(CustomOkhttpDownloadClient.BASE_URL);
    }
}
