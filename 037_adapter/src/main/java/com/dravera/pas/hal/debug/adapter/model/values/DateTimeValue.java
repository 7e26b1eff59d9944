/*
 * Converts between a runtime count of microseconds since the epoch and UTC calendar fields: day,
 * month, year, hour, minute and fractional seconds. Setting the fields computes the runtime value,
 * and building from a runtime value fills the fields.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * This class represents the DATE_TIME data type
 * 
 */
public class DateTimeValue extends AIntegerValue {

	private int _day;
	private int _month;
	private int _year;
	private int _hr;
	private int _min;
	private Double _sec;

	public DateTimeValue(java.math.BigInteger intValue) {
		super(intValue);
		// Recomputes the fields from the runtime value the superclass constructor already stored.
		convertFromRuntimeValue();
	}

	public DateTimeValue(int day, int month, int year, int hr, int min,
			double sec) {
		this._day = day;
		this._month = month;
		this._year = year;
		this._hr = hr;
		this._min = min;
		this._sec = sec;
		convertToRuntimeValue();
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitDateTimeValue(this);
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

	public int getHr() {
		return _hr;
	}

	public int getMin() {
		return _min;
	}

	public double getSec() {
		return _sec;
	}

	public void setValue(int day, int month, int year, int hr, int min,
			double sec) {
		this._day = day;
		this._month = month;
		this._year = year;
		this._hr = hr;
		this._min = min;
		this._sec = sec;
		convertToRuntimeValue();
	}

	@Override
	protected void initialize() {

	}

	@Override
	protected void convertFromRuntimeValue() {
		GregorianCalendar cal = new GregorianCalendar();
		// Convert from micro to miliseconds
		cal.setTimeInMillis(_runtimeValue.divide(java.math.BigInteger
				.valueOf(1000l)).longValue());
		// The zone is UTC before any field is read, so year through second come out as UTC values.
		cal.setTimeZone(TimeZone.getTimeZone("UTC"));
		_year = cal.get(Calendar.YEAR);
		// Calendar months are zero-based, hence the +1.
		_month = cal.get(Calendar.MONTH) + 1;
		_day = cal.get(Calendar.DAY_OF_MONTH);
		
		
		_hr = cal.get(Calendar.HOUR_OF_DAY);
		_min = cal.get(Calendar.MINUTE);
		_sec = new Double(cal.get(Calendar.SECOND));

		// Adds the sub-second part: runtime 1500000 gives 1 whole second from the calendar plus
		// 0.500000, so 1.5.
		_sec = _sec
				+ Double.parseDouble("0." + getMicroComplement(_runtimeValue));
	}

	/**
	 * Get the last six digits of the value, left-padded with zeros to six digits.
	 * @param toTrim - the number that must be trimmed.
	 */
	private String getMicroComplement(java.math.BigInteger toTrim) {
		// Example: 42 has length 2, the start clamps to 0, diff is 2, so four zeros are prepended
		// to give "000042"; 1500000 gives "500000".
		int startMicro = toTrim.toString().length() - 6;
		if(startMicro < 0){
			startMicro = 0;
		}
		int diff = toTrim.toString().length() - startMicro;
		String complementValue = "";
		for (int i = 0; i < (6 - diff); i++) {
			complementValue += "0";
		}
		complementValue += toTrim.toString().substring(startMicro);
		return complementValue;
	}
	
	@Override
	protected void convertToRuntimeValue() {
		// Only whole seconds go into the calendar and its milliseconds are zero; the zone is
		// switched to UTC before getTimeInMillis computes the time.
		Calendar cal = new GregorianCalendar(_year, _month - 1, _day, _hr, _min,
				_sec.intValue());
		cal.setTimeZone(TimeZone.getTimeZone("UTC"));
		_runtimeValue = java.math.BigInteger.valueOf(cal.getTimeInMillis())
				.multiply(java.math.BigInteger.valueOf(1000l));

		DecimalFormat format = new DecimalFormat("0.000000");

		String secString = format.format(_sec);

		// DecimalFormat follows the default locale, which may use a comma as decimal separator;
		// the substring below looks for a point.
		secString = secString.replace(",", ".");

		// Example: 1.5 seconds formats as "1.500000", ".500000" becomes 0.500000, and times
		// 1000000 that adds 500000 microseconds to the whole-second value.
		java.math.BigInteger decimalPart = new java.math.BigDecimal(
				"0"
						+ secString.substring(secString
								.indexOf("."))).multiply(
						java.math.BigDecimal.valueOf(1000000l)).toBigInteger();

		_runtimeValue = _runtimeValue.add(decimalPart);
	}
	
	/**
	 * Orders by the microsecond runtime value.
	 */
	public int compareTo(DateTimeValue compareDateTimeValue) {

		BigInteger compareValBigInt = compareDateTimeValue.getRuntimeValue();
		return getRuntimeValue().compareTo(compareValBigInt);
	}
}
