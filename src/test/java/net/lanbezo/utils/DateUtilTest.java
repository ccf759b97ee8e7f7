/*
 * Tests DateUtil's week, month and year steps with the US locale set, so weeks begin on Sunday.
 * Each test uses dates at a month's end, where the result crosses into another month or is clamped
 * to a shorter one.
 */
package net.lanbezo.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The week, month and year steps of the personal data screens' date bar, across a month's end. */
public class DateUtilTest {
    /**
     * Holds the JVM's default locale so it can be put back after each test.
     */
    private Locale mLocale;

    @Before
    public void weeksStartOnSunday() {
        mLocale = Locale.getDefault();
        // The week steps follow the default locale, and in the US locale weeks start on Sunday.
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    private static String day(Date date) {
        return DateUtil.stringFromDate(date, "yyyyMMdd");
    }

    @Test
    public void weekStepsGiveTheFirstDayOfTheWeek() {
        // 2 December 2026 is a Wednesday. Its week starts on Sunday 29 November, in the month
        // before.
        Date wednesday = DateUtil.dateFromString("20261202", "yyyyMMdd");
        assertEquals("20261129", day(DateUtil.firstDateOfThisWeek(wednesday)));
        assertEquals("20261122", day(DateUtil.firstDateOfLastWeek(wednesday)));
        assertEquals("20261206", day(DateUtil.firstDateOfNextWeek(wednesday)));
    }

    @Test
    public void monthAndYearStepsFromAMonthsLastDaysStayInTheNextMonthOrYear() {
        assertEquals("20261130", day(DateUtil.lastMonthOfDate(DateUtil.dateFromString("20261231", "yyyyMMdd"))));
        // 2026 is not a leap year, so a month after 31 January is clamped to 28 February.
        assertEquals("20260228", day(DateUtil.nextMonthOfDate(DateUtil.dateFromString("20260131", "yyyyMMdd"))));
        // A year back from 29 February 2028 has no such day and gives 28 February 2027.
        assertEquals("20270228", day(DateUtil.lastYearOfDate(DateUtil.dateFromString("20280229", "yyyyMMdd"))));
    }
}
