/*
 * Static logging shorthands over android.util.Log: b logs at info, c at warn, a(tag, msg) at
 * error, and a(Throwable) prints the stack trace.
 */
package tv.danmaku.ijk.media.player.b;

import android.util.Log;

public class a_2 {
    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void a(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void a(Throwable e) {
        e.printStackTrace();
    }
}
