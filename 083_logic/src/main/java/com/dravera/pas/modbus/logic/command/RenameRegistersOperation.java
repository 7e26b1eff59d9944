package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;

import java.lang.ref.WeakReference;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * The Class RenameRegistersOperation. Sets Names in DataAccessPoints to predefined value.
 */
public class RenameRegistersOperation extends AbstractEMFOperation {

	/**
	 * Weak reference to the device.
	 * Will be available when the the command is executed for the first time, afterwards
	 * its garbage collectable.
	 */
	private WeakReference<Device> _device;

	/**
	 * Override canUndo because model changes cannot be undone.
	 */
	@Override
	public boolean canUndo() {
		// Undo is disabled because the renaming below writes model state directly and no inverse
		// is recorded.
		return false;
	}

	/**
	 * Override canRedo because model changes cannot be redone.
	 */
	@Override
	public boolean canRedo() {
		// Redo is disabled as well, because undo is never possible and so there is nothing to
		// redo.
		return false;
	}

	/**
	 * Instantiates a new {@link RenameRegistersOperation}.
	 *
	 * @param device a Device
	 */
	public RenameRegistersOperation(final Device device) {
		super(ModbusUtils.getTransactionalEditingDomain(device), "Rename Connection Registers");

		// Only a weak reference is held, so a device removed after the first execution can still
		// be garbage collected.
		_device = new WeakReference<Device>(device);
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// Once the device has been collected, the operation cancels instead of failing on a null
		// device.
		if (_device.get() == null) {
			return Status.CANCEL_STATUS;
		}
		// get ModbusConfiguration
		final ModbusConfiguration modbCfg = (ModbusConfiguration) DeviceServiceUtils
				.getConfigurationOnDevice(_device.get(), ModbusConfiguration.class);

		// A device without a Modbus configuration leaves the model unchanged and still returns OK.
		if (modbCfg != null) {
			// loop over all connections
			for (final Connection conn : modbCfg.getConnections()) {
				// variables for storing all data access points
				ModbusDataAccess transmissionDataAccess = null;
				ModbusDataAccess receptionDataAccess = null;

				// Handle Modbus Connections
				if (conn instanceof ModbusConnection) {
					// in modbus client mode the data access is part of the
					// connection
					if (!((ModbusConnection) conn).isServerMode()) {
						// Server-mode Modbus connections keep no data access of their own, so both
						// stay null and the connection is skipped.
						transmissionDataAccess = ((ModbusConnection) conn).getModbusClientSettings()
								.getTransmissionDataAccess();
						receptionDataAccess = ((ModbusConnection) conn).getModbusClientSettings()
								.getReceptionDataAccess();
					}
					// handle raw connections
				} else if (conn instanceof RawConnection) {
					// in raw connections the data access is part of the
					// connection
					transmissionDataAccess = ((RawConnection) conn).getTransmissionDataAccess();
					receptionDataAccess = ((RawConnection) conn).getReceptionDataAccess();
				} else {
					// Any new connection subclass must get its own branch here, or every rename of
					// the device fails.
					throw new IllegalStateException("Unsupported modbus connection type... please revise code!");
				}
				// set the names for all data access points
				if (transmissionDataAccess != null) {
					// Names are built from the current device name, so this must run again after a
					// device rename.
					ModbusModelUtils.setTransmissionDataAccessNames(_device.get().getName(), conn,
							transmissionDataAccess);
				}
				if (receptionDataAccess != null) {
					ModbusModelUtils.setReceptionDataAccessNames(_device.get().getName(), conn, receptionDataAccess);
				}

			}
			// set the names for the server table
			ModbusUtils.setServerRangesInterfaceNames(modbCfg.getModbusServerTable(), _device.get().getName());
		}

		return Status.OK_STATUS;
	}

}
