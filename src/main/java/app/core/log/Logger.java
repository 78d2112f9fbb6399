/*
 * Writes debug messages to Android's log under one fixed tag shared by every caller.
 */
package app.core.log;

import android.util.Log;

/**
 * The transport library's log: its parts write their debug messages here.
 */
public class Logger {

    private static final String TAG = "transport";

    public static void d(String message) {
        Log.d(TAG, message);
    }

}
