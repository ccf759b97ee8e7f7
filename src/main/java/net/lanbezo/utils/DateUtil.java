/*
 * Static helpers that convert between Date objects, pattern-formatted strings and yyyyMMdd-style
 * integers, and shift dates by days, weeks, months or years, either from now or from a given date.
 * Each call builds its own SimpleDateFormat and Calendar, so no formatter or calendar state is
 * shared between calls. Parse failures return null, or 0 for the day lookup. The TW methods first
 * produce a normal formatted string, then replace its first four characters with the Gregorian
 * year minus TW_YEAR_OFFSET.
 */
package net.lanbezo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	// 將日期、時間轉換為字串方法
	public static String stringFromDate(Date date, String formatStr) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		// The pattern follows SimpleDateFormat syntax. The result uses the default locale and time
		// zone.
		return sdf.format(date);
	}

	// 將字串轉換為日期、時間方法
	public static Date dateFromString(String strDate, String formatStr) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		try {
			// SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
			// into the next year instead of failing.
			return sdf.parse(strDate);
		} catch (ParseException e) {
			return null;
		}
	}

	// 日期、時間字串轉化為另一格式日期、時間字串
	public static String dateStringFromString(String strDate, String formatStrFrom, String formatStrTo) {
		SimpleDateFormat sdfFrom = new SimpleDateFormat(formatStrFrom);
		SimpleDateFormat sdfTo = new SimpleDateFormat(formatStrTo);
		Date date;
		try {
			// The parse and format run in sequence through one Date, so only fields present in
			// formatStrFrom carry over. The rest take defaults.
			date = sdfFrom.parse(strDate);
			return sdfTo.format(date);
		} catch (ParseException e) {
			return null;
		}
	}

	// 整數轉化成日期
	public static Date dateFromInt(int date, String formatStr) {
		// The integer's decimal digits become the parsed text, e.g. 20000101 with "yyyyMMdd".
		// Leading zeros cannot survive this step.
		String dateString = String.valueOf(date);
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		try {
			return sdf.parse(dateString);
		} catch (ParseException e) {
			return null;
		}
	}

	// 日期轉換成yyyyMMdd整數
	public static int yyyyMMddFromDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String dateString = sdf.format(date);
		// An eight-digit yyyyMMdd value, e.g. 20000101, fits within int range.
		return Integer.valueOf(dateString);
	}

	// 今天減去days天的日期
	public static Date dateBeforeTodayByDay(int days) {
		Calendar cal;
		cal = Calendar.getInstance();
		// The day-of-month is set to a possibly out-of-range value and the lenient Calendar
		// normalizes it. Day 3 minus 5 gives -2, which resolves into the previous month. The time
		// of day stays at now.
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - days);
		return cal.getTime();
	}

	// 今天加上days天的日期
	public static Date dateAfterTodayByDay(int days) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + days);
		return cal.getTime();
	}

	// 今天日期轉換為字串（自定格式）
	public static String todayStringWhitFormat(String formatStr) {
		Calendar cal;
		cal = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
		return simpleDateFormat.format(cal.getTime());
	}

	// 今天減去months月的日期
	public static Date dateBeforeTodayByMonth(int months) {
		Calendar cal;
		cal = Calendar.getInstance();
		// The day of month is kept. If the target month is shorter, it becomes that month's last day.
		cal.add(Calendar.MONTH, -months);
		return cal.getTime();
	}

	// 今天加上months月份的日期
	public static Date dateAfterTodayByMonth(int months) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, months);
		return cal.getTime();
	}

	// 今天減去days天的日期（字串表示）
	public static String dateBeforeTodayByDay(int days, String formatStr) {
		Calendar cal;
		cal = Calendar.getInstance();
		// The day shift works as in the Date-returning overload, then the result is formatted.
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - days);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
		return simpleDateFormat.format(cal.getTime());
	}

	// 今天加上days天的日期（字串表示）
	public static String dateAfterTodayByDay(int days, String formatStr) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + days);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
		return simpleDateFormat.format(cal.getTime());
	}

	// 今天減去months月的日期（字串表示）
	public static String dateBeforeTodayByMonth(int months, String formatStr) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -months);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
		return simpleDateFormat.format(cal.getTime());
	}

	// 今天加上months月的日期（字串表示）
	public static String dateAfterTodayByMonth(int months, String formatStr) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, months);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
		return simpleDateFormat.format(cal.getTime());
	}

	// 取得日期字串中的日
	public static int dayFromDateString(String dateString, String formatStr) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		try {
			Date date = sdf.parse(dateString);
			Calendar cal;
			cal = Calendar.getInstance();
			cal.setTime(date);
			// A failed parse returns 0, which no real day-of-month can be.
			return cal.get(Calendar.DAY_OF_MONTH);
		} catch (ParseException e) {
			return 0;
		}
	}

	// 取得本周第一天日期
	public static Date firstDateOfThisWeek(Date date) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.setTime(date);
		// The first day of the week comes from the default locale's Calendar. The time of day from
		// the input date is kept.
		cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
		return cal.getTime();
	}

	// 前一天的日期
	public static Date yestodayOfDate(Date date) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.setTime(date);
		// A lenient Calendar turns day 0 into the last day of the previous month.
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);
		return cal.getTime();
	}

	// 後一天的日期
	public static Date tomorrowOfDate(Date date) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
		return cal.getTime();
	}

	// 前一周日期
	public static Date firstDateOfLastWeek(Date date) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
		// The move to the first day of the current week comes first. Going back 7 days from there
		// gives the first day of the previous week.
		cal.add(Calendar.DAY_OF_MONTH, -7);
		return cal.getTime();
	}

	// 後一周日期
	public static Date firstDateOfNextWeek(Date date) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
		// This matches the previous-week step, but moves forward 7 days.
		cal.add(Calendar.DAY_OF_MONTH, 7);
		return cal.getTime();
	}

	// 上一个月
	public static Date lastMonthOfDate(Date date) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.setTime(date);
		// Month -1 rolls back to December of the previous year. A day past the end of the new
		// month becomes its last day.
		cal.add(Calendar.MONTH, -1);
		return cal.getTime();
	}

	// 下一个月
	public static Date nextMonthOfDate(Date date) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, 1);
		return cal.getTime();
	}

	// 上一年
	public static Date lastYearOfDate(Date date) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.setTime(date);
		// In a non-leap target year, the 29th of February becomes the 28th.
		cal.add(Calendar.YEAR, -1);
		return cal.getTime();
	}

	// 下一年
	public static Date nextYearOfDate(Date date) {
		Calendar cal;
		cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.YEAR, 1);
		return cal.getTime();
	}

	// 民國紀年與西元紀年相差的年數
	final public static int TW_YEAR_OFFSET = 1911;

	/**
	 * The first four characters of the formatted text are replaced by the ROC year, so formatStr
	 * must begin with a four-character year such as "yyyy". With "yyyy/MM/dd" and year 2000,
	 * "2000/01/01" becomes "89/01/01". A pattern shorter than four characters throws, and the
	 * result is null.
	 */
	public static String dateToTWString(Date date, String formatStr) {
		try {
			Calendar cal;
			cal = Calendar.getInstance();
			cal.setTime(date);
			int year = cal.get(Calendar.YEAR) - TW_YEAR_OFFSET;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
			String dateStr = simpleDateFormat.format(cal.getTime());
			return String.valueOf(year) + dateStr.substring(4, dateStr.length());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * This parses with formatStrFrom, then applies the same year replacement as dateToTWString.
	 * Both parse failures and index errors return null.
	 */
	public static String dateStringToTWString(String dateString, String formatStrFrom, String formatStrTo) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStrFrom);
			Date utcDate;
			utcDate = simpleDateFormat.parse(dateString);
			Calendar calendar;
			calendar = Calendar.getInstance();
			calendar.setTime(utcDate);
			int year = calendar.get(Calendar.YEAR) - TW_YEAR_OFFSET;
			SimpleDateFormat sdf = new SimpleDateFormat(formatStrTo);
			String dateStr = sdf.format(calendar.getTime());
			return String.valueOf(year) + dateStr.substring(4, dateStr.length());
		} catch (Exception e) {
			return null;
		}
	}

	public static String TWIntToTWString(int TWDate, String formatStr) {
		try {
			// 19110000 shifts an ROC yyyMMdd integer into the Gregorian range: 890101 + 19110000 =
			// 20000101. That value is then parsed as "yyyyMMdd".
			int west = TWDate + 19110000;
			String utcString = String.valueOf(west);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			Date utcDate;
			utcDate = simpleDateFormat.parse(utcString);
			Calendar calendar;
			calendar = Calendar.getInstance();
			calendar.setTime(utcDate);
			int year = calendar.get(Calendar.YEAR) - TW_YEAR_OFFSET;
			SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
			String dateStr = sdf.format(calendar.getTime());
			return String.valueOf(year) + dateStr.substring(4, dateStr.length());
		} catch (Exception e) {
			return null;
		}
	}

	public static String todayTWStringWhitFormat(String formatStr) {
		try {
			Calendar cal;
			cal = Calendar.getInstance();
			int year = cal.get(Calendar.YEAR) - TW_YEAR_OFFSET;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
			String dateStr = simpleDateFormat.format(cal.getTime());
			// The year replacement works as in dateToTWString, applied to the current time.
			return String.valueOf(year) + dateStr.substring(4, dateStr.length());
		} catch (Exception e) {
			return null;
		}
	}

	public static String twStringBeforeTodayByDay(int days, String formatStr) {
		try {
			Calendar cal;
			cal = Calendar.getInstance();
			// The day shift happens before the year is read, so a move across a year boundary
			// yields the shifted year.
			cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - days);
			int year = cal.get(Calendar.YEAR) - TW_YEAR_OFFSET;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
			String dateStr = simpleDateFormat.format(cal.getTime());
			return String.valueOf(year) + dateStr.substring(4, dateStr.length());
		} catch (Exception e) {
			return null;
		}
	}

	public static String twStringAfterTodayByDay(int days, String formatStr) {
		try {
			Calendar cal;
			cal = Calendar.getInstance();
			// Adding days follows the same rule: the year is read after normalization.
			cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + days);
			int year = cal.get(Calendar.YEAR) - TW_YEAR_OFFSET;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
			String dateStr = simpleDateFormat.format(cal.getTime());
			return String.valueOf(year) + dateStr.substring(4, dateStr.length());
		} catch (Exception e) {
			return null;
		}
	}

	public static String twStringBeforeTodayByMonth(int months, String formatStr) {
		try {
			Calendar cal;
			cal = Calendar.getInstance();
			// Calendar.add handles month underflow into earlier years before the ROC year is
			// computed.
			cal.add(Calendar.MONTH, -months);
			int year = cal.get(Calendar.YEAR) - TW_YEAR_OFFSET;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
			String dateStr = simpleDateFormat.format(cal.getTime());
			return String.valueOf(year) + dateStr.substring(4, dateStr.length());
		} catch (Exception e) {
			return null;
		}
	}

	public static int todayTWIntByYYYYMMDD() {
		try {
			Calendar cal;
			cal = Calendar.getInstance();
			int year = cal.get(Calendar.YEAR) - TW_YEAR_OFFSET;
			// Calendar.MONTH 從 0 起算
			int month = cal.get(Calendar.MONTH) + 1;
			int date = cal.get(Calendar.DAY_OF_MONTH);
			// The date is packed as yyyMMdd. Year 89, month 1, day 1 gives 890101.
			return year * 10000 + month * 100 + date;
		} catch (Exception e) {
			return -1;
		}
	}

	public static String timeIntToTimeString(int timeInt, String formatStr) {
		try {
			String timeString = String.valueOf(timeInt);
			int length = timeString.length();
			// The int form drops the leading zeros of early hours. Zeros are prepended up to six
			// digits, so 93000 becomes "093000" and 1500 becomes "001500".
			for (; length < 6; length++)
				timeString = "0" + timeString;
			// Only time fields are parsed, so the date part defaults to the epoch day. Date fields
			// in formatStr reflect that day, not today.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(simpleDateFormat.parse(timeString));

			SimpleDateFormat sdf = new SimpleDateFormat(formatStr);

			return sdf.format(calendar.getTime());
		} catch (Exception e) {
			return null;
		}
	}

	public static Date setTimeWithFormat(Date theDate, String timeString, String timeFormat) {
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(theDate);

		Calendar timeCal = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
		try {
			// A time that cannot be parsed makes the whole call return null, and theDate is left
			// unchanged.
			timeCal.setTime(simpleDateFormat.parse(timeString));
		} catch (Exception e) {
			return null;
		}

		// Only hour, minute and second are copied onto theDate's calendar. Its year, month, day
		// and millisecond stay as they were.
		dateCal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
		dateCal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
		dateCal.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));

		return dateCal.getTime();
	}
}
