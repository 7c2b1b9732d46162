/*
 * Logs each reported error at error level under the fixed tag ReactiveNetwork, using the second
 * argument as the message.
 */
package app.network.log;

import android.util.Log;

/**
 * 错误处理实现：使用Android日志
 */
public class ReactiveErrorLogger implements ErrorHandler {
    @Override
    public void onError(Exception error, String tag) {
        Log.e("ReactiveNetwork", tag, error);
    }
}
