/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.operation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Runs its operations one after the other; it stops at the first that fails and fails with it.
 */
public class CompositeOperation extends AbstractActionOperation {

	private final List<IActionOperation> _operations = new ArrayList<IActionOperation>();

	public CompositeOperation(String id, Class<?> messagesClass) {
		super(id, messagesClass);
	}

	public void add(IActionOperation operation) {
		_operations.add(operation);
	}

	@Override
	protected void runImpl(IProgressMonitor monitor) throws Exception {
		for (IActionOperation operation : _operations) {
			operation.run(monitor);
			if (operation.getExecutionState() != OK) {
				Throwable cause = operation.getStatus().getException();
				throw new Exception(operation.getStatus().getMessage(), cause);
			}
		}
	}
}
