/*
 * Supplies the operation that runs when a device is renamed. If the device holds a Modbus
 * configuration, a transactional EMF operation labelled "rename and save" saves that
 * configuration; otherwise a no-op identity command is returned.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameServiceAdapter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.IdentityCommand;

public class PASModbusDeviceRenameHelper extends IPasDeviceRenameServiceAdapter {

	@Override
	public IUndoableOperation getRenameOperation(IPasProject iPasProject, IPasDevice iPasDevice, String newName, boolean isRename) {
		// The IPasDevice must be a Device, otherwise this cast fails.
		Device device = (Device) iPasDevice;
		final ModbusConfiguration modbusConfig = (ModbusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
		// A device without a Modbus configuration needs no work, so the shared identity command is
		// returned.
		if (modbusConfig == null) {
			return IdentityCommand.INSTANCE;
		}
		return new PASAbstractEMFOperation(iPasProject.getTransactionalEditingDomain(), "rename and save") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			
                // Only saving happens here. The configuration is captured when the operation is
                // created, and the save runs inside the project's editing domain when the
                // operation is executed.
                ModbusUtils.saveConfiguration(modbusConfig);
				return Status.OK_STATUS;
			}
		};
	}
}
