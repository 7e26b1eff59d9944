package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handler for Show Problems View menu item.
 *
 */
public class ShowProblemViewHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// show the problems view
		GUIUtils.showView("com.dravera.pas.motion.common.gui.problemsView");

		return null;
	}
}
