/*
 * Routes a device paste to the single provider contributed through the deviceCopyAndPasteProvider
 * extension point, and when exactly one provider answers, finishes the paste on the pasted device.
 * pasteChildIntoParent wraps the three references in a PasteDeviceOperation and lets the GMF
 * service run it against the providers. It then calls updateParentDevice, which registers the
 * device as SNTP client, may take away its OPC server role and runs the firmware version
 * validator, in that order. The class is a singleton that also implements the provider interface,
 * so callers use it like any provider.
 */
package com.dravera.pas.device.logic.operation.copyandpaste;

import com.dravera.pas.device.logic.utils.DeviceVersionChangeValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Service that dispatches device paste operations to the registered
 * IDeviceCopyAndPasteProvider extensions.
 */
public class DeviceCopyAndPasteService extends Service implements IDeviceCopyAndPasteProvider { 
	/**
	 * Created eagerly when the class loads; the private constructor reads the provider extensions
	 * once, so every caller shares the same provider list.
	 */
	private static final DeviceCopyAndPasteService instance = new DeviceCopyAndPasteService();
	
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeviceCopyAndPasteService.class);
	}
	
	private DeviceCopyAndPasteService() {
		super(true, false);
		this.configureProviders("com.dravera.pas.device.logic", "deviceCopyAndPasteProvider");
	}

	/**
	 * Get the single instance of the service
	 * 
	 * @return the service instance
	 */
	public static DeviceCopyAndPasteService getInstance() {
		return instance;
	}

	@Override
	public Boolean pasteChildIntoParent(ParentSideOfReference pastedPsor,
			ChildSideOfReference csor, ParentSideOfReference overwrittenPsor) {
		
		PasteDeviceOperation op = 
				new PasteDeviceOperation(pastedPsor, csor, overwrittenPsor);
				
		// FORWARD runs the operation on the providers that accept it and collects their results in
		// one list; the providers have already carried out the paste by the time the size checks
		// below run.
		List results = execute(ExecutionStrategy.FORWARD, op);
		
		// Exactly one provider must handle the paste; afterwards the pasted device is updated.
		if(results.isEmpty()) {
			getLogger().warn("No domain satisfies this extension... ");
			return Boolean.FALSE;
		}
		else if (results.size() > 1) {
			// Reached only after several providers have each carried out the paste; the SNTP, OPC
			// and firmware steps are not run in this case.
			throw new RuntimeException("Only one domain should satisfy this extension at a time... ");
			
		}else {
			boolean sntpUpdate = updateParentDevice(pastedPsor);
			// updateParentDevice returns true in every shown path, so the result is in effect the
			// single provider's Boolean, unboxed.
			boolean booleanResult = sntpUpdate ? (boolean)results.get(0) : false;
			return booleanResult;
		}
	}

	private Boolean updateParentDevice(ParentSideOfReference pastedPsor) {
	
		// The pasted parent side must sit inside a Device; any other container makes this cast
		// throw a ClassCastException.
		Device device = (Device) pastedPsor.eContainer();
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Eclipse Assert throws an AssertionFailedException when no project is active, before any
		// of the device updates below run.
		Assert.isNotNull(pasProject);
		
		// Register the pasted device as SNTP client if it can be adapted to an SNTP device.
		updateDeviceSNTPClient(device, pasProject);
		
		/*
		 * This method will restrict from making more than 4 devices as OPC Device.
		 */
		updateDeviceOPCServce(device, pasProject);
		
		// Validate the device's firmware version.
		validateDeviceFirmwareVersion(device, pasProject);
	
		return true;
	}

	
	private void updateDeviceSNTPClient(Device sntpClient, IPasProject pasProject) {
		
		ISNTPConfiguration sntpConfigService = (ISNTPConfiguration) PASServicePlugin.getPASService(ISNTPConfiguration.class);
		ISntpDeviceService sntpDeviceService = (ISntpDeviceService) PASServicePlugin.getPASService(ISntpDeviceService.class);
		
		if(sntpDeviceService.isAdaptableToSntpDevice(sntpClient)) {
			ISntpDevice sntpDev = sntpDeviceService.adapt(sntpClient);

			sntpConfigService.setAsSNTPClient(pasProject, sntpDev);
		}
	}
	
	private void updateDeviceOPCServce(Device device, IPasProject pasProject) {
		IOPCDeviceService service = 
				(IOPCDeviceService) PASServicePlugin.getPASService(IOPCDeviceService.class);
		
		IOPCDevice opcdevice = service.getOPCDevice(pasProject, device.getName());
		
		// Only a device that currently has the OPC server role is checked; a device with no OPC
		// entry or another role is left as it is.
		if(opcdevice != null && opcdevice.isOPCServer()) {
			List<IOPCDevice> potentialOpcDevices = service.getAllOPCServerDevices(pasProject);
			List<IOPCDevice> opcDevices = new ArrayList<IOPCDevice>(5);
			
			for(IOPCDevice d : potentialOpcDevices) {
				if(d.isOPCServer())
					opcDevices.add(d);
			}
			// Example: if the filtered list holds five servers, this device's role is reset to
			// NONE; with four servers it keeps its role.
			if(opcDevices.size() > 4) {
				// if there is more than four OPC servers, do not enable another one
				// i.e. remove OPC capabilities.
				opcdevice.setOPCServer(IOPCDevice.OPCType.NONE);
			}
		}
	}
	
	private void validateDeviceFirmwareVersion(Device device, IPasProject pasProject) {
		// Passes the project name and the device to the validator.
		DeviceVersionChangeValidator.isValidDevice(pasProject.getName(), device);
	}


}
