/*
 * Refreshes the project CRC for the single .hwcontainerxmi file in a DeviceContainer's folder;
 * canUpdateCRC checks the type, and updateCRC dispatches through the generated switch to
 * caseDeviceContainer.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.container.util.ContainerSwitch;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;

public class DeviceContainerCRCUpdater extends ContainerSwitch<PBaseObject> implements ICRCUpdater {

	private final IPasProject _pasProject;

	public DeviceContainerCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public PBaseObject caseDeviceContainer(final DeviceContainer deviceContainer) {

		// The name is a leading dot plus the extension with no base name, giving
		// ".hwcontainerxmi"; unlike DeviceCRCUpdater, it is passed on without an existence check.
		final StringBuilder filenameBuilder = new StringBuilder(".")
				.append("hwcontainerxmi");
		this._pasProject.updateCRC(deviceContainer.getFolder().getFile(filenameBuilder.toString()));
		return deviceContainer;
	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return DeviceContainer.class.isInstance(eObject);

	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
