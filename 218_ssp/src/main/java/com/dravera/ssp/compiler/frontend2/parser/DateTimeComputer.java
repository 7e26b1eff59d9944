/*
 * Turns the text of time, date, time-of-day and duration literals into microseconds since the
 * epoch, in UTC. getMicroseconds uppercases the text, pads or cuts any fraction to six digits with
 * padFraction, and picks a parse path from the token type. parseDateTime splits the text on '-',
 * ':' and '.' and builds a Joda DateTime. parseDuration reads number-and-unit pairs and then uses
 * parseDateTime for the clock part.
 */
package com.dravera.ssp.compiler.frontend2.parser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

import org.joda.time.DateTime;
import org.joda.time.chrono.GregorianChronology;

/**
 * computation for TIME, DATE, TOD and DT literal
 * values
 *
 */
public class DateTimeComputer {
	
	
	/**
	 * Converts time/date/duration string into microseconds.
	 * All Timestamps are unsigned by default but can be signed 
	 * if they are of the type TIME
	 * This is a static only class
	 * 
	 * @param iTokenType type of token to parse 
	 * @param iTokenValue string representation to parse
	 * @return <b>BigDecimal</b>&thinsp;&mdash;&thinsp;Number containing all values in µs
	 */
	public static BigDecimal getMicroseconds(final int iTokenType, final String iTokenValue) {
		// Any token type not listed in the switch returns this zero.
		BigDecimal result = new BigDecimal(0.0f);
		// Uppercasing lets parseDuration match only the letters D, H, M, S and MS.
		String tmpString = iTokenValue.toUpperCase();
		
		// After padding, a fraction such as ".25" reads as "250000", so the digits after the dot
		// count directly as microseconds.
		tmpString = padFraction(iTokenType, tmpString);

		switch(iTokenType) {
		case 1107:
			// This type carries no clock part, so midnight is added to give parseDateTime the six
			// fields it expects.
			long dateMS = parseDateTime(tmpString + "-00:00:00").getMillis();
			result = new BigDecimal(dateMS * 1000L);
			break;
		case 1108:
		case 1110:
			String[] dateAndTime = tmpString.split("[.]");
			long dtmSeconds = 0;
			if(dateAndTime.length > 1) {
				// The fraction is already six digits after padFraction, so it is added as
				// microseconds, not as seconds.
				dtmSeconds = new Long(dateAndTime[1]).longValue();
			}
			long dtmMS = parseDateTime(dateAndTime[0]).getMillis();
			result = new BigDecimal(dtmMS * 1000L + dtmSeconds);
			break;
		case 1154:
		case 1156:
			String[] tods = tmpString.split("[.]");
			// The time of day is placed on the epoch day, so the millis equal the time since
			// midnight. For example, "12:30:15" gives 45015000 ms, which becomes 45015000000 µs.
			long tmpMS = parseDateTime("1970-01-01-" + tods[0]).getMillis();
			long tmpMu = 0;
			
			if(tods.length > 1) {
				tmpMu = new Long(tods[1]).longValue();
			}
			result = new BigDecimal(tmpMS * 1000L + tmpMu);
			break;
		case 1153:
			int durationFactor = 1;
			// parseDuration skips '-' and returns a magnitude, so the sign is read here and
			// applied afterwards.
			if(tmpString.startsWith("-")) {
				durationFactor = -1;
			}
			result = new BigDecimal((long)durationFactor * parseDuration(tmpString));
			break;
		default:
			break;
		}
		
		return result;
	}
	
	
    /**
     * Extends the char sequence at most to 6 characters
     * after comma. All other which are smaller are padded
     * with zeros
     *
     * @param iLiteralType TOKEN Type to parse
     * @param iValueToPad char sequence to parse
     * @return {@link String} with truncated or zero padded chars
     */
    private static String padFraction(final int iLiteralType, final String iValueToPad) {
			String[] prefix = iValueToPad.split("[.]");
			
			// Only a value with exactly one dot is changed, and the 1153 path is left alone
			// because parseDuration handles its own fractions. For example, "1.2345678" becomes
			// "1.234567".
			if(prefix.length == 2 && iLiteralType != 1153) {
				switch(prefix[1].length()) {
				case 1: return iValueToPad + "00000";
				case 2: return iValueToPad + "0000";
				case 3: return iValueToPad + "000";
				case 4: return iValueToPad + "00";
				case 5: return iValueToPad + "0";
				case 6: return iValueToPad;
				default: return prefix[0] + "." + prefix[1].substring(0, 6);
				}
			}

			return iValueToPad;
	}
	
	
    /**
     * Converts an IEC duration string into µs
     * @param iValueToParse duration literal to parse
     * @return duration in µs as {@link Long long}
     */
    private static long parseDuration(final String iValueToParse) {
		CharacterIterator si = new StringCharacterIterator(iValueToParse);
		BigInteger days = new BigInteger("0");
		BigInteger hours = new BigInteger("0");
		BigInteger hoursFactor = new BigInteger("0");
		BigInteger minutes = new BigInteger("0");
		BigInteger minutesFactor = new BigInteger("0");
		BigInteger seconds = new BigInteger("0");
		BigInteger secondFactor = new BigInteger("0");
		BigInteger milliseconds = new BigInteger("0");
		long partialMicroSecond = 0L;
		StringBuilder workingString = new StringBuilder();
		// Minus signs and underscores are skipped, and digits and dots collect in workingString
		// until a unit letter ends the number. For example, "1H30M" sets hours to 1 and minutes to
		// 30.
		char realWorkingChar = si.first();
		
		while(realWorkingChar != CharacterIterator.DONE) {
			if(realWorkingChar != '_' && realWorkingChar !='-') {
				if(realWorkingChar == 'D') {
					if(workingString.toString().contains(".")) { 
						String[] preAndPostDecimal = workingString.toString().split("[.]");
						days = new BigInteger(preAndPostDecimal[0]);
						// A fractional unit adds its remainder in microseconds, so "1.5D" adds 0.5
						// × 86400000000. A later fractional field replaces this value rather than
						// adding to it.
						partialMicroSecond = new BigDecimal("."+preAndPostDecimal[1]).multiply(BigDecimal.valueOf(86400000000L)).longValue();
					} else {
						days = new BigInteger(workingString.toString());
					}
					workingString = new StringBuilder();
				} else if(realWorkingChar == 'H') {
					if(workingString.toString().contains(".")) { 
						String[] preAndPostDecimal = workingString.toString().split("[.]");
						hours = new BigInteger(preAndPostDecimal[0]);
						partialMicroSecond = new BigDecimal("."+preAndPostDecimal[1]).multiply(BigDecimal.valueOf(3600000000L)).longValue();
					} else {
						hours = new BigInteger(workingString.toString());
					}
					workingString = new StringBuilder();
				} else if(realWorkingChar == 'M') {
					// The loop looks ahead to tell MS from M. If the next letter is not S,
					// previous() steps back so that letter is read again on the next pass.
					realWorkingChar = si.next();
					if(realWorkingChar == 'S') {
						String savedInput = workingString.toString();
						workingString = new StringBuilder();
						BigDecimal tempValue = new BigDecimal(savedInput);
						// The MS value is scaled by 1000, so this holds microseconds. For example,
						// "250MS" gives 250000.
						String parsedValue = new Long(tempValue.multiply(BigDecimal.valueOf(1000)).longValue()).toString();
						if(parsedValue.startsWith("-")) {
							parsedValue = parsedValue.substring(1, parsedValue.length());
						}
						milliseconds = new BigInteger(parsedValue);
						// More than six digits means whole seconds are included. "1500MS" gives
						// 1500000, which splits into seconds 1 and remainder 500000.
						if(parsedValue.length() > 6) {
							milliseconds = new BigInteger(parsedValue.substring(parsedValue.length() - 6));
							seconds = new BigInteger(parsedValue.substring(0, parsedValue.length() - 6));
							
						}
					} else {
						si.previous();
						if(workingString.toString().contains(".")) { 
							String[] preAndPostDecimal = workingString.toString().split("[.]");
							minutes = new BigInteger(preAndPostDecimal[0]);
							partialMicroSecond = new BigDecimal("."+preAndPostDecimal[1]).multiply(BigDecimal.valueOf(60000000L)).longValue();
						} else {
							minutes = new BigInteger(workingString.toString());
						}
						workingString = new StringBuilder();
					}
				} else if(realWorkingChar == 'S') {
					// A lone S with no digits before it sets nothing.
					if(workingString.length() != 0) {
						String savedInput = workingString.toString();
						workingString = new StringBuilder();
						if(savedInput.contains(".")) { 
							String[] preAndPostDecimal = savedInput.split("[.]");
							partialMicroSecond = new BigDecimal("."+preAndPostDecimal[1]).multiply(BigDecimal.valueOf(1000000L)).longValue();
							seconds = new BigInteger(preAndPostDecimal[0]);
						} else {
							seconds = new BigInteger(savedInput);
						}
					}
				} else { 
					workingString.append(realWorkingChar);
				}
			}
			realWorkingChar = si.next();
		}
		
		// clamp each field to its range and carry the overflow separately
		if(hours.longValue() > 23) {
			hoursFactor = hours.subtract(new BigInteger("23"));
			hours = new BigInteger("23");
		}
		if(minutes.longValue() > 59) {
			minutesFactor = minutes.subtract(new BigInteger("59"));
			minutes = new BigInteger("59");
		}
		if(seconds.longValue() > 59) {
			secondFactor = seconds.subtract(new BigInteger("59"));
			seconds = new BigInteger("59");
		}
		
		StringBuilder tempBuilder = new StringBuilder();
		tempBuilder.append("1970-01-01-");
		tempBuilder.append(hours +":");
		tempBuilder.append(minutes +":");
		tempBuilder.append(seconds);
		long factorTime = hoursFactor.longValue() * 3600000000L;
		factorTime += minutesFactor.longValue() * 60000000L;
		factorTime += secondFactor.longValue() * 1000000L;
		factorTime += milliseconds.longValue();
		DateTime fullDate = parseDateTime(tempBuilder.toString());
		if(days.longValue() != 0) {
			// Days are added through plusDays on the epoch date, so they shift the millis by whole
			// days.
			fullDate = fullDate.plusDays(days.intValue());
		}
		
		// The clock millis are converted to µs, and then the clamped excess and any fractional
		// remainder are added.
		return fullDate.getMillis() * 1000L + factorTime + partialMicroSecond;
	}
	
	
    /**
     * Computes a given date time string into
     * {@link DateTime date} time struct
     * @param iDateTimeValue Date and Time to parse
     * @return the given {@link DateTime date time}
     */
    private static DateTime parseDateTime(final String iDateTimeValue) {
		StringBuilder tempString = new StringBuilder();
		CharacterIterator si = new StringCharacterIterator(iDateTimeValue);
		char realWorkingChar = si.first();
		// The text must have exactly five separators (year, month, day, hour, minute). The text
		// after the last separator is taken as the seconds.
		String[] result = new String[5];
		int j = 0;
		
		while(realWorkingChar != CharacterIterator.DONE) {
			if(realWorkingChar == '-' || realWorkingChar == ':' || realWorkingChar == '.') {
				result[j] = tempString.toString();
				j++;
				tempString = new StringBuilder();
			} else {
			tempString.append(realWorkingChar);
			}
			realWorkingChar = si.next();
		}
		
		// The date is built with the UTC Gregorian chronology, so the local time zone does not
		// shift the result.
		return new DateTime(new Integer(result[0]), new Integer(result[1]), new Integer(result[2]), new Integer(result[3]), new Integer(result[4]), new Integer(tempString.toString()), GregorianChronology.getInstanceUTC());
    }

}
