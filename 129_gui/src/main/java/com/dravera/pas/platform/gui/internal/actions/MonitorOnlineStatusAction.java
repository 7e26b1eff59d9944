package com.dravera.pas.platform.gui.internal.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

/**
 * Handler for the "Monitor Online Status" command. It performs no action.
 */
public class MonitorOnlineStatusAction extends AbstractHandler implements IHandler {

	/**
	 * Stateless handler kept so the command has a handler bound to it.
	 */
	public MonitorOnlineStatusAction() {
		super();
	}

	/**
	 * Always returns null, which is the result AbstractHandler callers expect when there is none.
	 */
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// Online status monitoring is not handled for project and application.

		return null;
	}
}
