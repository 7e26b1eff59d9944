/*
 * Replaces the entity list of a UAI device configuration inside a write transaction on the
 * workspace editing domain. TransactionCommands builds this command and runs it with a null
 * progress monitor.
 */
package com.dravera.pas.platform.uai.logic.util;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import java.util.ArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetDeviceEntitiesCommand extends AbstractTransactionalCommand {
		
	/**
	 * Constructor
	 * @param devConfig - UAI Device Configuration
	 * @param devEntities - List of device entities 
	 */
	public SetDeviceEntitiesCommand(UAIDeviceConfiguration devConfig, ArrayList devEntities){
		// The command binds to the shared workspace editing domain, so the change runs in the
		// domain that owns the model. The label is empty and the affected-file list is null.
		super(PlatformTransactionUtils.getWorkspaceEditingDomain(),"",null);
		deviceConfig=devConfig;
		deviceEntities= devEntities;
	}
	
	private final UAIDeviceConfiguration deviceConfig;
	
	/**
	 * The constructor takes a raw ArrayList and stores it under this typed field, so element types
	 * are not checked when the command is built.
	 */
	private final ArrayList<Entity> deviceEntities;
	
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {	
		// This runs inside the transaction that execute opens, and hands the caller's list to
		// setEntities without copying it here.
		deviceConfig.setEntities(deviceEntities);		
		return CommandResult.newOKCommandResult();
	}
}
