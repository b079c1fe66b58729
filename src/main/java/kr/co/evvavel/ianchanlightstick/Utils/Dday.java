package kr.co.evvavel.ianchanlightstick.Utils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Counts the days from today to a concert date.
 */
public class Dday {
    private static Dday instance;

    public static synchronized Dday getInstance() {
        if (instance == null) {
            instance = new Dday();
        }
        return instance;
    }

    /**
     * month is 1 to 12. Past dates give a negative count.
     */
    public int caldate(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        Calendar dday = Calendar.getInstance();
        dday.set(year, month - 1, day, today.get(Calendar.HOUR_OF_DAY), today.get(Calendar.MINUTE), today.get(Calendar.SECOND));
        dday.set(Calendar.MILLISECOND, today.get(Calendar.MILLISECOND));
        return (int) TimeUnit.MILLISECONDS.toDays(dday.getTimeInMillis() - today.getTimeInMillis());
    }
}
