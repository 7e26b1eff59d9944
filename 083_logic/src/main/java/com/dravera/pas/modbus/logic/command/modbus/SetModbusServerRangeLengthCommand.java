/*
 * Wraps a length change of a server range as an undoable EMF operation in the configuration's
 * transactional editing domain. After setting the length, it resizes the range's array datatype
 * from the current start and the new length.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Sets the length of a server table range in the configuration's editing domain and fits the range's
 * register array to it.
 */
public class SetModbusServerRangeLengthCommand extends AbstractEMFOperation {

	/**
	 * The range being changed; the configuration serves only to pick the editing domain.
	 */
	private final ModbusServerRange _range;

	private final int _value;

	public SetModbusServerRangeLengthCommand(final ModbusConfiguration modbusConfiguration, final ModbusServerRange range, final int value) {
		super(ModbusUtils.getTransactionalEditingDomain(modbusConfiguration), "Set Modbus Server Range Length"); //$NON-NLS-1$
		_range = range;
		_value = value;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		_range.setLength(_value);
		// Runs after the set, so setArraySize gets the unchanged start and the new length.
		ModbusModelUtils.setArraySize((IfaceDataTypeArray) _range.getDatatype(), _range.getStartRegister(), _range.getLength());
		return Status.OK_STATUS;
	}
}
