/*
 * Command handler that runs one ShowFilteredDiagnosticAction, created with the handler and reused
 * for every execution; execute ignores the event and always returns null.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class ShowFilteredDiagnosticHandler extends AbstractHandler {

	private ShowFilteredDiagnosticAction action;
	
	public ShowFilteredDiagnosticHandler() {
		this.action = new ShowFilteredDiagnosticAction();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		this.action.run();
		return null;
	}
	
    /**
     * Delegates to the wrapped action
     */
    public boolean isEnabled()
    {		
    	return this.action.isEnabled();
    }
}
