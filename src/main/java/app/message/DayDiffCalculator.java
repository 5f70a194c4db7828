package app.message;

import java.util.Calendar;

/** Calendar days between two instants, in the default time zone. */
public final class DayDiffCalculator {

    private DayDiffCalculator() {
    }

    /** 0 for the same day, 1 when time was yesterday, negative when it is on a later day. */
    public static int daysBetween(long now, long time) {
        return (int) Math.round((startOfDay(now) - startOfDay(time)) / 86400000.0);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
