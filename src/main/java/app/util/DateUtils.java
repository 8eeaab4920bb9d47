/*
 * Compares dates by calendar day in the device's default time zone. Both methods first truncate
 * each date to local midnight through startOfDay, then compare those midnights.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 日期工具
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Calendar days from {@code from} to {@code to}; negative when {@code to} is earlier. */
    public static int daysBetween(Date from, Date to) {
        // Example: 23:00 one day and 01:00 the next day give 1, although only two hours apart.
        long diff = startOfDay(to).getTimeInMillis() - startOfDay(from).getTimeInMillis();
        // Rounding absorbs a daylight-saving hour.
        return (int) Math.round((double) diff / TimeUnit.DAYS.toMillis(1));
    }

    public static boolean isSameDay(Date a, Date b) {
        // A null date on either side gives false rather than an exception.
        return a != null && b != null
                && startOfDay(a).getTimeInMillis() == startOfDay(b).getTimeInMillis();
    }

    /**
     * Calendar.getInstance uses the default time zone and locale, so the result depends on the
     * device settings.
     */
    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
