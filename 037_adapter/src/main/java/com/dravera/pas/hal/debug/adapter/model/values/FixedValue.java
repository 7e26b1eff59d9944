/*
 * Integer value whose visible value and runtime value are the same BigInteger, with no scaling.
 * Constructing or setValue copies it to the runtime side, and setRuntimeValue copies it back.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

public class FixedValue extends AIntegerValue
{
    private BigInteger _value;

    public FixedValue(BigInteger value)
    {
        // Uses the no-argument superclass constructor, so initialize is not run on this path.
        this._value = value;
        convertToRuntimeValue();
    }

    @Override
    public void apply(Switch theSwitch)
    {
        ((IValuesVisitor)theSwitch).visitFixedValue(this);
    }

    public BigInteger getValue()
    {
        return _value;
    }

    public void setValue(BigInteger value)
    {
        _value = value;
        convertToRuntimeValue();
    }

    @Override
    protected void convertFromRuntimeValue()
    {
        _value = _runtimeValue;
    }

    @Override
    protected void convertToRuntimeValue()
    {
        // Both fields then refer to the same BigInteger object.
        _runtimeValue = _value;
    }

    @Override
    protected void initialize()
    {
        _value = new BigInteger("0");
    }
}
