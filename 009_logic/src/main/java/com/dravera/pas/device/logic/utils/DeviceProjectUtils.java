package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * This class contains utility methods that can be used for device projects.
 * 
 * 
 */
public class DeviceProjectUtils {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeviceProjectUtils.class);
	}

	private DeviceProjectUtils() {
	}

	/**
	 * This method finds the next IP address, based on a provided base ip address, that is no longer
	 * in use in the given project.
	 * 
	 * @param pasProject
	 *            The project to issue the address for
	 * @param baseIpAddress
	 *            A possible address to start.
	 * @return an ip address not in use, or "0.0.0.0" if none was found
	 */
	public static String getNextUniqueIPAddress(IPasProject pasProject, String baseIpAddress) {

		// Devices with the same address collapse into one set entry, which is all the lookup
		// needs.
		List<Device> currentDevices = DeviceServiceUtils.getAllDevices(pasProject);
		Set<String> usedIPAddresses = new HashSet<String>();

		for (Device device : currentDevices) {
			usedIPAddresses.add(device.getIpAddress());
		}

		IPAddress ipAddr = new IPAddress(baseIpAddress);

		// The search starts at the address after the base, so the base address itself is never
		// returned.
		ipAddr = ipAddr.peek();
		String ipAddrAsString = ipAddr.toString();
		// 0x100000000 is 2^32, the count of all IPv4 addresses, so every address is tried at most
		// once before giving up.
		for (long i = 0; i < 0x100000000L; i++) {

			if (getLogger().isTraceEnabled()) {
				getLogger().trace(String.format("Is the ip address '%s' already in use?", ipAddrAsString));
			}

			if (usedIPAddresses.contains(ipAddrAsString)) {
				/** IP is in use, take the next one */
				ipAddr = ipAddr.peek();
				ipAddrAsString = ipAddr.toString();
			} else {
				if (getLogger().isTraceEnabled()) {
					getLogger().trace(
							String.format("Not in use! therefore use '%s' as the next available ip address.",
									ipAddrAsString));
				}
				return ipAddrAsString;
			}
		}

		/**
		 * Every address is in use; give back an IP address, that means for the user: ERROR!
		 */
		return "0.0.0.0";

	}

	/**
	 * This method refreshes the folder provided.
	 * 
	 * @param psor
	 */
	public static void refreshFolder(ParentSideOfReference psor) {

		final IFolder psorFolder = psor.getFolder();

		// A missing or absent folder is skipped silently rather than reported.
		if (psorFolder != null && psorFolder.exists()) {
			try {
				// Only the folder and its direct children are refreshed, not deeper levels.
				psorFolder.refreshLocal(IResource.DEPTH_ONE, null);
				psorFolder.clearHistory(null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				// The failure is logged and then rethrown unchecked, so callers still see it.
				throw new RuntimeException(e);
			}
		}

	}

}
