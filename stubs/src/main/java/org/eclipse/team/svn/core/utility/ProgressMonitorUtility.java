/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.utility;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.team.svn.core.operation.IActionOperation;

/**
 * Runs operations in the calling thread.
 */
public final class ProgressMonitorUtility {

	private ProgressMonitorUtility() {
	}

	public static IActionOperation doTaskExternal(IActionOperation operation, IProgressMonitor monitor) {
		operation.run(monitor == null ? new NullProgressMonitor() : monitor);
		return operation;
	}

	public static IActionOperation doTaskExternalDefault(IActionOperation operation, IProgressMonitor monitor) {
		return doTaskExternal(operation, monitor);
	}
}
