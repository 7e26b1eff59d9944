/*
 * Opens the outline view by its view id through GUIUtils.showView when the command runs; the
 * handler keeps no state and always returns null.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Show outline view handler.
 *
 */
public class ShowOutlineViewHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// show the outline view
		GUIUtils.showView("com.dravera.pas.motion.common.views.ContentOutline");

		return null;
	}
}
