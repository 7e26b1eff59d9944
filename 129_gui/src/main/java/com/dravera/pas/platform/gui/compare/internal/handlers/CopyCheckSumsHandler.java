package com.dravera.pas.platform.gui.compare.internal.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handler for the copy operation in the Check Sum View.
 *
 */
public class CopyCheckSumsHandler extends AbstractHandler
{	
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException 
	{
		// The action is created fresh on every execution, so it holds no state between invocations
		// of the command.
		CopyCheckSumsAction action = new CopyCheckSumsAction();
		action.run();

		// Handlers of this framework return null when they have no result to report.
		return null;
	}	
}
