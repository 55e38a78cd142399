package datetime;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time spans counted in a Calendar unit, and times written for a locale.
 */
public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    /** Milliseconds in one Calendar unit (SECOND, MINUTE, HOUR or HOUR_OF_DAY, a day field). */
    private static long unitMillis(int unit) {
        switch (unit) {
            case Calendar.SECOND:
                return 1000L;
            case Calendar.MINUTE:
                return 60_000L;
            case Calendar.HOUR:
            case Calendar.HOUR_OF_DAY:
                return 3_600_000L;
            default:
                return 86_400_000L;
        }
    }

    /** Whole units from {@code from} to {@code to}: negative when {@code to} is earlier. */
    public static long getDifference(long from, int unit, long to) {
        return (to - from) / unitMillis(unit);
    }

    /** Whole units from {@code timeMills} until now. */
    public static long getElapsedUnits(int unit, long timeMills) {
        return getDifference(timeMills, unit, System.currentTimeMillis());
    }

    /** Date and time in a DateFormat style (SHORT 3, MEDIUM 2, ...) for the locale. */
    public static String format(long timeMills, int style, Locale locale) {
        return DateFormat.getDateTimeInstance(style, style, locale).format(new Date(timeMills));
    }
}
