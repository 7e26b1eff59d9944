/*
 * Refreshes the project CRC for the .modbusconfig file in a ModbusConfiguration's own folder;
 * updateCRC reaches caseModbusConfiguration through the generated switch once canUpdateCRC accepts
 * the type.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.util.ModbusSwitch;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;

public class ModbusCRCUpdater extends ModbusSwitch<PBaseObject> implements ICRCUpdater {

	private IPasProject _pasProject;

	public ModbusCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public PBaseObject caseModbusConfiguration(final ModbusConfiguration modbusConfiguration) {
		// Unlike the Ethip and Profinet updaters, this uses the configuration's own folder, not
		// its parent link's; ".modbusconfig" is also in DeviceCRCUpdater's list.
		final StringBuilder filenameBuilder = new StringBuilder(".")
				.append("modbusconfig");
		_pasProject.updateCRC(modbusConfiguration.getFolder().getFile(filenameBuilder.toString()));
		return modbusConfiguration;
	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return ModbusConfiguration.class.isInstance(eObject);
	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
