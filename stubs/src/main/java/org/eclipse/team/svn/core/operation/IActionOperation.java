/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.operation;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * A Subversion operation: run once, then asked how it went.
 */
public interface IActionOperation {

	int OK = 0;
	int ERROR = 1;
	int NOTEXECUTED = -1;

	String getId();

	Class<?> getMessagesClass();

	void run(IProgressMonitor monitor);

	/** {@link #OK}, {@link #ERROR} or {@link #NOTEXECUTED}. */
	int getExecutionState();

	IStatus getStatus();
}
