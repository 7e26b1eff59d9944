package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * The Class ResetCompleteServerTablePasteCommand Resets the id and subvariables of the pasted server table because
 * these are copied by reference during the copy operation.
 */
public class ResetCompleteServerTablePasteCommand extends AbstractEMFOperation {

	/**
	 * The pasted {@link Device} is needed to get the editing domain and to
	 * reset the server table names with the correct the device alias name.
	 */
	private Device _pastedDevice;

	/**
	 * The pasted {@link ModbusConfiguration} is needed to reset the server table.
	 */
	private ModbusConfiguration _pastedModbusConfig;

	/**
	 * Instantiates a new {@link ResetCompleteServerTablePasteCommand}.
	 *
	 * @param device the pasted {@link Device}
	 * @param modbusConfig the pasted {@link ModbusConfiguration}
	 */
	public ResetCompleteServerTablePasteCommand(final Device device, final ModbusConfiguration modbusConfig) {
		// The device is used both for the editing domain and for the name prefix of the server
		// range interfaces.
		super(ModbusUtils.getTransactionalEditingDomain(device), "Reset Server Table", null);
		_pastedDevice = device;
		_pastedModbusConfig = modbusConfig;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// set the names for the server table
		ModbusUtils.setServerRangesInterfaceNames(_pastedModbusConfig.getModbusServerTable(), _pastedDevice.getName());
		// reset server ranges reading
		if (_pastedModbusConfig.getModbusServerTable() != null) {
			// Only ranges 0/1/3/4 for reading and 0/4 for writing are reset; any range added to
			// the table must be added here too.
			final ModbusServerTable table = _pastedModbusConfig.getModbusServerTable();
			resetReadRange(table.getModbusServerRange0Read(), ModbusRegisterRanges.READ0X);
			resetReadRange(table.getModbusServerRange1Read(), ModbusRegisterRanges.READ1X);
			resetReadRange(table.getModbusServerRange3Read(), ModbusRegisterRanges.READ3X);
			resetReadRange(table.getModbusServerRange4Read(), ModbusRegisterRanges.READ4X);
			// reset server ranges writing
			resetWriteRange(table.getModbusServerRange0Write(), ModbusRegisterRanges.WRITE0X);
			resetWriteRange(table.getModbusServerRange4Write(), ModbusRegisterRanges.WRITE4X);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Resets a read range to the initial state.
	 * 
	 * @param range the read range
	 * @param key the key
	 */
	private void resetReadRange(ModbusServerRange range, ModbusRegisterRanges key) {
		if (range != null) {
			// A paste copies ranges by reference, so a new UUID keeps the pasted range from
			// sharing its id with the original.
			range.setId(EcoreUtil.generateUUID());
			// Sub-variables copied along with the range still belong to the original, so the
			// pasted range starts with none.
			range.getSubVariables().clear();
		}
	}

	/**
	 * Resets a write range to the initial state.
	 * 
	 * @param range the write range
	 * @param key the key
	 */
	private void resetWriteRange(ModbusServerRange range, ModbusRegisterRanges key) {
		// A missing range is skipped, so a partly populated table does not throw.
		if (range != null) {
			range.setId(EcoreUtil.generateUUID());
			range.getSubVariables().clear();
		}
	}

}
