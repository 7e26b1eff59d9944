/*
 * Command handler that collapses every node of the common navigator tree through GUIUtils and
 * returns null, since the command yields no result.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CollapseAllProjectTreeHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		GUIUtils.collapseAllCommonNavigatorNodes();
		return null;
	}
}
