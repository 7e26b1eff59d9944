/*
 * Sets the device information group of a UAI device configuration inside a write transaction on
 * the workspace editing domain. TransactionCommands creates and executes it, logging and
 * rethrowing any ExecutionException.
 */
package com.dravera.pas.platform.uai.logic.util;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetDeviceInfoCommand extends AbstractTransactionalCommand {
	
	public SetDeviceInfoCommand(UAIDeviceConfiguration devConfig, Group devInfo){
		// The command runs in the shared workspace editing domain with an empty label and no
		// affected files.
		super(PlatformTransactionUtils.getWorkspaceEditingDomain(),"",null);
		deviceConfig=devConfig;
		deviceInfo= devInfo;
	}
	
	private final UAIDeviceConfiguration deviceConfig;
	private final Group deviceInfo;

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {	
		// The setter runs inside the transaction opened by execute, which model write access
		// needs.
		deviceConfig.setDeviceInfo(deviceInfo);				
		return CommandResult.newOKCommandResult();
	}
}
