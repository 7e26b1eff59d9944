/*
 * Removes a selection or double-click listener from a control, skipping null or disposed controls,
 * since removeListener on a disposed widget throws an SWTException.
 */
package com.dravera.pas.motion.common.gui.utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

public class ListenerUtils {

	public static void removeSelectionListener(Control c, Listener l){
		if ((c == null) || (c.isDisposed())){
			/* no op*/
		} else {
			c.removeListener(SWT.Selection, l);
		}
	}
	
	public static void removeMouseDoubleClickListener(Control c, Listener l){
		if ((c == null) || (c.isDisposed())){
			/* no op*/
		} else {
			c.removeListener(SWT.MouseDoubleClick, l);
		}
	}
	
}
