/*
 * Wraps a Runnable in a GMF transactional command so that the model changes it makes happen inside
 * a write transaction of the given editing domain. The command has to be executed, for example
 * through an operation history, before the Runnable runs at all.
 */
package com.dravera.pas.pmulti.logic.utils;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Runs a change of the pmulti model inside a write transaction of the given editing domain.
 */
public class MultiTransactionalCommand extends AbstractTransactionalCommand {

	/**
	 * Run once per execution of the command, inside the transaction.
	 */
	private final Runnable _command;

	/**
	 * @param ted the editing domain of the changed model
	 * @param command the change
	 */
	public MultiTransactionalCommand(TransactionalEditingDomain ted, Runnable command) {
		// Every instance has the same label and lists no affected files.
		super(ted, "Multi command", Collections.EMPTY_LIST); //$NON-NLS-1$
		_command = command;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// An exception thrown by the change leaves the method before the OK result. A change that
		// returns normally always gives OK.
		_command.run();
		return CommandResult.newOKCommandResult();
	}

}
