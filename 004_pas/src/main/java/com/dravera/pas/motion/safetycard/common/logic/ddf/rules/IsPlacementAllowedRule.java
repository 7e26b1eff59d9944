/*
 * Checks a function type against a column index of the functions table: safety function types pass
 * only in column 0 and logical function types only in column 1. Any other type, and any value that
 * is not an Integer, fails. getErrorMessage picks its text with the same type tests, adds a
 * message for IO types, and returns an empty string otherwise.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.rules;

import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Required to prevent a safety function from being added to the logic column and
 * prevent a logical function from being added to the safety column of the functions table.
 */
public class IsPlacementAllowedRule implements IRule
{
	private static final int LOGICAL_FUNCTION_COLUMN = 1;
	private static final int SAFETY_FUNCTION_COLUMN = 0;
	private final Enumerator _functionType;

	public IsPlacementAllowedRule(Enumerator functionType)
	{
		_functionType = functionType;
	}

	@Override
	public boolean checkRule(Object value)
	{
		boolean result = false;
		
		if (value instanceof Integer)
		{
			// For example, a SafetyFunctionType with value 1 gives false, while a
			// LogicalFunctionType with value 1 gives true.
			if (_functionType instanceof SafetyFunctionType)
			{
				result = ((Integer)value).intValue() == SAFETY_FUNCTION_COLUMN;  
			}
			else if (_functionType instanceof LogicalFunctionType)
			{
				result = ((Integer)value).intValue() == LOGICAL_FUNCTION_COLUMN;
			}
		}
		
		return result;
	}

	@Override
	public String getErrorMessage()
	{
		String result = "";
		
		if (_functionType instanceof SafetyFunctionType)
		{
			result = Messages.Safety_Function_Being_Added_Logic_Column_Error;
		}
		else if (_functionType instanceof LogicalFunctionType)
		{
			result = Messages.Logic_Function_Being_Added_Safety_Column_Error;
		}
		else if (_functionType instanceof IOType)
		{
			result = Messages.IO_Being_Added_TO_Safety_Block_Error;
		}
		
		return result;
	}

}
