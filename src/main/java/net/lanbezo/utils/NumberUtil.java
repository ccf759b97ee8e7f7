/*
 * Scales, rounds and formats numbers, and parses UTF-8 byte arrays into numbers or text. The
 * rounding methods go through new BigDecimal(double), which keeps the exact binary value, so a
 * half-way case can round on digits beyond the visible ones. The byte parsers return a fixed
 * fallback instead of throwing.
 */
package net.lanbezo.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class NumberUtil {
	public static double doubleDecimal(int value, int decimal) {

		double temp = value / Math.pow(10, decimal);
		// The integer is shifted by decimal places, so 12345 with decimal 2 becomes 123.45. It is
		// then rounded to that many places.
		return new BigDecimal(temp).setScale(decimal, BigDecimal.ROUND_HALF_DOWN).doubleValue();
	}

	public static double doubleRoundDown(double d, int roundDigi) {
		return new BigDecimal(d).setScale(roundDigi, BigDecimal.ROUND_HALF_DOWN).doubleValue();
	}

	public static float floatRoundUp(float d, int roundDigi) {
		return new BigDecimal(d).setScale(roundDigi, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	public static double doubleRoundUp(double d, int roundDigi) {
		return new BigDecimal(d).setScale(roundDigi, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static float floatRoundDown(double d, int roundDigi) {
		return new BigDecimal(d).setScale(roundDigi, BigDecimal.ROUND_HALF_DOWN).floatValue();
	}

	public static String doubleRateToString(double d) {
		// The percent format multiplies by 100, so 0.1234 becomes "12.34%" in the default locale.
		NumberFormat nf = NumberFormat.getPercentInstance();
		nf.setMaximumFractionDigits(2);
		nf.setRoundingMode(RoundingMode.HALF_DOWN);
		return nf.format(d);
	}

	public static String doubleDigits(double d, int digits) {
		NumberFormat nf = NumberFormat.getInstance();
		// Grouping is off, so 12345.678 with 2 digits prints as 12345.68 with no thousands
		// separator.
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(digits);
		nf.setRoundingMode(RoundingMode.HALF_DOWN);
		return nf.format(d);
	}

	public static float byte2Float(byte[] value) {
		String someString;
		try {
			someString = new String(value, "UTF-8");
		} catch (Exception e) {
			return 0;
		}
		try {
			return Float.parseFloat(someString);
		} catch (NumberFormatException e) {
			// Empty or non-numeric text returns 0, as an encoding failure does.
			return 0;
		}
	}

	public static int byte2Int(byte[] value) {
		try {
			// Any failure returns -1, which matches a successfully parsed "-1".
			return Integer.parseInt(new String(value, "UTF-8"));
		} catch (Exception e) {
			return -1;
		}
	}

	public static String byte2String(byte[] value) {
		String someString;
		try {
			someString = new String(value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
		return someString;
	}
}
