/*
 * Renumbers the logical positions of a hardware device's modules into one running sequence across
 * all its rows, inside an EMF transaction. The constructor takes the editing domain from the
 * device itself. canExecute refuses when the device or its domain is missing, and execution walks
 * the rows and then their modules in list order.
 */
package com.dravera.pas.hwconfig.model.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Brings the logical positions of the modules of a hardware device into the order of its rows and
 * of the modules in them (0, 1, 2 ...), as part of the command it belongs to.
 */
public class RefreshHardwareDeviceCommand extends AbstractTransactionalCommand {

	private final HardwareDevice _hardwareDevice;

	public RefreshHardwareDeviceCommand(HardwareDevice hardwareDevice) {
		super(TransactionUtil.getEditingDomain(hardwareDevice), "Refresh Hardware Device", (List) null); //$NON-NLS-1$
		_hardwareDevice = hardwareDevice;
	}

	@Override
	public boolean canExecute() {
		return _hardwareDevice != null && getEditingDomain() != null;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		int position = 0;
		for (ModuleContainer container : _hardwareDevice.getDeviceParts()) {
			for (Module module : container.getModules()) {
				// Writes only when the value differs, so a device already in order is left
				// unchanged. Example: rows [A, B] and [C] give A=0, B=1, C=2, because the counter
				// is not reset for each row.
				if (module.getLogicalPosition() != position) {
					module.setLogicalPosition(position);
				}
				position++;
			}
		}
		return CommandResult.newOKCommandResult();
	}
}
