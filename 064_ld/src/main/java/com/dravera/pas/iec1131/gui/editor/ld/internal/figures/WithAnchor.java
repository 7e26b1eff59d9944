/*
 * Implemented by figures that hand out a connection anchor for a side: DYNAMIC, or forced left or
 * right.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.ConnectionAnchor;

public interface WithAnchor {

	public ConnectionAnchor getAnchor(Position position);

	enum Position {
		DYNAMIC, FORCED_LEFT, FORCED_RIGHT
	};

}
