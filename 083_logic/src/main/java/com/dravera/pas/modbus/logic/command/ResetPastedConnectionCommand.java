package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * The Class ResetPastedConnectionCommand. Resets the copied {@link Connection} modbus registers so that
 * These modbus registers have unique ids and are not refering to the original modbus registers ids.
 */
public class ResetPastedConnectionCommand extends AbstractEMFOperation {

	/** The copied connection that have to be reset. */
	private Connection _pastedConn;

	/**
	 * Instantiates a new reset pasted connection command.
	 *
	 * @param device the {@link Device} the pasted {@link Connection} belongs to
	 * @param pasted the pasted {@link Connection}
	 */
	public ResetPastedConnectionCommand(Device device, Connection pasted) {
		super(ModbusUtils.getTransactionalEditingDomain(device), "Reset Copied Connection Registers", null);
		_pastedConn = pasted;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// get the ModbusDataAccessPoints of the Connection
		List<ModbusDataAccess> dataAccessPoints = ModbusModelUtils.getDataAccessPointsOfConnection(_pastedConn);


		// set the IDs to a new value
		// reset the subvariables
		for (ModbusDataAccess dataAccess : dataAccessPoints) {
			// Each pasted data access point gets a new UUID so that it no longer refers to the
			// original's register ids.
			dataAccess.setId(EcoreUtil.generateUUID());
			// Copied sub-variables are cleared because they belong to the source connection.
			dataAccess.getSubVariables().clear();

		}

		// reset the settings
		if (_pastedConn instanceof ModbusConnection) {
			ModbusConnection modbusConnection = (ModbusConnection) _pastedConn;
			// Client settings exist only outside server mode, so server-mode connections keep
			// their settings id unchanged.
			if (!modbusConnection.isServerMode()) {
				// The client settings id is also regenerated so that it is not shared with the
				// copied connection.
				modbusConnection.getModbusClientSettings().setId(EcoreUtil.generateUUID());
			}
		}
		return Status.OK_STATUS;
	}

}
