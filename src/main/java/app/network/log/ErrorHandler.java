/*
 * Single callback for reporting an exception together with a message string.
 */
package app.network.log;

/**
 * 错误处理接口定义
 */
public interface ErrorHandler {
    void onError(Exception error, String message);
}
