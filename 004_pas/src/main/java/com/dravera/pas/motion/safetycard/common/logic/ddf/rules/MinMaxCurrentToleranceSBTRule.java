/*
 * Validates a current tolerance parameter against a range narrowed by the four SBT steps, not only
 * against the parameter's own range. The constructor reads each step's enable flag and current
 * parameter from the model object, in order from step 1 to step 4. checkRule asks
 * SafetyCardSBTUtil for the range these steps allow and falls back to the parameter's card range
 * when that result is not valid. The inherited error message is rebuilt on every check from
 * whichever range was used.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.rules;

import com.dravera.pas.motion.safetycard.common.logic.ddf.RuleUtils;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyCardSBTUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;

import java.util.ArrayList;
import java.util.List;

public class MinMaxCurrentToleranceSBTRule extends MinMaxRule
{
	private List<SafetyCardSBTUtil.SBTStep> _steps = new ArrayList<>();
	
	public MinMaxCurrentToleranceSBTRule(ParameterMapHolder modelObject, String parameterName)
	{
		this(modelObject,parameterName, true);
	}
	
	public MinMaxCurrentToleranceSBTRule(ParameterMapHolder modelObject, String parameterName, boolean valueToTestIsInUserDefinedUnits)
	{
		super(modelObject,parameterName,valueToTestIsInUserDefinedUnits);
		_steps.add(createSBTStep(modelObject, SafetyParameterNames.SBT_STEP1_ENABLE.getParamName(), SafetyParameterNames.SBT_STEP1_CURRENT.getParamName()));
		_steps.add(createSBTStep(modelObject, SafetyParameterNames.SBT_STEP2_ENABLE.getParamName(), SafetyParameterNames.SBT_STEP2_CURRENT.getParamName()));
		_steps.add(createSBTStep(modelObject, SafetyParameterNames.SBT_STEP3_ENABLE.getParamName(), SafetyParameterNames.SBT_STEP3_CURRENT.getParamName()));
		_steps.add(createSBTStep(modelObject, SafetyParameterNames.SBT_STEP4_ENABLE.getParamName(), SafetyParameterNames.SBT_STEP4_CURRENT.getParamName()));
	}

	private SafetyCardSBTUtil.SBTStep createSBTStep(ParameterMapHolder modelObject, String enabled, String current)
	{
		// The casts require the enable parameter to be a SafeBoolean and the current parameter to
		// be a SafeInteger; any other type throws ClassCastException when the rule is constructed.
		return new SafetyCardSBTUtil.SBTStep((SafeBoolean)SafetyCardConfigUtil.getParameter(modelObject, enabled), (SafeInteger) SafetyCardConfigUtil.getParameter(modelObject, current));
	}

	@Override
	public boolean checkRule(Object value)
	{
		// First calculate the valid range for current tolerance based on SBT Steps
		SafetyCardSBTUtil.SBTSafetyCardRange validationRangeSBT	= SafetyCardSBTUtil.getCurrentTolRange(_steps, _safeInt.getRange());
		
		// If all sbt steps are disabled then value need to be validated on card range
		SafetyCardRange validationRange = validationRangeSBT._valid ? validationRangeSBT._range : _safeInt.getRange();
		// Unlike MinMaxRule.checkRule, this override applies no user-defined unit conversion to
		// the range before testing the value.
		boolean valueWithinRange 		= RuleUtils.isValueWithinRange(_modelObject, validationRange, value);
		
		// The message is built from the same range the value was tested against, so it shows the
		// SBT-narrowed range whenever one was valid.
		_errorMessage = SafetyCardConfigUtil.getRangeMessage(SafetyParameterNames.getObjFromName(_safeInt.getName()).getUserFriendlyName(0),validationRange, _modelObject, _parameterLimit);
		
		return valueWithinRange;
	}
}
