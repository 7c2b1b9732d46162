package app.network.api;

import android.content.Context;

import io.reactivex.b0_2;

public interface ConnectivityObserver {

    /**
     * Implementations return a b0_2 stream built from the given context.
     */
    b0_2<com.github.pwittchen.reactivenetwork.library.rx2.a_2> observeConnectivity(Context context);

    void onError(String message, Exception e);

}
