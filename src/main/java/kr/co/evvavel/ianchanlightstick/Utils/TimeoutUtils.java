package kr.co.evvavel.ianchanlightstick.Utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task once on the main thread after a delay; the returned handle cancels it.
 */
public class TimeoutUtils {

    public static Object setTimeout(Runnable runnable, long delay) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, delay);
        return handler;
    }

    public static void clearTimeout(Object tid) {
        if (tid instanceof Handler) {
            ((Handler) tid).removeCallbacksAndMessages(null);
        }
    }
}
