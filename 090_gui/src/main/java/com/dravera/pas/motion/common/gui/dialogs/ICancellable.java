package com.dravera.pas.motion.common.gui.dialogs;

/**
 * Allows to cancel a dialog using run-time information without to hit the button on the dialog
 */
public interface ICancellable
{
	/**
	 * Cancels the dialog 
	 */
	public void performCancel();
}
