package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.Collection;
import java.util.Date;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Used to set or remove the 'is to be transfered to SD card' flag to all selected devices
 * 
 * 
 * 
 */
public class BindToSdCardSetterUtils {

	/**
	 * Sets or removes the 'Retrieve Firmware from SD-Card' flag for all selected devices
	 * 
	 * @param pasProject
	 *            The project, in which the devices reside.
	 * @param devices
	 *            The devices to set the value to.
	 * @param value
	 *            <code>true</code> if the firmware should be restored from SD card.
	 */
	public static void setBindToSdCard(final IPasProject pasProject, final Collection<Device> devices,
			final boolean value) {
		// The changes run inside an EMF operation on the project's editing domain so they are
		// recorded as one transaction.
		IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

				for (IPasDevice device : devices) {
					device.setBindToSdCard(value);
				}

				return Status.OK_STATUS;
			}
		};
		try {
			// Execution must finish before validation, because the marker check reads the flag
			// that was just set.
			operation.execute(new NullProgressMonitor(), null);

			/** Validate the new changes before saving */
			for (final Device device : devices) {
				validateBindToSdProperty(pasProject, device);
			}

			// Resources are saved only after markers are refreshed; an ExecutionException skips
			// both save and the rebuild timestamp.
			PlatformLogicPlugin.getProjectManager().saveResourcesOf(pasProject.getTransactionalEditingDomain(),
					devices);
			// Storing the current time marks the project as needing a rebuild after the flag
			// change.
			pasProject.setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE,
					Long.toString((new Date()).getTime()));

		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * Checks, and either sets or deletes the markers for the "is to be transfered to SD card" flag
	 * 
	 * @param pasProject
	 * @param deviceToCheck
	 */
	public static void validateBindToSdProperty(IPasProject pasProject, final Device deviceToCheck) {

		// Old markers are removed first, so a device whose flag was cleared ends with no SD card
		// marker.
		final DeviceMarkerManager deviceMarkerMgr = new DeviceMarkerManager();
		/** Remove all old markers */
		deviceMarkerMgr.deleteBindToSdCardMarkers(deviceToCheck);

		if (deviceToCheck.isBindToSdCard()) {
			/** Check if the firmware supports the SD card functionality */
			IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
			// Support depends on both the order number and the release cycle, so a firmware change
			// can flip the result.
			boolean isBindToSdCardSupported = ddfService.isBindToSDCardSupportedByProjectServerEntity(
					deviceToCheck.getOrderNo(), deviceToCheck.getReleaseCycleNumber());

			if (!isBindToSdCardSupported) {
				deviceMarkerMgr.createBindToSdCardMarker(deviceToCheck, pasProject.getName());
			}
		}
	}

}
