/*
 * Defines an undoable command that writes a new gateway address onto one device. The device and
 * address are captured at construction, and the base class runs the write inside a transaction of
 * the workspace editing domain. Execution makes no other change and always reports OK.
 */
package com.dravera.pas.device.logic.command;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Setting device properties
 * 
 */
public class SetGatewayIPCommand extends AbstractTransactionalCommand {

	private Device _device;
	private String _gateway;

	/**
	 * The second parameter is the gateway value. It is stored without any format check, so callers
	 * must validate it first if needed.
	 */
	public SetGatewayIPCommand(Device device, String ipaddr) {
		super(
				TransactionalEditingDomain.Registry.INSTANCE
						.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID),
				"Set Address Details", null);
		this._device = device;
		this._gateway = ipaddr;
	}

	@Override
	protected CommandResult doExecuteWithResult(
			final IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException {

		// The stored string is written exactly as given, and no null check is made here.
		_device.setGatewayAddress(_gateway);

		return CommandResult.newOKCommandResult();
	}
}
