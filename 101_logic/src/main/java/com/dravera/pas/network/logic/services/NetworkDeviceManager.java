/*
 * Returns a project's SSP devices in a fixed order: the order listed one name per line in a
 * network devices file kept in the project's non-CRC folder, or else alphabetical order by name
 * ignoring case. The file is used only when there is more than one device, the file is present and
 * its CRC matches the value stored in the project's internal property under the file's name. A CRC
 * mismatch throws. getNetworkDevicesFile resolves where that file lives on disk.
 */
package com.dravera.pas.network.logic.services;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

public class NetworkDeviceManager {
	private static final Logger _logger = PlatformCorePlugin.getLogger(NetworkDeviceManager.class);
	private static final String NETWORK_DEVICES_FILE = "devices.network";//$NON-NLS-1$

	public static List<ISSPDevice> getAllProjectDevices(IPasProject pasProject) {
		ISSPDeviceService sspDeviceService = (ISSPDeviceService)PASServicePlugin.getPASService(ISSPDeviceService.class);
		List<ISSPDevice> sspDevices = sspDeviceService.getAllSSPDevices(pasProject);
		if (sspDevices.size() > 1) {
			File file = getNetworkDevicesFile(pasProject);
			if (file.exists()) {
				String storedCRC =  pasProject.getInternalProperty(NETWORK_DEVICES_FILE);
				String crc = MigrationFileUtils.getFileCRC(file);
				
				// A mismatch aborts with a RuntimeException instead of falling back to the name
				// sort below.
				if (!storedCRC.equals(crc)) {
					String msg = "The crc for file " + NETWORK_DEVICES_FILE + " is incorrect.";
					_logger.debug(msg);
					throw new RuntimeException(msg);
				}
				
				Path path = Paths.get(file.getAbsolutePath());
				try {
					List<String> deviceNames = Files.readAllLines(path, Charset.forName("UTF-8"));
					boolean allDevicesFound = true;
					List<ISSPDevice> sspDevicesAsPerFileOrder = new ArrayList<>();
					// File order is accepted only with exactly one line per device and every line
					// matching a device name ignoring case; e.g. three devices with a two-line
					// file, or one unknown name, drops to the alphabetical sort.
					if (deviceNames.size() == sspDevices.size()) {
						for (String name : deviceNames) {
							boolean deviceFound = false;
							for (ISSPDevice sspDevice : sspDevices) {
								if (sspDevice.getName().equalsIgnoreCase(name)) {
									sspDevicesAsPerFileOrder.add(sspDevice);
									deviceFound = true;
									break;
								}
							}
							
							if (!deviceFound) {
								allDevicesFound = false;
								break;
							}
						}
					}
					else {
						allDevicesFound = false;
					}
					
					if (allDevicesFound) {
						return sspDevicesAsPerFileOrder;
					}
				}
				catch (IOException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
			
			// Reached when the file is absent or does not fit the devices; sorts the service's
			// list in place, e.g. "beta", "Alpha" becomes "Alpha", "beta".
			Collections.sort(sspDevices
					, new Comparator<ISSPDevice>() {
						@Override
						public int compare(ISSPDevice device1, ISSPDevice device2) {
							return device1.getName().compareToIgnoreCase(device2.getName());
						}
						});
		}
		
		// With zero or one device the list is returned as the service gave it, without reading the
		// file.
		return sspDevices;
    }
	
	/**
	 * Existence is checked by the caller; a CoreException from the folder lookup is logged and
	 * rethrown unchecked.
	 */
	private static File getNetworkDevicesFile(IPasProject pasProject) {
		IFolder nonCRCFolder;
		try { nonCRCFolder = pasProject.getNonCRCFolder(); }
		catch (CoreException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
		
		IFile file = nonCRCFolder.getFile(NETWORK_DEVICES_FILE);
        IPath path = file.getRawLocation().makeAbsolute();
        return path.toFile();
	}
}
