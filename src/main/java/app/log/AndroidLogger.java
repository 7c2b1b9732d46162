package app.log;

import android.util.Log;

/**
 * Default Logger that forwards each call unchanged to the matching android.util.Log method. The
 * returned int is whatever Log returns, the number of bytes written. Tag and message go through as
 * given, with no filtering.
 */
public class AndroidLogger implements Logger {

    /**
     * 日志打印 - W
     *
     * @param tag 标签
     * @param msg 日志内容
     * @return
     */
    @Override
    public int warn(String tag, String msg) {
        return Log.w(tag, msg);
    }

    /**
     * 日志打印 - E
     *
     * @param tag 标签
     * @param msg 日志内容
     * @return
     */
    @Override
    public int error(String tag, String msg) {
        return Log.e(tag, msg);
    }

    /**
     * 日志打印 - V
     *
     * @param tag 标签
     * @param msg 日志内容
     * @return
     */
    @Override
    public int verbose(String tag, String msg) {
        return Log.v(tag, msg);
    }

    /**
     * 日志打印 - D
     *
     * @param tag 标签
     * @param msg 日志内容
     * @return
     */
    @Override
    public int debug(String tag, String msg) {
        return Log.d(tag, msg);
    }

    /**
     * 日志打印 - D
     *
     * @param tag 标签
     * @param msg 日志内容
     * @param tr  报错
     * @return
     */
    @Override
    public int debug(String tag, String msg, Throwable tr) {
        // Log adds the Throwable's stack trace after msg.
        return Log.d(tag, msg, tr);
    }

    /**
     * 日志打印 - W
     *
     * @param tag 标签
     * @param msg 日志内容
     * @param tr  报错
     * @return
     */
    @Override
    public int warn(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    /**
     * 日志打印 - E
     *
     * @param tag 标签
     * @param msg 日志内容
     * @param tr  报错
     * @return
     */
    @Override
    public int error(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }

    /**
     * 日志打印 - V
     *
     * @param tag 标签
     * @param msg 日志内容
     * @param tr  报错
     * @return
     */
    @Override
    public int verbose(String tag, String msg, Throwable tr) {
        return Log.v(tag, msg, tr);
    }

    /**
     * 日志打印 - I
     *
     * @param tag 标签
     * @param msg 日志内容
     * @return
     */
    @Override
    public int info(String tag, String msg) {
        return Log.i(tag, msg);
    }

    /**
     * 日志打印 - I
     *
     * @param tag 标签
     * @param msg 日志内容
     * @param tr  报错
     * @return
     */
    @Override
    public int info(String tag, String msg, Throwable tr) {
        return Log.i(tag, msg, tr);
    }
}
