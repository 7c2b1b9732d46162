// Stand-in for RxDownload2 2.x (not served by any registry): only the members this app calls.
package zlc.season.rxdownload2.function;

import io.reactivex.disposables.Disposable;

public final class Utils {
    private Utils() {
    }

    /** Disposes the subscription if there is one still live. */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
