/*
 * Checks whether a function IO still has room for another connection by comparing its connected IO
 * IDs with its maximum, where -1 means no limit.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.rules;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;

public class IsLessThanMaxConnectionsRule implements IRule
{
	private static final int UNLIMITED = -1;
	private final FunctionIO _io;

	public IsLessThanMaxConnectionsRule(FunctionIO io)
	{
		_io = io;
	}

	/**
	 * The value argument is ignored by checkRule(Object), so null is passed.
	 */
	public boolean checkRule()
	{
		return checkRule(null);
	}

	@Override
	public boolean checkRule(Object value)
	{
		boolean result = true;
		int maxNoConnections = _io.getMaxNoConnections();
		if (maxNoConnections != UNLIMITED)
		{
			// Being at the limit already fails: with a maximum of 2 and 2 connected IDs, 2 >= 2
			// gives false.
			if (_io.getConnectedIOIDs().size() >= maxNoConnections)
			{
				result = false;
			}
		}
		return result;
	}
	
	@Override
	public String getErrorMessage()
	{
		return ResourceStringFormatter.formatResource(Messages.Safety_Function_Max_Number_Of_Connections_Warning, new String[] { Integer.toString(_io.getMaxNoConnections()) });
	}

}
