/*
 * Checks a value against a safety card range whose min and max are resolved through that card's
 * parameter limits.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf;

import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.ParameterLimits;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.BigIntegerUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;

import java.math.BigInteger;

public class RuleUtils
{
	/**
	 * Returns true unless the value is a BigInteger outside the resolved bounds, so a null range,
	 * a value of another type or missing limits all count as within range.
	 */
	public static boolean isValueWithinRange(ParameterMapHolder modelObject, SafetyCardRange range, Object value)
	{
		boolean ok = true;
		if(range != null && (value != null && value instanceof BigInteger))
		{
			// The limits are looked up for the safety card found from the model object, and they
			// resolve the range's min and max for that object.
			ParameterLimits parameterLimit = DataDefinitionFunctionController.getInstance().getParameterLimit(SafetyCardConfigUtil.getSafetyCard(modelObject));
			if(parameterLimit != null)
			{
				BigInteger currentValue = (BigInteger) value;

				BigInteger min = parameterLimit.getValue(modelObject, range.getMin());
				BigInteger max = parameterLimit.getValue(modelObject, range.getMax());

				if(BigIntegerUtils.isLessThan(currentValue, min) || BigIntegerUtils.isGreaterThan(currentValue, max))
				{
					ok = false;
				}
			}
		}
		return ok;
	}

}
