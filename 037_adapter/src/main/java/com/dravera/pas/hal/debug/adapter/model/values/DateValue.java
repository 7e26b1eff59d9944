/*
 * Stores a date as day, month and year, and encodes it as days since 1970-01-01 times the
 * microseconds in a day. Decoding floors a runtime value to its day and splits it back into day,
 * month and year through LocalDate.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;
import java.time.LocalDate;

/**
 * This class represents the DATE data type. Like DATE_AND_TIME, its runtime value counts
 * microseconds since 1970-01-01 00:00 UTC; a date is its midnight.
 */
public class DateValue extends AIntegerValue {

	/**
	 * The long literals keep the product, 86,400,000,000, from overflowing int arithmetic.
	 */
	private static final BigInteger MICROSECS_PER_DAY = BigInteger.valueOf(24l * 60l * 60l * 1000l * 1000l);

	private int _day;
	private int _month;
	private int _year;

	/**
	 * @param month the month, 1 for January
	 * @throws java.time.DateTimeException if the day does not exist
	 */
	public DateValue(int day, int month, int year) {
		_day = day;
		_month = month;
		_year = year;
		convertToRuntimeValue();
	}

	/**
	 * A runtime value within a day gives that day's date.
	 */
	public DateValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitDateValue(this);
	}

	public int getDay() {
		return _day;
	}

	public int getMonth() {
		return _month;
	}

	public int getYear() {
		return _year;
	}

	public void setValue(int day, int month, int year) {
		_day = day;
		_month = month;
		_year = year;
		convertToRuntimeValue();
	}

	@Override
	protected void initialize() {
		_day = 1;
		_month = 1;
		_year = 1970;
	}

	@Override
	protected void convertFromRuntimeValue() {
		// For example, runtime -1 gives quotient 0 and remainder -1, so days becomes -1, which is
		// 1969-12-31; runtime 86,400,000,001 gives day 1, which is 1970-01-02.
		BigInteger[] daysAndRest = _runtimeValue.divideAndRemainder(MICROSECS_PER_DAY);
		long days = daysAndRest[0].longValue();
		// Before 1970 the division rounds toward zero; step back to the day the instant lies in.
		if (daysAndRest[1].signum() < 0) {
			days--;
		}
		LocalDate date = LocalDate.ofEpochDay(days);
		_day = date.getDayOfMonth();
		_month = date.getMonthValue();
		_year = date.getYear();
	}

	@Override
	protected void convertToRuntimeValue() {
		// LocalDate.of rejects a day that does not exist, such as 31 April, with
		// DateTimeException. 2 January 1970 is epoch day 1 and encodes to 86,400,000,000.
		_runtimeValue = BigInteger.valueOf(LocalDate.of(_year, _month, _day).toEpochDay()).multiply(MICROSECS_PER_DAY);
	}
}
