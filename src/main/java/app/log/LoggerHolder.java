/*
 * Process-wide Logger slot that starts as AndroidLogger; setLogger replaces what later getLogger
 * calls return.
 */
package app.log;

public final class LoggerHolder {
    private static Logger logger = new AndroidLogger();

    public static Logger getLogger() {
        return logger;
    }

    public static void setLogger(Logger logger) {
        LoggerHolder.logger = logger;
    }
}
