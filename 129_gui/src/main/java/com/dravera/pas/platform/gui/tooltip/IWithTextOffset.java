/*
 * Supplies the point where a figure's text starts, used to place tooltips.
 */
package com.dravera.pas.platform.gui.tooltip;

import org.eclipse.draw2d.geometry.Point;

public interface IWithTextOffset
{
	Point getTextOrigin();
}
