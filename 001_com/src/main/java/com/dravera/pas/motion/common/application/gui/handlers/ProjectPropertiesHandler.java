/*
 * Shows the property sheet view by its fixed ID whenever the command runs; the event is ignored
 * and the result is always null.
 */
package com.dravera.pas.motion.common.application.gui.handlers;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class ProjectPropertiesHandler extends AbstractHandler
{
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		// show PropertiesSheet
		GUIUtils.showView("com.dravera.pas.motion.common.gui.PropertySheet"); //$NON-NLS-1$
		return null;
	}
}
