/*
 * Expands every node of the project navigator tree, and does nothing when the navigator or its
 * viewer is unavailable.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.navigator.CommonNavigator;

public class ExpandAllProjectTreeHandler extends AbstractHandler {

	/** 
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		CommonNavigator cn = GUIUtils.getCommonNavigator();
		if(cn != null && cn.getCommonViewer() != null) {
			cn.getCommonViewer().expandAll();
		}
		return null;
	}

}
