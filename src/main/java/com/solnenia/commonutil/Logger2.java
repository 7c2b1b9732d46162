package com.solnenia.commonutil;

import app.log.LoggerHolder;

/**
 * Static logging entry points over the logger held by app.log.LoggerHolder (android.util.Log by
 * default). Nothing is logged when the holder's logger is null; a null message is logged as
 * "null".
 */
public class Logger2 {

    public static void error(String tag, String msg) {
        app.log.Logger logger = LoggerHolder.getLogger();
        if (logger != null) {
            logger.error(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        app.log.Logger logger = LoggerHolder.getLogger();
        if (logger != null) {
            logger.debug(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        app.log.Logger logger = LoggerHolder.getLogger();
        if (logger != null) {
            logger.info(tag, String.valueOf(msg));
        }
    }

    /** General log line, written at info level. */
    public static void log(String tag, String msg) {
        i(tag, msg);
    }
}
