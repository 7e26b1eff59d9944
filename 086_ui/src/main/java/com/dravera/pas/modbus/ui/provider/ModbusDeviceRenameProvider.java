package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.platform.gui.validation.IPostRenameValidation;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * The Class ModbusDeviceRenameProvider.
 */
public class ModbusDeviceRenameProvider implements IPostRenameValidation {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validatePostRename(PBaseObject objectRenamed) {
		// Nothing to do
		
	}



	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validatePostProjectRename(IPasProject pasProject, String oldName) {
		// Nothing to do
		
	}

}
