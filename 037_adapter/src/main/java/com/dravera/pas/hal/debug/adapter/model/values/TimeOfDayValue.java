/*
 * Stores hours, minutes and fractional seconds, and encodes them as microseconds since midnight.
 * Decoding first folds the runtime value into a single day, then splits it into hours, minutes and
 * seconds.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * This class represents the TIME_OF_DAY data type; its runtime value counts microseconds since
 * midnight.
 */
public class TimeOfDayValue extends AIntegerValue {

	private static final BigInteger MICROSECS_PER_SEC = BigInteger.valueOf(1000l * 1000l);
	private static final BigInteger MICROSECS_PER_MINUTE = MICROSECS_PER_SEC.multiply(BigInteger.valueOf(60l));
	private static final BigInteger MICROSECS_PER_HOUR = MICROSECS_PER_MINUTE.multiply(BigInteger.valueOf(60l));
	private static final BigInteger MICROSECS_PER_DAY = MICROSECS_PER_HOUR.multiply(BigInteger.valueOf(24l));

	private int _hr;
	private int _min;
	private double _sec;

	/**
	 * @param sec the seconds; fractions finer than a microsecond are cut off
	 */
	public TimeOfDayValue(int hr, int min, double sec) {
		_hr = hr;
		_min = min;
		_sec = sec;
		convertToRuntimeValue();
	}

	/**
	 * A runtime value beyond one day is taken modulo a day.
	 */
	public TimeOfDayValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitTimeOfDayValue(this);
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

	public void setValue(int hr, int min, double sec) {
		_hr = hr;
		_min = min;
		_sec = sec;
		convertToRuntimeValue();
	}

	@Override
	protected void initialize() {
		_hr = 0;
		_min = 0;
		_sec = 0d;
	}

	@Override
	protected void convertFromRuntimeValue() {
		// BigInteger.mod never gives a negative result, so -1 becomes 86,399,999,999, which reads
		// as 23:59:59.999999. For example, 3,723,500,000 splits into 1 hour with 123,500,000 left,
		// then 2 minutes with 3,500,000 left, giving 3.5 seconds.
		BigInteger micros = _runtimeValue.mod(MICROSECS_PER_DAY);
		BigInteger[] hours = micros.divideAndRemainder(MICROSECS_PER_HOUR);
		BigInteger[] minutes = hours[1].divideAndRemainder(MICROSECS_PER_MINUTE);
		_hr = hours[0].intValue();
		_min = minutes[0].intValue();
		// Dividing by one million always ends in a finite decimal, so this divide without a
		// MathContext does not throw.
		_sec = new BigDecimal(minutes[1]).divide(new BigDecimal(MICROSECS_PER_SEC)).doubleValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		// The fields are not range checked, so hr 25 encodes 90,000,000,000, which decoding folds
		// back to 01:00. Seconds go through Double.toString so 0.1 stays exact before scaling, and
		// toBigInteger drops anything below a microsecond: 1.0000005 seconds gives 1,000,000.
		_runtimeValue = BigInteger.valueOf(_hr).multiply(MICROSECS_PER_HOUR)
				.add(BigInteger.valueOf(_min).multiply(MICROSECS_PER_MINUTE))
				.add(new BigDecimal(Double.toString(_sec)).multiply(new BigDecimal(MICROSECS_PER_SEC)).toBigInteger());
	}
}
