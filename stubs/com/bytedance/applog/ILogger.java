/*
 * Stand-in for the Bytedance AppLog SDK's ILogger: where AppLog writes its own log lines.
 */
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable throwable);
}
