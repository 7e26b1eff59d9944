/*
 * Sets the device project name on a UAI device configuration inside a write transaction on the
 * workspace editing domain. TransactionCommands creates and executes it.
 */
package com.dravera.pas.platform.uai.logic.util;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetProjectNameCommand extends AbstractTransactionalCommand {
	
	public SetProjectNameCommand(UAIDeviceConfiguration devConfig, String projName){
		// The command runs in the shared workspace editing domain, with an empty label and a null
		// affected-file list.
		super(PlatformTransactionUtils.getWorkspaceEditingDomain(),"",null);
		deviceConfig=devConfig;
		projectName= projName;
	}
	
	private final UAIDeviceConfiguration deviceConfig;
	private final String projectName;

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {	
		// The name is passed through unchanged, including null or empty values, and the command
		// reports OK once the setter returns.
		deviceConfig.setDeviceProjectName(projectName);				
		return CommandResult.newOKCommandResult();
	}
}
