/*
 * Lets a figure supply its own connection anchor for the top, bottom or right side.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import org.eclipse.draw2d.ConnectionAnchor;

public interface WithConnectionAnchor {
	public enum AnchorPosition{
		TOP,BOTTOM,RIGHT
	}
	ConnectionAnchor getAnchor(AnchorPosition position);
}
