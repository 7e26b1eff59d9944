/*
 * Tracks whether a warning is showing and passes display calls to subclass hooks. raise, clear and
 * raiseError act only when the flag is in the opposite state, so repeated calls show nothing
 * twice, while the message, tab and update variants always set or reset the flag and call their
 * hooks.
 */
package com.dravera.pas.device.utils.ui;

public abstract class Warner {

	private boolean raising = false;

	public void raise() {
		if (raising)
			return;
		raising = true;
		showWarning();
	}

	public void clear() {
		if (!raising)
			return;
		raising = false;
		showAllClear();
	}
	public void raise(String message) {
		// Unlike raise(), this shows the message even when a warning is already showing.
		raising = true;
		showWarning(message);
	}
	
	public void raiseError(String message) {
		// An error is not shown while any warning or error is already showing.
		if (raising)
			return;
		raising = true;
		showError(message);
	
	}
	
	public void clearTab(String tab) {
		// The flag is reset whichever tab is cleared, so a later raise() will show a warning
		// again.
		raising = false;
		showAllClearTab(tab);
	}
	
	public void raiseTab(String message, String tab) {
		raising = true;
		showWarningTab(message,tab);
	}
	
	public void update(String tab) {
		raising = true;
		updateWarning(tab);
	}

	protected abstract void showWarning();

	protected abstract void showWarning(String message);

	protected abstract void showAllClear();
	
	protected abstract void showError(String message);
	
	protected abstract void showAllClearTab(String tab);
	
	protected abstract void showWarningTab(String message, String tab);

	protected abstract void updateWarning(String tab);

}
