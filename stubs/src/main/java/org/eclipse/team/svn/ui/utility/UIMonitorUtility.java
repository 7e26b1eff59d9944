/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.ui.utility;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.team.svn.core.operation.IActionOperation;
import org.eclipse.team.svn.core.utility.ProgressMonitorUtility;

/**
 * Runs operations now: with a progress dialog on the user interface thread, else in the calling
 * thread.
 */
public final class UIMonitorUtility {

	private UIMonitorUtility() {
	}

	public static IActionOperation doTaskNowDefault(final IActionOperation operation, boolean cancellable) {
		Display display = Display.getCurrent();
		if (display == null) {
			return ProgressMonitorUtility.doTaskExternal(operation, null);
		}
		try {
			new ProgressMonitorDialog(display.getActiveShell()).run(true, cancellable, monitor -> operation.run(monitor));
		} catch (InvocationTargetException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
		return operation;
	}
}
