package com.dravera.pas.motion.common.gui.utils;

import org.eclipse.swt.widgets.Display;

/**
 * This class MUST be used for view updates invoked by observer implementations
 * when changes are applied to the internal model. No observer should 
 * ever update its own view elements directly from a background thread.
 * 
 * @see #exec(boolean)
 */
public abstract class DisplayThreadExecSyncer {
	/**
	 * Runs {@link #doExec()} on the UI thread. If exec should be done asychronously, then the
	 * boolean should be set to true, else false for sync mode.
	 * 
	 * This method should be used for any modifications to a SWT control from a thread other
	 * than the UI thread. If you are in the UI thread, doExec is run directly without thread
	 * switching, however if you are in a background thread updating a control in the UI, then a
	 * sync or async exec on the UI display is required.
	 * 
	 * Do not use syncExec more than needed as this can block threads.
	 * 
	 * @param asyncExec - <code>true</code> for asynchronous UI thread access; <code>false</code> for
	 *            synchronizing UI thread access
	 */
	public void exec(boolean asyncExec) {
		// needSync stays false if there is no display, in which case doExec runs on the calling
		// thread.
		boolean needSync = false;
		Display display = getDisplay();

		if (display != null)
			needSync = (Thread.currentThread() != display.getThread());

		// Posting to the display happens only off the UI thread; syncExec there would run at once
		// anyway.
		if (needSync) {
			Runnable r = new Runnable() {
				public void run() {
					doExec();
				}
			};

			// Async returns before doExec has run; sync blocks the caller until the UI thread has
			// run it.
			if (asyncExec)
				display.asyncExec(r);
			else
				display.syncExec(r);

		} else {
			doExec();
		}
	}

	/**
	 * @return - Display for the current thread, or the default Display if there is none
	 */
	private Display getDisplay() {
		Display display = Display.getCurrent();
		if (display == null)
			display = Display.getDefault();
		return display;
	}

	/**
	 * Execution run manually or by synched thread, program just as if it were
	 * a Runnable.
	 */
	protected abstract void doExec();
}
