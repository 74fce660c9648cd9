// Stand-in for saman.zamani.persiandate.PersianDate: a moment in time read as a Persian (Jalali)
// calendar date, converted arithmetically from the Gregorian date in the default time zone; not the
// original code.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.Date;

public class PersianDate {

    static final String[] MONTH_NAMES = {
            "\u0641\u0631\u0648\u0631\u062f\u06cc\u0646", // Farvardin
            "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a", // Ordibehesht
            "\u062e\u0631\u062f\u0627\u062f", // Khordad
            "\u062a\u06cc\u0631", // Tir
            "\u0645\u0631\u062f\u0627\u062f", // Mordad
            "\u0634\u0647\u0631\u06cc\u0648\u0631", // Shahrivar
            "\u0645\u0647\u0631", // Mehr
            "\u0622\u0628\u0627\u0646", // Aban
            "\u0622\u0630\u0631", // Azar
            "\u062f\u06cc", // Dey
            "\u0628\u0647\u0645\u0646", // Bahman
            "\u0627\u0633\u0641\u0646\u062f" // Esfand
    };

    /** Saturday first, as the Persian week starts. */
    static final String[] DAY_NAMES = {
            "\u0634\u0646\u0628\u0647", // Shanbe
            "\u06cc\u06a9\u0634\u0646\u0628\u0647", // Yekshanbe
            "\u062f\u0648\u0634\u0646\u0628\u0647", // Doshanbe
            "\u0633\u0647\u200c\u0634\u0646\u0628\u0647", // Seshanbe
            "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647", // Chaharshanbe
            "\u067e\u0646\u062c\u0634\u0646\u0628\u0647", // Panjshanbe
            "\u062c\u0645\u0639\u0647" // Jome
    };

    private static final int[] DAYS_BEFORE_GREGORIAN_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private final long timeInMillis;
    private int shYear;
    private int shMonth;
    private int shDay;
    private int hour;
    private int minute;
    private int second;
    private int dayOfWeek; // 0 = Saturday

    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) % 7; // Saturday(7) -> 0, Sunday(1) -> 1 ...
        toJalali(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public PersianDate(Date date) {
        this(date.getTime());
    }

    /** Gregorian year/month/day to Jalali, by counting days in 33-year and 4-year cycles. */
    private void toJalali(int gy, int gm, int gd) {
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666L + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + DAYS_BEFORE_GREGORIAN_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        shYear = (int) jy;
        shMonth = jm;
        shDay = jd;
    }

    public long getTime() {
        return timeInMillis;
    }

    public int getShYear() {
        return shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public String monthName() {
        return MONTH_NAMES[shMonth - 1];
    }

    public String dayName() {
        return DAY_NAMES[dayOfWeek];
    }

    @Override
    public String toString() {
        return new PersianDateFormat("Y/m/d H:i:s").format(this);
    }
}
