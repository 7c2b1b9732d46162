/*
 * Contract for a source of connectivity changes as an RxJava 2 Observable, plus an error-reporting
 * hook.
 */
package app.network.api;

import android.content.Context;

import io.reactivex.Observable;

public interface ConnectivityObserver {

    Observable<com.github.pwittchen.reactivenetwork.library.rx2.Connectivity> observeConnectivity(Context context);

    void onError(String message, Exception e);

}
