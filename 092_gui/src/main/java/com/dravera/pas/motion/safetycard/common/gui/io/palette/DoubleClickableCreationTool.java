/*
 * GEF creation tool that keeps the default double-click handling and afterwards prints a fixed
 * message to standard error.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.palette;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.swt.events.MouseEvent;

/**
 * Subclasses the gef creationtool for special request. 
 *
 */
public class DoubleClickableCreationTool  extends CreationTool {

	public DoubleClickableCreationTool() {
		super();
	}

	@Override
	public void mouseDoubleClick(MouseEvent me, EditPartViewer viewer) {
		super.mouseDoubleClick(me, viewer);
		System.err.println("Create Safety Function...");
	}
	
}
