/*
 * Lets a tooltip figure react when its helper activates or deactivates it.
 */
package com.dravera.pas.platform.gui.tooltip;

public interface IActivatableTooltip
{
	public void activate();
	public void deactivate();
}
