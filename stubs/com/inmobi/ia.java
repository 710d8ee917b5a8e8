// Replacement for the ads SDK's internal log: it writes an Android log line only when the level in
// force, a_4, lets the message's level through.
package com.inmobi;

import android.util.Log;

public final class ia {

    /** Log levels: a is off, b lets errors through, c everything. */
    public enum a {
        a, b, c
    }

    /** The level in force. */
    public static a a_4 = a.b;

    private ia() {
    }

    public static void a(a level, String tag, String message) {
        if (level != a.a && level.ordinal() <= a_4.ordinal()) {
            Log.println(level == a.b ? Log.ERROR : Log.DEBUG, tag, message);
        }
    }
}
