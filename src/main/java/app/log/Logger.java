package app.log;

/**
 * Logging abstraction so LoggerHolder can swap the backend. Each method returns an int, which
 * AndroidLogger passes through from android.util.Log. Overloads taking a Throwable also log that
 * error.
 */
public interface Logger {

    /**
     * 日志打印 - W
     *
     * @param tag 标签
     * @param msg 日志内容
     * @return
     */
    int warn(String tag, String msg);

    /**
     * 日志打印 - E
     *
     * @param tag 标签
     * @param msg 日志内容
     * @return
     */
    int error(String tag, String msg);

    /**
     * 日志打印 - V
     *
     * @param tag 标签
     * @param msg 日志内容
     * @return
     */
    int verbose(String tag, String msg);

    /**
     * 日志打印 - D
     *
     * @param tag 标签
     * @param msg 日志内容
     * @return
     */
    int debug(String tag, String msg);

    /**
     * 日志打印 - D
     *
     * @param tag 标签
     * @param msg 日志内容
     * @param tr  报错
     * @return
     */
    int debug(String tag, String msg, Throwable tr);

    /**
     * 日志打印 - W
     *
     * @param tag 标签
     * @param msg 日志内容
     * @param tr  报错
     * @return
     */
    int warn(String tag, String msg, Throwable tr);

    /**
     * 日志打印 - E
     *
     * @param tag 标签
     * @param msg 日志内容
     * @param tr  报错
     * @return
     */
    int error(String tag, String msg, Throwable tr);

    /**
     * 日志打印 - V
     *
     * @param tag 标签
     * @param msg 日志内容
     * @param tr  报错
     * @return
     */
    int verbose(String tag, String msg, Throwable tr);

    /**
     * 日志打印 - I
     *
     * @param tag 标签
     * @param msg 日志内容
     * @return
     */
    int info(String tag, String msg);

    /**
     * 日志打印 - I
     *
     * @param tag 标签
     * @param msg 日志内容
     * @param tr  报错
     * @return
     */
    int info(String tag, String msg, Throwable tr);
}
