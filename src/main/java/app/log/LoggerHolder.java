package app.log;

public final class LoggerHolder {
    /**
     * Shared by every getLogger caller; setLogger(null) makes getLogger return null.
     */
    private static Logger2 logger = new AndroidLogger();

    public static Logger2 getLogger() {
        return logger;
    }

    public static void setLogger(Logger2 logger) {
        LoggerHolder.logger = logger;
    }
}
