/*
 * Stand-in for the analytics library's StatService, which is not served: it sends nothing
 * anywhere and only writes each report to the Android log.
 */
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public final class StatService {

    private static final String TAG = "StatService";

    private StatService() {
    }

    public static void reportAppMonitorStat(Context context, StatAppMonitor monitor) {
        Log.d(TAG, monitor.interfaceName + " took " + monitor.millisecondsConsume + " ms, result type " + monitor.resultType);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }
}
