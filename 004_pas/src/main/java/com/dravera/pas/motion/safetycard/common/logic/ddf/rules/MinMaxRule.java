/*
 * Checks a value against the range of one SafeInteger parameter of a model object and builds a
 * message describing that range. When the parameter is a SafeUserDefinableParameter, its range is
 * converted through SafetyCardConfigUtil. The message always shows the converted range, but the
 * value is tested against it only when the constructor flag says the value is in user-defined
 * units. checkRule sets the error message as a side effect, and subclasses reuse the protected
 * fields.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.rules;

import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.RuleUtils;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.ParameterLimits;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;

public class MinMaxRule implements IRule<Object>
{
	protected final SafeInteger _safeInt;
	protected final ParameterMapHolder _modelObject;
	protected final ParameterLimits _parameterLimit;
	protected String _errorMessage = "";
	protected boolean _valueToTestIsInUserDefinedUnits;
	
	public MinMaxRule(ParameterMapHolder modelObject, String parameterName)
	{
		this(modelObject,parameterName, true);
	}
	
	public MinMaxRule(ParameterMapHolder modelObject, String parameterName, boolean valueToTestIsInUserDefinedUnits)
	{
		// The parameter limits are looked up once, for the card that owns the model object, and
		// reused for every message.
		_parameterLimit = DataDefinitionFunctionController.getInstance().getParameterLimit(SafetyCardConfigUtil.getSafetyCard(modelObject));
		_safeInt = (SafeInteger) SafetyCardConfigUtil.getParameter(modelObject, parameterName);
		_modelObject = modelObject;
		_valueToTestIsInUserDefinedUnits = valueToTestIsInUserDefinedUnits;
	}

	@Override
	public boolean checkRule(Object value)
	{
		SafetyCardRange validationRange = _safeInt.getRange();
		SafetyCardRange errorMessageRange = validationRange;
		if (_safeInt instanceof SafeUserDefinableParameter)
		{
			errorMessageRange = SafetyCardConfigUtil.convertRange(_modelObject, (SafeUserDefinableParameter) _safeInt);
			// When the flag is false, the value is compared with the raw parameter range while the
			// message still shows the converted range.
			if (_valueToTestIsInUserDefinedUnits)
			{
				validationRange = errorMessageRange;
			}
		}
		
		boolean valueWithinRange = RuleUtils.isValueWithinRange(_modelObject, validationRange, value);
		_errorMessage = SafetyCardConfigUtil.getRangeMessage(SafetyParameterNames.getObjFromName(_safeInt.getName()).getUserFriendlyName(0),errorMessageRange, _modelObject, _parameterLimit);
		return valueWithinRange;
	}
	
	/**
	 * Requires the parameter to be a SafeUserDefinableParameter, otherwise the cast throws
	 * ClassCastException; the result is the converted range without any check being run.
	 */
	public SafetyCardRange getDependentRange()
	{
		SafetyCardRange errorMessageRange = SafetyCardConfigUtil.convertRange(_modelObject, (SafeUserDefinableParameter) _safeInt);
		return errorMessageRange;		
	}
	
	public SafetyCardRange getRange()
	{
		SafetyCardRange validationRange = _safeInt.getRange();
		return validationRange;		
	}

	@Override
	public String getErrorMessage()
	{
		return _errorMessage;
	}


}
