/*
 * Transactional command that sets the licensed flag of a project license to the value fixed at
 * construction. The change is made inside the editing domain's transaction, and execution always
 * returns OK.
 */
package com.dravera.pas.platform.license.logic.commands;

import com.dravera.pas.platform.license.model.ProjectLicense;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetLicenseCommand extends AbstractTransactionalCommand {
	private ProjectLicense projectLicense = null;
	/**
	 * The value applied on execute. For example, false marks the project unlicensed, which
	 * LicenseXMLDocumentBuilder then writes as "unlicenced" for devices that are not local
	 * runtimes.
	 */
	private boolean license = false;
	
	/**
	 * @param projectLicense
	 * @param domain
	 * @param license
	 */
	public SetLicenseCommand(ProjectLicense projectLicense, TransactionalEditingDomain domain, boolean license) {
		super(domain, "Set semantic resource", Collections.EMPTY_LIST);
		assert projectLicense != null;
		this.projectLicense = projectLicense;
		this.license = license;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// No check is made against the current value, so setting the same flag again still runs as
		// a change in the transaction.
		projectLicense.setIsLicensed(license);
		return CommandResult.newOKCommandResult();
	}

}
