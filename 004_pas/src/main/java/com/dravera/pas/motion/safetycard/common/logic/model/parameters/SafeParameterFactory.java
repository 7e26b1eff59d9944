package com.dravera.pas.motion.safetycard.common.logic.model.parameters;

import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.BigIntegerParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeObject;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

/**
 * Static factory methods that build DisFactory model parameters from names and values.
 */
public class SafeParameterFactory
{
	/**
	 * Creates and initializes a new <code>SafeInteger</code>.
	 * 
	 * @param paramName the name of the new <code>SafeInteger</code>
	 * @param value the <code>BigIntegerParameter</code> which contains the value and min, max, ... information
	 * @return the new <code>SafeInteger</code>
	 */
	public static SafeInteger createSafeInteger(String paramName, BigIntegerParameter value)
	{
		// The parameter gets its value and its range from the same BigIntegerParameter, so both
		// reflect that object's state at call time.
		SafeInteger param = DisFactory.eINSTANCE.createSafeInteger();
		param.setName(paramName);
		// The value is stored as the text of value.toString(), not as a number.
		param.setValue(value.toString());
		
		// A fresh range object is created per call, so parameters never share a SafetyCardRange.
		SafetyCardRange createSafetyCardRange = DisFactory.eINSTANCE.createSafetyCardRange();
		createSafetyCardRange.setDefault(value.getDefault());
		createSafetyCardRange.setMax(value.getMax());
		createSafetyCardRange.setMin(value.getMin());
		
		param.setRange(createSafetyCardRange);
		
		return param;
	}
	
	/**
	 * Creates and initializes a new <code>SafeInteger</code>.
	 * 
	 * @param paramName the name of the new <code>SafeInteger</code>
	 * @param value the value for the <code>SafeInteger</code>
	 * @return the new <code>SafeInteger</code>
	 */
	public static SafeInteger createSafeInteger(String paramName, int value)
	{
		SafeInteger param = DisFactory.eINSTANCE.createSafeInteger();
		param.setName(paramName);
		// This overload sets no range, so the resulting SafeInteger has no default, min or max.
		param.setValue(String.valueOf(value));
		return param;
	}
	
	/**
	 * Creates and initializes a new <code>SafeObject</code>.
	 * 
	 * @param paramName the name of the new <code>SafeObject</code>
	 * @return the new <code>SafeObject</code>
	 */
	public static SafeObject createSafeObject(String paramName)
	{
		SafeObject param = DisFactory.eINSTANCE.createSafeObject();
		param.setName(paramName);
		return param;
	}
	
	/**
	 * Creates and initializes a new <code>SafeString</code>.
	 * 
	 * @param paramName the name of the new <code>SafeString</code>
	 * @param defaultValue the default value of the new <code>SafeString</code>
	 * @return the new <code>SafeString</code>
	 */
	public static SafeString createSafeString(String paramName, Object defaultValue)
	{
		SafeString param = DisFactory.eINSTANCE.createSafeString();
		param.setName(paramName);
		// A defaultValue that is not a String makes this cast throw ClassCastException; null
		// passes through as a null value.
		param.setValue((String)defaultValue);
		return param;
	}
	
	/**
	 * Creates and initializes a new <code>SafeBoolean</code>.
	 * 
	 * @param paramName the name of the new <code>SafeBoolean</code>
	 * @param value the value of the new <code>SafeBoolean</code>
	 * @return the new <code>SafeBoolean</code>
	 */
	public static SafeBoolean createSafeBoolean(String paramName, boolean value)
	{
		SafeBoolean param = DisFactory.eINSTANCE.createSafeBoolean();
		param.setName(paramName);
		param.setValue(value);
		return param;
	}

	
	/**
	 * Creates and initializes a new <code>SafeUserDefinableParameter</code>.
	 * 
	 * @param paramName the name of the new <code>SafeUserDefinableParameter</code>
	 * @param toolUnitValue the value of the new <code>SafeUserDefinableParameter</code>
	 * @param category the <code>UserDefinedUnitCategory</code> of the new <code>SafeUserDefinableParameter</code>
	 * @param parameter the <code>BigIntegerParameter</code> which contains the default, min and max information
	 * @return the new <code>SafeUserDefinableParameter</code>
	 */
	public static SafeUserDefinableParameter createSafeUserDefinable(String paramName, String toolUnitValue, UserDefinedUnitCategory category, BigIntegerParameter parameter)
	{
		// The value is kept as the tool-unit string given by the caller, while default, min and
		// max come from the BigIntegerParameter.
		SafeUserDefinableParameter param = DisFactory.eINSTANCE.createSafeUserDefinableParameter();
		param.setName(paramName);
		param.setValue(toolUnitValue);
		param.setUserDefinedUnitCategory(category);
		
		SafetyCardRange createSafetyCardRange = DisFactory.eINSTANCE.createSafetyCardRange();
		createSafetyCardRange.setDefault(parameter.getDefault());
		createSafetyCardRange.setMax(parameter.getMax());
		createSafetyCardRange.setMin(parameter.getMin());
		
		createSafetyCardRange.setDefault(parameter.getDefault());
		param.setRange(createSafetyCardRange);
		
		return param;
	}
	
}
