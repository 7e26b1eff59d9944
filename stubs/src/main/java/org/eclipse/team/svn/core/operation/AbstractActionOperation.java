/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.operation;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.team.svn.core.SVNMessages;

/**
 * An operation whose work is {@link #runImpl(IProgressMonitor)}; a failure of it makes the
 * operation's state an error with the failure's message.
 */
public abstract class AbstractActionOperation implements IActionOperation {

	public static final String PLUGIN_ID = "org.eclipse.team.svn.core"; //$NON-NLS-1$

	private final String _id;
	private final Class<?> _messagesClass;
	private int _executionState = NOTEXECUTED;
	private IStatus _status = Status.OK_STATUS;

	protected AbstractActionOperation(String id, Class<?> messagesClass) {
		_id = id;
		_messagesClass = messagesClass;
	}

	protected AbstractActionOperation(String id) {
		this(id, SVNMessages.class);
	}

	public String getId() {
		return _id;
	}

	public Class<?> getMessagesClass() {
		return _messagesClass;
	}

	public String getOperationName() {
		return SVNMessages.getString(_id);
	}

	public void run(IProgressMonitor monitor) {
		try {
			runImpl(monitor == null ? new NullProgressMonitor() : monitor);
			_executionState = OK;
			_status = Status.OK_STATUS;
		} catch (Exception e) {
			_executionState = ERROR;
			_status = new Status(IStatus.ERROR, PLUGIN_ID, getOperationName() + ": " + e.getMessage(), e); //$NON-NLS-1$
		}
	}

	protected abstract void runImpl(IProgressMonitor monitor) throws Exception;

	public int getExecutionState() {
		return _executionState;
	}

	public IStatus getStatus() {
		return _status;
	}
}
