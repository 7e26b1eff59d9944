/*
 * Transactional command that, when executed in the given editing domain, creates an application
 * element named by name under parentObject through a new FrameworkElementManager.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.projectProvider.FrameworkElementManager;
import com.dravera.pas.platform.model.PObject;

import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class AddApplicationCommand extends AbstractTransactionalCommand {

	private PObject parentObject;
	private String	name;
	
	/**
	 * The two constructors without a name and parent leave both fields null, so only the
	 * five-argument constructor supplies the values that createApplication receives.
	 */
	public AddApplicationCommand(TransactionalEditingDomain domain, String label, List affectedFiles) {
		super(domain, label, affectedFiles);
	}

	public AddApplicationCommand(TransactionalEditingDomain domain, String label, Map options, List affectedFiles) {
		super(domain, label, options, affectedFiles);
	}
	
	public AddApplicationCommand(TransactionalEditingDomain domain, String label, List affectedFiles, String name, PObject parentObject) {
		super(domain, label, affectedFiles);
		this.parentObject = parentObject;
		this.name = name;
	}
	
	/**
	 * Any exception from createApplication is logged and printed, and the OK result is returned in
	 * either case.
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
	{
		try {
			FrameworkElementManager fmCreator = new FrameworkElementManager();
			fmCreator.createApplication(name, parentObject, null);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}		

		return CommandResult.newOKCommandResult();
	}
	
	
}
