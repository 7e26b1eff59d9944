// Stand-in for org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Removes a view from its diagram, in a transaction of the editing domain.
 */
public class DeleteCommand extends AbstractTransactionalCommand {

	private final View view;

	public DeleteCommand(TransactionalEditingDomain editingDomain, View view) {
		super(editingDomain, "Delete", null); //$NON-NLS-1$
		this.view = view;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException {
		EcoreUtil.remove(view);
		return CommandResult.newOKCommandResult();
	}
}
