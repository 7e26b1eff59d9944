/*
 * Refreshes the project CRC for each known per-device file of a Device. updateCRC runs the switch,
 * and caseDevice builds one dotted name per listed extension in the device's folder. Only the
 * files that exist are passed to the project.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.util.DeviceSwitch;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.ecore.EObject;

public class DeviceCRCUpdater extends DeviceSwitch<PBaseObject> implements ICRCUpdater {

	private IPasProject _pasProject;

	/**
	 * Each entry becomes a file name made of a dot and the entry, so "uai" gives ".uai"; list
	 * order sets the order of the CRC updates.
	 */
	private static final Collection<String> DEVICE_EXTNS_OF_INTEREST = Arrays.asList(
			"device_config", "hwconfig_semantic",
			"hwconfig_notation", "uai",
			"ethip", "modbusconfig",
			"profinet", "profibus");

	public DeviceCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public PBaseObject caseDevice(final Device device) {

		final IFolder deviceFolder = device.getFolder();
		for (final String deviceExtn : DEVICE_EXTNS_OF_INTEREST) {
			final StringBuilder filenameBuilder = new StringBuilder(".")
					.append(deviceExtn);
			final IFile deviceAssociatedFile = deviceFolder.getFile(filenameBuilder.toString());
			// Absent files are skipped, so a device that has only some of these files is still
			// handled.
			if (deviceAssociatedFile.exists()) {
				_pasProject.updateCRC(deviceAssociatedFile);
			}
		}
		return device;
	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return Device.class.isInstance(eObject);

	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
