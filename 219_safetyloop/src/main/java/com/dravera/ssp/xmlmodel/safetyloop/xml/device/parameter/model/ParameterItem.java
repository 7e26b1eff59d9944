/*
 * Holds one parameter's ID, numeric value and value type; ModuleParameterReader stores BigInteger
 * values here, so getValue may return a BigInteger.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

public class ParameterItem
{

    private int ID;

    private Number value;

    private ValueType type;

    public int getID()
    {
	return ID;
    }

    public void setID(int iD)
    {
	ID = iD;
    }

    public Number getValue()
    {
	return value;
    }

    public void setValue(Number value2)
    {
	value = value2;
    }

    public ValueType getType()
    {
	return type;
    }

    public void setType(ValueType type2)
    {
	type = type2;
    }

}
