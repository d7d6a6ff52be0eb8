package com.elroro.dstreet.utils;

import android.util.Log;

/**
 * Log.e under the simple name of the class that owns it.
 */
public class LogUtils {
    private final String tag;

    public LogUtils(Class<?> owner) {
        tag = owner.getSimpleName();
    }

    public void LOGE(String message) {
        Log.e(tag, "" + message);
    }

    public void LOGE(String message, Throwable throwable) {
        Log.e(tag, "" + message, throwable);
    }
}
