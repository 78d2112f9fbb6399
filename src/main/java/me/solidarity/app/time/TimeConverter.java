/*
 * Both conversions read the clock on every call: with now at 10,000, an age of 3,000 gives the
 * date 7,000, and converting back gives 3,000 only if no millisecond has passed.
 */
package me.solidarity.app.time;

/**
 * Signals carry an age in ms, the database a date in ms: a date is now minus an age, and an age is now
 * minus a date.
 */
public class TimeConverter {

    public static long ageToDate(long age) {
        return System.currentTimeMillis() - age;
    }

    public static long dateToAge(long date) {
        return System.currentTimeMillis() - date;
    }
}
