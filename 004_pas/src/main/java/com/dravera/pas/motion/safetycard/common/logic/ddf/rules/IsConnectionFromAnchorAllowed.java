/*
 * Decides whether one more connection may start from an anchor, which is either a function IO or a
 * safety card IO, and records the matching error message. Function IOs are checked against their
 * own limit through IsLessThanMaxConnectionsRule, and safety card outputs only when no connection
 * on the card uses them yet. The message is state set by checkRule, so getErrorMessage explains
 * the most recent check.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.rules;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.emf.common.util.EList;

public class IsConnectionFromAnchorAllowed implements IRule
{
	public static final int MAX_NUMBER_OF_CONNECTIONS = 1;
	private final SafetyCard _safetyCard;
	/**
	 * Starts as the one-connection limit message, so getErrorMessage returns text even before any
	 * check.
	 */
	private String _errorMessage = createMaxConnectionErrorMessage(MAX_NUMBER_OF_CONNECTIONS);
	
	public IsConnectionFromAnchorAllowed(SafetyCard safetyCard)
	{
		_safetyCard = safetyCard;
	}
	
	@Override
	public boolean checkRule(Object value)
	{
		boolean result = false;
		
		if (value instanceof FunctionIO)
		{
			FunctionIO functionIO = (FunctionIO) value;
			// The message is rebuilt from this IO's own limit before the check; for example, a
			// limit of 3 gives the warning formatted with "3".
			_errorMessage = createMaxConnectionErrorMessage(functionIO.getMaxNoConnections());
			IsLessThanMaxConnectionsRule canAddAnotherConnection = new IsLessThanMaxConnectionsRule(functionIO);
			result = canAddAnotherConnection.checkRule();
		}
		else if(value instanceof SafetyCardIO)
		{
			SafetyCardIO safetyCardIO = (SafetyCardIO)value;
			
			//safety card inputs accept any number of connections.
			//A safety card output may only have 1 connection.
			result = true;
			
			if (safetyCardIO.getIoType() == IOType.OUTPUT)
			{
				_errorMessage = Messages.Safety_Function_Max_Connections_To_Output_Warning;
				result = isSafetyCardIOFreeForConnection(safetyCardIO);
			}
		}
		
		// Any other kind of value, including null, returns false and keeps the previous message.
		return result;
	}

	private boolean isSafetyCardIOFreeForConnection(SafetyCardIO safetyCardIO)
	{
		boolean result = true;
		// The scan compares by reference, so only the very same SafetyCardIO object counts as
		// already connected.
		EList<Connection> connections = this._safetyCard.getConnectionsContainer().getConnections();
		
		for(Connection connection : connections)
		{
			if (connection.getSafetyCardIO() == safetyCardIO)
			{
				result = false;
				break;
			}
		}
		
		return result;
	}

	@Override
	public String getErrorMessage()
	{
		return _errorMessage;
	}
	
	private static String createMaxConnectionErrorMessage(int maxConnections)
	{
		return ResourceStringFormatter.formatResource(Messages.Safety_Function_Max_Number_Of_Connections_Warning, new String[] { Integer.toString(maxConnections) });
	}
}
