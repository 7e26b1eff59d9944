/*
 * Event whose data field carries the IStatus from text validation.
 */
package com.dravera.pas.device.gui.dialog.PilzTextBoxComponent;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Event;

public class PilzTextErrorEvent extends Event
{
	public PilzTextErrorEvent(IStatus status)
	{
		data = status;
	}
}
