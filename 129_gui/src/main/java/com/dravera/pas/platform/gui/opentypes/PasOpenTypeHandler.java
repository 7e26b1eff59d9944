/*
 * Command handler that opens the type-selection dialog with no parent shell and multi-selection
 * allowed. It always returns null.
 */
package com.dravera.pas.platform.gui.opentypes;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class PasOpenTypeHandler extends AbstractHandler
{
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		PasFilteredTypesSelectionDialog dialog = new PasFilteredTypesSelectionDialog(null, true);
		dialog.open();
		return null;
	}
}
