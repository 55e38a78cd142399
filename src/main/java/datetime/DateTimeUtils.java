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

    /** Date and time in a DateFormat style (SHORT 3, MEDIUM 2, ...) for the locale; style -1: the date alone (day groups). */
    public static String format(long timeMills, int style, Locale locale) {
        return (style < 0 ? DateFormat.getDateInstance(DateFormat.DEFAULT, locale) : DateFormat.getDateTimeInstance(style, style, locale)).format(new Date(timeMills));
    }

    /** The time in a SimpleDateFormat pattern for the default locale. */
    public static String format(long timeMills, String pattern) {
        return new java.text.SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMills));
    }

    /** True when the time falls on the current calendar day. */
    public static boolean isToday(long timeMills) {
        return isSame(timeMills, Calendar.DAY_OF_YEAR);
    }

    /** True when the time falls in the current calendar year. */
    public static boolean isThisYear(long timeMills) {
        return isSame(timeMills, -1);
    }

    private static boolean isSame(long timeMills, int field) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMills);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && (field < 0 || now.get(field) == then.get(field));
    }
}
