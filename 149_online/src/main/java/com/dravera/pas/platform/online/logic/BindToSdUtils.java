/*
 * Static helpers for the bind-to-SD-card feature, with no shared state. They fetch the project's
 * SSP devices from the service plugin and convert each one to an IPasDevice. They then filter
 * those devices by category through the DDF service, read and write each device's bound SD card
 * serial number, and check or validate serials. Writes go through an EMF operation on the
 * project's transactional editing domain.
 */
package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * provides functions for bind-to-sd-card functionality
 *
 */
public class BindToSdUtils {

	/**
	 * Returns list of supported devices
	 * 
	 * @return list of supported devices
	 */
	public static List<IPasDevice> getBindToSdAndSnpSchedulingSettableDevices(IPasProject pasProject) {
		List<IPasDevice> supportedDevices = new ArrayList<>();
		// The device service is looked up on every call, so devices added to the project are
		// picked up without caching.
		List<ISSPDevice> projectDevices = ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class))
				.getAllSSPDevices(pasProject);
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		List<IPasDevice> iPasDevices = projectDevices.stream().map(device -> device.convertToIPASDevice())
				.collect(Collectors.toList());
		for (IPasDevice device : iPasDevices) {
			String productClass = device.getProductClass();
			// A device is kept if any one of the three categories matches; unlike
			// isDeviceSupportingBindToSD, IP67 devices are not tested here.
			if (ddfService.isPLCDevice(productClass) || ddfService.isIODevice(productClass)
					|| ddfService.isMulti(productClass)) {
				supportedDevices.add(device);
			}
		}
		return supportedDevices;
	}
	
	public static void setBindToSdCardSerialNumber(IPasProject pasProject, IPasDevice device, String serialNumber) {
		// The model change is wrapped in an operation so it runs inside the project's
		// transactional editing domain rather than touching the EMF model directly.
		IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(),
				"Set bind to sd serial number") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				device.setBoundToSDCardSerialNumber(serialNumber);
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// Failures are only logged, so the caller gets no signal that the serial number was
			// not stored.
			ExceptionLogger.logException(e);
		}
	}
	
	public static String getBindToSDCardSerialNumber(IPasDevice device) {
		String serialNumber = device.getBoundToSDCardSerialNumber();
		// Null is mapped to an empty string so callers can display or compare the value without a
		// null check.
		if (serialNumber==null) {
			return "";
		} else {
			return serialNumber;
		}
	}
	
	public static List<IPasDevice> getIPasDevices(IPasProject pasProject) {
		List<ISSPDevice> devices = ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class))
				.getAllSSPDevices(pasProject);
		List<IPasDevice> iPasDevices = new ArrayList<>();
		for (ISSPDevice device : devices) {
			iPasDevices.add(device.convertToIPASDevice());	
		}
		return iPasDevices;
	}
	
	public static Boolean isSerialNotSetOnAnyBoundDevice(IPasProject project) {
		// Only devices flagged for bind-to-SD are checked, and an empty list makes anyMatch return
		// false.
		final List<IPasDevice> boundDevices = getIPasDevices(project).stream().filter(d -> d.isBindToSdCard())
				.collect(Collectors.toList());
		return boundDevices.stream().anyMatch(device -> device.getBoundToSDCardSerialNumber() == null
				|| device.getBoundToSDCardSerialNumber().isEmpty());
	}
	
	public static Boolean isSerialNumberValid(String serialNumber) {
		// One to five digits, a hyphen, then one to ten digits; for example "12-345" matches,
		// while "123456-1" and "12345" do not.
		String pattern = "^\\d{1,5}-\\d{1,10}";
		return serialNumber.matches(pattern);
	}
	
	/**
	 * Checks if the device supports the Bind to SD Cards feature 
	 * Supported devices : {PLCs, IO Devices, Multi Devices, IP67 Devices}
	 * 
	 * @param ddfService
	 *            - reference to DDFService
	 * @param productClass
	 *            - productClass of the Device
	 * @return the support status
	 */
	public static boolean isDeviceSupportingBindToSD(IDDFService ddfService, String productClass) {
		// Adds IP67 devices to the three categories used by the device list above.
		if (ddfService.isPLCDevice(productClass) || ddfService.isIODevice(productClass)
				|| ddfService.isMulti(productClass) || ddfService.isIP67Device(productClass)) {
			return true;
		}
		return false;
	}

}
