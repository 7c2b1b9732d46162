package app.network;

import okhttp3.b0_2;

/**
 * Supplies the OkHttp builder the network setup starts from.
 */
public interface OkHttpProvider {

    b0_2.a_2 newOkHttpBuilder();
}
