/*
 * Static logging helpers that forward to android.util.Log under the fixed tag "lanvedor". A
 * throwable passed alone logs its toString as the message, together with its stack trace.
 */
package com.lanvedor.util;

/** The app's log, over Android's under one tag. */
public final class Log {

    private static final String TAG = "lanvedor";

    /**
     * The private constructor keeps the class static-only.
     */
    private Log() {
    }

    public static void i(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void w(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void e(String message, Throwable error) {
        android.util.Log.e(TAG, message, error);
    }

    public static void e(Throwable error) {
        android.util.Log.e(TAG, error.toString(), error);
    }
}
