/*
 * Holds a duration as day, hour, minute, second and millisecond parts plus a sign, and sums them
 * into one runtime count of microseconds. Reading back from a runtime value does not split it into
 * parts: the whole amount lands in the millisecond field.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigDecimal;
import java.math.BigInteger;

public class TimeValue extends AIntegerValue
{
    /**
     * Unit sizes in microseconds, each built from the previous one: 1000, 1000000, 60000000,
     * 3600000000 and 86400000000.
     */
    private static final BigInteger MICROSECS_PER_MSEC = BigInteger.valueOf(1000l);
    private static final BigInteger MICROSECS_PER_SEC = MICROSECS_PER_MSEC.multiply(BigInteger.valueOf(1000l));
    private static final BigInteger MICROSECS_PER_MINUTE = MICROSECS_PER_SEC.multiply(BigInteger.valueOf(60l));
    private static final BigInteger MICROSECS_PER_HOUR = MICROSECS_PER_MINUTE.multiply(BigInteger.valueOf(60l));
    private static final BigInteger MICROSECS_PER_DAY = MICROSECS_PER_HOUR.multiply(BigInteger.valueOf(24l));
    
    private Double _day = new Double(0);
    private Double _hr = new Double(0);
    private Double _min = new Double(0);
    private Double _sec = new Double(0);
    private Double _msec = new Double(0);
    private boolean _negative;

    public TimeValue(BigInteger intValue)
    {
        super(intValue);
        // Field initializers run after super() returns and reset _msec to zero, so the conversion
        // is repeated here.
        convertFromRuntimeValue();
    }

    public TimeValue(double day, double hr, double min, double sec, double msec, boolean negative)
    {
        this._day = day;
        this._hr = hr;
        this._min = min;
        this._sec = sec;
        this._msec = msec;
        this._negative = negative;
        convertToRuntimeValue();
    }

    /**
     * Leaves the sign flag as it was.
     */
    public void setValue(double day, double hr, double min, double sec, double msec)
    {
        this._day = day;
        this._hr = hr;
        this._min = min;
        this._sec = sec;
        this._msec = msec;
        convertToRuntimeValue();
    }

    public double getDay()
    {
        return _day;
    }

    public double getHr()
    {
        return _hr;
    }

    public double getMin()
    {
        return _min;
    }

    public double getSec()
    {
        return _sec;
    }

    public double getMSec()
    {
        return _msec;
    }

    public boolean isNegative()
    {
        return _negative;
    }

    @Override
    public void apply(Switch theSwitch)
    {
        ((IValuesVisitor)theSwitch).visitTimeValue(this);
    }

    @Override
    protected void initialize()
    {
    }

    @Override
    protected void convertFromRuntimeValue()
    {
        _day = 0d;
        _hr = 0d;
        _min = 0d;
        _sec = 0d;
        // Division by 1000 is always exact, so 1500 microseconds become 1.5 ms; a negative runtime
        // value gives a negative _msec, while _negative is left unchanged.
        _msec = new BigDecimal(_runtimeValue).divide(BigDecimal.valueOf(1000l)).doubleValue();
    }

    @Override
    protected void convertToRuntimeValue()
    {
        _runtimeValue = new BigInteger("0");

        // Each part goes through its decimal text from Double.toString, so 0.1 day converts as
        // 0.1, and each product is truncated toward zero. Example: 1 day, 2 hours and 3.5 seconds
        // sum to 86400000000 + 7200000000 + 3500000 = 93603500000.
        _runtimeValue = _runtimeValue.add(new BigDecimal(_day.toString()).multiply(new BigDecimal(MICROSECS_PER_DAY))
                .toBigInteger());

        _runtimeValue = _runtimeValue.add(new BigDecimal(_hr.toString()).multiply(new BigDecimal(MICROSECS_PER_HOUR))
                .toBigInteger());

        _runtimeValue = _runtimeValue.add(new BigDecimal(_min.toString()).multiply(new BigDecimal(MICROSECS_PER_MINUTE))
                .toBigInteger());

        _runtimeValue = _runtimeValue.add(new BigDecimal(_sec.toString()).multiply(new BigDecimal(MICROSECS_PER_SEC))
                .toBigInteger());

        _runtimeValue = _runtimeValue.add(new BigDecimal(_msec.toString()).multiply(new BigDecimal(MICROSECS_PER_MSEC))
                .toBigInteger());

        // The sign is applied after summing, so the parts are read as magnitudes.
        if (_negative)
        {
            _runtimeValue = _runtimeValue.multiply(BigInteger.valueOf(-1l));
        }
    }
}
