/*
 * GMF transactional command that adds one Connection to a page; the caller reads it back through
 * getCreatedConnection or the command result. Endpoints are stored as address strings, and the
 * interface objects are linked only when the command was built from them.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager.ConnecionValidationResult;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import org.apache.log4j.Level;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Wires an output interface to an input interface of a page: adds the page's connection from the
 * output's address (left) to the input's address (right). Unless the validation is skipped (as
 * when connections are pasted or imported as they were), the connection must be possible: the
 * input has no wire yet and the two interfaces fit (the connection validation of the multi
 * logic); otherwise the command ends with an error and changes nothing.
 */
public class CreateConnectionCommand extends AbstractTransactionalCommand {

	/**
	 * Address names captured once in the constructor; renaming an interface afterwards does not
	 * change the connection that is made.
	 */
	private final String left;

	private final String right;

	private final OutputInterface output;

	private final InputInterface input;

	private final Page page;

	/**
	 * False by default, so the string constructor must be followed by setSkipValidation(true), or
	 * execution fails at the missing-interface check.
	 */
	private boolean skipValidation;

	private Connection createdConnection;

	public CreateConnectionCommand(TransactionalEditingDomain domain, OutputInterface output, InputInterface input, Page page) {
		super(domain, "Create connection", null); //$NON-NLS-1$
		this.output = output;
		this.input = input;
		// Both interfaces must be non-null, since their addresses are read here at construction.
		this.left = output.getAddressName();
		this.right = input.getAddressName();
		this.page = page;
	}

	/**
	 * @param left the address of the output interface (block.interface, or the variable's name)
	 * @param right the address of the input interface
	 */
	public CreateConnectionCommand(TransactionalEditingDomain domain, String left, String right, Page page) {
		super(domain, "Create connection", null); //$NON-NLS-1$
		this.output = null;
		this.input = null;
		this.left = left;
		this.right = right;
		this.page = page;
	}

	public void setSkipValidation(boolean skipValidation) {
		this.skipValidation = skipValidation;
	}

	/**
	 * @return the connection made by the last execution, or null
	 */
	public Connection getCreatedConnection() {
		return createdConnection;
	}

	@Override
	public boolean canExecute() {
		// Only the page and the two addresses are required; the interfaces may be null.
		return page != null && left != null && right != null;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!skipValidation) {
			OutputInterface out = output;
			InputInterface in = input;
			if (out == null || in == null) {
				return CommandResult.newErrorCommandResult("The interfaces " + left + " and " + right + " are not on the page"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			// One wire per input: an input that already has a connection is refused, while nothing
			// here limits how many inputs an output feeds.
			if (in.getConnection() != null) {
				return CommandResult.newErrorCommandResult("The input " + right + " is already wired"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ConnecionValidationResult result = ConnectionValidationManager.getSoleInstance().isConnectionPossible(out, in);
			// A null validation result counts as allowed; only an explicit false result stops the
			// command, carrying the manager's message.
			if (result != null && !result.getResult()) {
				return CommandResult.newErrorCommandResult(result.getMessage());
			}
		}
		Connection connection = PmultiFactory.eINSTANCE.createConnection();
		connection.setLeft(left);
		connection.setRight(right);
		// With the string constructor the connection carries only its addresses and no interface
		// references.
		if (output != null) {
			connection.setOutputInterface(output);
		}
		if (input != null) {
			connection.setInputInterface(input);
		}
		// Adding to the page is the only model change and comes last, so every refused case leaves
		// the page untouched.
		page.addConnection(connection);
		createdConnection = connection;
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
				"Connection created from " + left + " to " + right); //$NON-NLS-1$ //$NON-NLS-2$
		return CommandResult.newOKCommandResult(connection);
	}
}
