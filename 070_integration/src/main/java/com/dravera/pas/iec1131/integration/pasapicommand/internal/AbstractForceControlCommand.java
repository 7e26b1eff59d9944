/*
 * Converts a value string entered for a watched variable into the text the runtime value classes
 * produce, with formatValue choosing the conversion by the variable's type name. Date and
 * time-of-day strings are split into numeric fields for the matching value class. TIME and
 * SAFETIME literals become a microsecond count, and other types pass through unchanged.
 */
package com.dravera.pas.iec1131.integration.pasapicommand.internal;

import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public abstract class AbstractForceControlCommand extends AbstractVariableCommand {
	
	private static Logger _logger = null;
	private static final String TIME_PREFIX = "T#";
	private static final String DAY_PREFIX = "D";
	private static final String MINUTE_PREFIX = "M";
	private static final String HOUR_PREFIX = "H";
	private static final String SECOND_PREFIX = "S";
	private static final String MILLISECOND_PREFIX = "MS";
	public static final String			END_CYCLE_ID		= "EndOfCycle";
	
	protected String formatValue(WatchedVariable variable, String passedValue) {
		String result = null;
		if (variable.getType().equals("TIME")
				|| variable.getType().equals("SAFETIME")) {
			result = formatTime(passedValue);
		} else if (variable.getType().equals("DATE_AND_TIME")) {
			result = formatDateTime(variable, passedValue);
		} else if (variable.getType().equals("TIME_OF_DAY")) {
			result = formatTimeOfDay(variable, passedValue);
		} else if (variable.getType().equals("DATE")) {
			result = formatDate(variable, passedValue);
		} else {
			result = passedValue;
		}

		return result;
	}

	private String formatDate(WatchedVariable variable, String passedValue) {
		String result;
		// The D# prefix is optional; the remaining text must hold year, month and day separated by
		// dashes, which are handed to DateValue in day, month, year order.
		passedValue = passedValue.replaceAll("D#", "");
		StringTokenizer tokenizer = new StringTokenizer(passedValue, "-");
		int year = Integer.parseInt(tokenizer.nextToken());
		int month = Integer.parseInt(tokenizer.nextToken());
		int day = Integer.parseInt(tokenizer.nextToken());
		
		DateValue dateValue = new DateValue(
				day,month,year);
	
		result = dateValue.getRuntimeValue().toString();
		return result;
	}

	private String formatTimeOfDay(WatchedVariable variable, String passedValue) {
		String result;
		passedValue = passedValue.replaceAll("TOD#", "");
		StringTokenizer tokenizer = new StringTokenizer(passedValue, ":");
		int hours = Integer.parseInt(tokenizer.nextToken());
		int minutes = Integer.parseInt(tokenizer.nextToken());
		// Seconds are parsed as a double so a fractional part is kept; a missing field or
		// non-numeric text throws out of this method, as in the other date formatters.
		double seconds = Double.parseDouble(tokenizer.nextToken());
		TimeOfDayValue timeOfDayValue = new TimeOfDayValue(
				hours,minutes,seconds);
	
		result = timeOfDayValue.getRuntimeValue().toString();
		return result;
	}

	private String formatDateTime(WatchedVariable variable, String passedValue) {
		String result;
		// Dashes and spaces become colons before the DT# prefix is removed, so date and time may
		// be joined by a dash or a space and all six fields split on one delimiter.
		passedValue = passedValue.replaceAll("-", ":").replaceAll(" ", ":")
				.replaceAll("DT#", "");
		StringTokenizer tokenizer = new StringTokenizer(passedValue, ":");
		int year = Integer.parseInt(tokenizer.nextToken());
		int month = Integer.parseInt(tokenizer.nextToken());
		int day = Integer.parseInt(tokenizer.nextToken());
		int hours = Integer.parseInt(tokenizer.nextToken());
		int minutes = Integer.parseInt(tokenizer.nextToken());
		double seconds = Double.parseDouble(tokenizer.nextToken());
		DateTimeValue dateAndTimeValue = new DateTimeValue(
				day,month,year,hours,minutes,seconds);

		result = dateAndTimeValue.getRuntimeValue().toString();
		return result;
	}

	/**
	 * Converts a TIME literal into microseconds.
	 * 
	 * @param passedValue
	 * @return the microseconds as string, or null if parsing failed
	 */
	private String formatTime(String passedValue) {
		String result = null;
		boolean negative = false;
		String day = "0";
		String hour = "0";
		String min = "0";
		String second = "0";
		String milSecond = "0";
		// Underscores become spaces and letters are uppercased, so T#1d_2h_3m_4s_5ms becomes T#1D
		// 2H 3M 4S 5MS before the prefix is removed.
		passedValue = passedValue.replaceAll("_", " ").toUpperCase();
		StringTokenizer tokenizer = new StringTokenizer(passedValue);
		try {
			// remove the prefix
			passedValue = passedValue.replace(TIME_PREFIX, "");
			// check the sign
			if (passedValue.startsWith("-")) {
				negative = true;
				passedValue = passedValue.replace("-", "");
			}
			// check if the Days are there
			if (passedValue.contains(DAY_PREFIX)) {
				// Each unit takes the text before its letter, then strips that number and the
				// letter; in the example this leaves 2H 3M 4S 5MS, then 3M 4S 5MS after the hours.
				tokenizer = new StringTokenizer(passedValue, DAY_PREFIX);
				day = tokenizer.nextToken();
				passedValue = passedValue.replaceFirst(day, "");
				passedValue = passedValue.replaceFirst(DAY_PREFIX, "").trim();
			}
			// check if the Hours are there
			if (passedValue.contains(HOUR_PREFIX)) {
				tokenizer = new StringTokenizer(passedValue, HOUR_PREFIX);
				hour = tokenizer.nextToken();
				passedValue = passedValue.replaceFirst(hour, "");
				passedValue = passedValue.replaceFirst(HOUR_PREFIX, "").trim();
			}
			// check if the Minutes are there
			if (passedValue.contains(MINUTE_PREFIX)
					&& (passedValue.indexOf(MINUTE_PREFIX) + 1 == passedValue.length()
							|| passedValue.charAt(passedValue.indexOf(MINUTE_PREFIX)+1)==' ')) {
				// Minutes count only if the first M ends the text or is followed by a space, so
				// the M of a lone 5MS is not read as minutes.
				tokenizer = new StringTokenizer(passedValue, MINUTE_PREFIX);
				min = tokenizer.nextToken();
				passedValue = passedValue.replaceFirst(min, "");
				passedValue = passedValue.replaceFirst(MINUTE_PREFIX, "")
						.trim();
			}
			// check if the Seconds are there
			if (passedValue.contains(SECOND_PREFIX)
					&& passedValue.charAt(passedValue.indexOf(SECOND_PREFIX)-1) !='M' ) {
				// An S right after M belongs to a millisecond field and is skipped; in the example
				// seconds take 4, leaving 5MS.
				tokenizer = new StringTokenizer(passedValue, SECOND_PREFIX);
				second = tokenizer.nextToken();
				passedValue = passedValue.replaceFirst(second, "");
				passedValue = passedValue.replaceFirst(SECOND_PREFIX, "")
						.trim();
			}
			// check if the MilliSeconds are there
			if (passedValue.contains(MILLISECOND_PREFIX)) {
				// The delimiters here are the characters M and S, so the first token of 5MS is 5.
				tokenizer = new StringTokenizer(passedValue,
						MILLISECOND_PREFIX);
				milSecond = tokenizer.nextToken();
			}

			// compute the microseconds
			double days = Double.parseDouble(day);
			double hours = Double.parseDouble(hour);
			double mins = Double.parseDouble(min);
			BigDecimal seconds = new BigDecimal(second);
			BigDecimal milliseconds = new BigDecimal(milSecond);
			// The example reaches this call with 1 day, 2 hours, 3 minutes, 4 seconds and 5
			// milliseconds; parts never given stay 0.
			BigInteger value = DebugLogicUtilities.getMicrosecondsFromTimeFields(
					days, hours, mins, seconds, milliseconds, negative);
			result = value.toString();
		} catch (Exception e) {
			// Any parse failure is logged and the method returns null instead of throwing.
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return result;
	}
	
	/**
	 * Created on first call and reused; this static method hides the one in
	 * AbstractVariableCommand, so calls in this class log under this class.
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin
					.getLogger(AbstractForceControlCommand.class);
		}
		return _logger;
	}
	
}
