// Stand-in for the analytics SDK com.app.statistics: events are written to the log only.
package com.app.statistics;

import android.content.Context;
import android.util.Log;

public class AppStatistics {
    private static final String TAG = "AppStatistics";

    public static void statistics(Context context, String father, String child) {
        Log.i(TAG, father + " -> " + child);
    }
}
