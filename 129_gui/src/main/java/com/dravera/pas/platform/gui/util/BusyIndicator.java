/*
 * A static counter, changed only in apply under the class lock, tracks nested busy requests. The
 * cursors change only when the count goes from 0 to 1 or back from 1 to 0. update runs apply
 * directly on a UI thread, and from any other thread it runs apply synchronously on the workbench
 * display. When no workbench or display is available, that call is skipped and the count does not
 * change.
 */
package com.dravera.pas.platform.gui.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Shows the wait cursor on all shells of the display between {@link #showBusy()} and
 * {@link #showFree()}. Calls may nest: the cursor is reset only by the showFree that matches the
 * first showBusy, and a showFree without a showBusy before it does nothing.
 */
public final class BusyIndicator {

	/**
	 * Number of showBusy calls not yet matched by a showFree.
	 */
	private static int busyCount = 0;

	private BusyIndicator() {
	}

	/**
	 * Shows the wait cursor on all shells.
	 */
	public static void showBusy() {
		update(true);
	}

	/**
	 * Takes the wait cursor away again once every showBusy has had its showFree.
	 */
	public static void showFree() {
		update(false);
	}

	/**
	 * Whether the wait cursor is shown at the moment.
	 */
	public static synchronized boolean isBusy() {
		return busyCount > 0;
	}

	private static void update(final boolean busy) {
		final Display current = Display.getCurrent();
		if (current != null) {
			apply(current, busy);
			return;
		}
		// Called from a worker thread: the cursor can only be changed in the UI thread of a
		// running workbench.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		final Display display = PlatformUI.getWorkbench().getDisplay();
		if (display == null || display.isDisposed()) {
			return;
		}
		// syncExec blocks the worker thread until the cursor has been applied.
		display.syncExec(new Runnable() {
			public void run() {
				apply(display, busy);
			}
		});
	}

	private static synchronized void apply(Display display, boolean busy) {
		if (busy) {
			busyCount++;
			// For a nested showBusy the count rises but the cursor is already set. For example,
			// busy, busy, free leaves the count at 1 and the wait cursor showing.
			if (busyCount > 1) {
				return;
			}
		} else {
			// An unmatched showFree must not drive the count below 0.
			if (busyCount == 0) {
				return;
			}
			busyCount--;
			if (busyCount > 0) {
				return;
			}
		}
		// A null cursor gives each shell its default cursor again.
		Cursor cursor = busy ? display.getSystemCursor(SWT.CURSOR_WAIT) : null;
		for (Shell shell : display.getShells()) {
			if (!shell.isDisposed()) {
				shell.setCursor(cursor);
			}
		}
		// Let the new cursor show at once, before the caller's long work starts.
		display.update();
	}
}
