package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;

/**
 * Picks the concrete modifier from the runtime types of both the parameter and the value. A type
 * pair with no matching branch is rejected with UNEXPECTED_PARAMETER_TYPE instead of being
 * coerced.
 */
public class SafeParameterModifierFactory
{

	/**
	 * Creates a specific modifier for a given SafeParameter containing exactly one value.
	 * @param safeParameter The safe parameter
	 * @param value The new value
	 * @return a new SafeParameter modifier for the given safe parameter
	 * @throws InvalidSafeParameterException Thrown if the parameter type or the new value is invalid.
	 */
	public static AEMFModifier createSimpleParameterModifier(final SafeParameter safeParameter, final Object value) throws InvalidSafeParameterException {
		
		if((safeParameter != null) && (value != null)) {
		
			if (safeParameter instanceof SafeBoolean sb && value instanceof Boolean b) {
				return new SafeBooleanModifier(sb, b);
			}
			else if (safeParameter instanceof SafeInteger si && value instanceof String s) {
				// A String value is handed on unparsed, so checking its digits or range is up to
				// SafeIntegerModifier, not this factory.
				return new SafeIntegerModifier(si, s);
			}
			else if (safeParameter instanceof SafeInteger si && value instanceof Integer i) {
				// An Integer is turned into its decimal text, e.g. 42 becomes "42", so both value
				// kinds reach SafeIntegerModifier in the same String form.
				return new SafeIntegerModifier(si, String.valueOf(i));
			}
			else if (safeParameter instanceof SafeString ss && value instanceof String s) {
				return new SafeStringModifier(ss,s);
			}
			else
				throw new InvalidSafeParameterException(("Can not apply value %s to safe parameter %s").formatted(value, safeParameter.getName()), InvalidSafeParameterException.PARAM_ERROR.UNEXPECTED_PARAMETER_TYPE);
		}
		else
			throw new RuntimeException("Parameter must not be null");
	}

}
