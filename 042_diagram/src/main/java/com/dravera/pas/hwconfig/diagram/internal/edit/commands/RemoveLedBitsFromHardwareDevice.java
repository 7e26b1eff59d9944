/*
 * Removes a deleted I/O module's LED bits from a hardware device. The module and device are fixed
 * at construction. On execution, the bits that AddLedBitsToHardwareDevice.getLedBits computes for
 * that module are removed from the device's LED bit list, so adding and removing take the bits
 * from one place.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * After an I/O module is deleted: its LED bits leave the LED bits of the hardware device.
 */
public class RemoveLedBitsFromHardwareDevice extends AbstractTransactionalCommand {

	private final IOModule _ioModule;

	private final HardwareDevice _hardwareDevice;

	public RemoveLedBitsFromHardwareDevice(TransactionalEditingDomain domain, String label, List affectedFiles,
			IOModule ioModule, HardwareDevice hardwareDevice) {
		super(domain, label, affectedFiles);
		_ioModule = ioModule;
		_hardwareDevice = hardwareDevice;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// A null device turns the command into a no-op that still returns an OK result.
		if (_hardwareDevice != null) {
			// removeAll ignores bits that are not in the device's list, so running the command
			// again changes nothing more.
			_hardwareDevice.getLedBits().removeAll(AddLedBitsToHardwareDevice.getLedBits(_ioModule));
		}
		return CommandResult.newOKCommandResult();
	}
}
