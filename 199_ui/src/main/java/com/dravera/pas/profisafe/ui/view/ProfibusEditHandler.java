/*
 * Command handler whose execute does nothing and returns null, so running its command has no
 * effect on the model.
 */
package com.dravera.pas.profisafe.ui.view;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class ProfibusEditHandler extends AbstractHandler {

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Null is the usual result for a command that produces no value.
		return null;
	}
}
