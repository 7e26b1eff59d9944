/*
 * Refreshes the project CRC for the two hardware-configuration files of a HardwareDevice, both in
 * the device's folder; updateCRC dispatches through the generated switch to caseHardwareDevice.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigSwitch;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;

public class HWDeviceCRCUpdater extends HwconfigSwitch<PBaseObject> implements ICRCUpdater {

	private IPasProject _pasProject;

	public HWDeviceCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public PBaseObject caseHardwareDevice(final HardwareDevice hwDevice) {
		// The notation file is updated before the semantic one; each name is a dot plus the
		// extension, such as ".hwconfig_notation", and neither is checked for existence first.
		StringBuilder filenameBuilder = new StringBuilder(".")
				.append("hwconfig_notation");
		_pasProject.updateCRC(hwDevice.getFolder().getFile(filenameBuilder.toString()));
		filenameBuilder = new StringBuilder(".")
				.append("hwconfig_semantic");
		_pasProject.updateCRC(hwDevice.getFolder().getFile(filenameBuilder.toString()));
		return hwDevice;
	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return HardwareDevice.class.isInstance(eObject);
	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
