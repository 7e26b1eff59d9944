/*
 * Collects every wire that either fails the structural check or is rejected by the injected
 * validation manager, without changing the page; removing them is left to the caller.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the wires of a page that are in error: those that lost an end (its block or interface is
 * gone or missing) and those the connection rules no longer allow.
 */
public class InvalidConnectionsRemover
{
	private final IConnectionValidationManager _validationManager;

	public InvalidConnectionsRemover(IConnectionValidationManager validationManager)
	{
		_validationManager = validationManager;
	}

	/**
	 * The wires of the page that are to be removed.
	 */
	public List<Connection> gatherConnectionsToRemove(Page page)
	{
		List<Connection> invalid = new ArrayList<Connection>();
		for (Connection connection : page.getConnections())
		{
			// The || short-circuits, so the validation manager is asked only about wires that
			// already passed the structural check in MultiModelUtils.
			if (!MultiModelUtils.isValidConnection(connection)
					|| !_validationManager.isValid(connection.getOutputInterface(), connection.getInputInterface()))
			{
				invalid.add(connection);
			}
		}
		return invalid;
	}
}
