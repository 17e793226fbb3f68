/*
 * Sends a Throwable to Android's log at error priority through a lazily held singleton whose
 * Logger can be swapped through the public config field.
 */
package com.zx.device;

import android.util.Log;

/**
 * Writes the device utilities' errors to Android's log.
 */
public class ErrorLogger {

    public static class Holder {
        public static final ErrorLogger instance = new ErrorLogger();
    }

    public static class Config {
        public Logger logger = new Logger();
    }

    public static class Logger {
        public void log(int priority, String tag, String msg, Throwable throwable) {
            Log.println(priority, tag == null ? "ErrorLogger" : tag,
                    (msg == null ? "" : msg + "\n") + Log.getStackTraceString(throwable));
        }
    }

    public final Config config = new Config();

    public static void report(Throwable throwable) {
        Holder.instance.config.logger.log(Log.ERROR, null, null, throwable);
    }
}
