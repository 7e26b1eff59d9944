package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.logic.UnimplementedExtensionException;
import com.dravera.pas.device.logic.internal.resources.Messages;
import com.dravera.pas.device.logic.service.MutualExclusivityInfo;
import com.dravera.pas.device.logic.service.subdomain.ICapabilitySpecificInformation;
import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * Facility class to check mutual Exclusivity of Capability-Specific Properties accross the Device
 * 
 * 
 */
public class DeviceMutExValidationUtil {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeviceMutExValidationUtil.class);
	}

	/**
	 * Extensions are loaded once when the class initialises, so providers registered later are not
	 * seen.
	 */
	private final static List<ICapabilitySpecificInformation> capabiltyQueryExtensions = new ExtensionHelper(
			"com.dravera.pas.device.logic.deviceCapabilityQueryProvider").getList();

	/**
	 * @param aspectId
	 *            The aspect to find the capability for
	 * @param device
	 *            The device to look elements like program, axes and etc... for.
	 * @return true, if the capability is configured on the device.
	 */
	private static boolean isCapabilityConfigured(int aspectId, Device device) {
		// The first extension with a matching aspect id wins; an id with no extension throws
		// rather than returning false.
		for (ICapabilitySpecificInformation capabiltyQueryExtension : capabiltyQueryExtensions) {
			if (capabiltyQueryExtension.getAspectId() == aspectId) {
				return capabiltyQueryExtension.isConfigured(device);
			}
		}
		throw new UnimplementedExtensionException(String.format(
				"The AspectId '%s', requires an implementation of ICapabilitySpecificInformation", aspectId));
	}

	/**
	 * @param aspectId
	 *            The aspect to find the user readable name for
	 * @return The capability name linked to this aspect, to display, or log for the user
	 */
	public static String getCapabilityDisplayName(int aspectId) {
		for (ICapabilitySpecificInformation capabiltyQueryExtension : capabiltyQueryExtensions) {
			if (capabiltyQueryExtension.getAspectId() == aspectId) {
				return capabiltyQueryExtension.getDisplayName();
			}
		}
		throw new UnimplementedExtensionException(String.format(
				"The AspectId '%s', requires an implementation of ICapabilitySpecificInformation", aspectId));
	}

	/**
	 * @param aspectId
	 *            The aspect used for the error
	 * @return A marker subtype, which defines the type of marker an aspect can have. E.g. an error
	 *         on a program or an main error.
	 */
	private static String getMarkerSubType(int aspectId) {
		for (ICapabilitySpecificInformation capabiltyQueryExtension : capabiltyQueryExtensions) {
			if (capabiltyQueryExtension.getAspectId() == aspectId) {
				return capabiltyQueryExtension.getDomainSubTypeMarker();
			}
		}
		throw new UnimplementedExtensionException(String.format(
				"The AspectId '%s', requires an implementation of ICapabilitySpecificInformation", aspectId));
	}

	/**
	 * @param aspectId
	 *            The aspect used for the error
	 * @return Additional information used by the error markers to e.g. a program name.
	 */
	private static String getCapabilityMarkerInfo(int aspectId) {

		for (ICapabilitySpecificInformation capabiltyQueryExtension : capabiltyQueryExtensions) {
			if (capabiltyQueryExtension.getAspectId() == aspectId) {
				return capabiltyQueryExtension.getDomainMaker();
			}
		}
		throw new UnimplementedExtensionException(String.format(
				"The AspectId '%s', requires an implementation of ICapabilitySpecificInformation", aspectId));

	}

	/**
	 * Checks if mutual exclusivity across the entire device creates a problem, i.e is a capability
	 * activated together with another one it is mutually exclusive with.
	 * 
	 * 
	 * @param device
	 *            The device to examine
	 */
	public static void validateMutualExclusivityAcross(Device device) {

		long timeStart = System.currentTimeMillis();
		try {

			List<MutualExclusivityInfo> mutExInfos = new ArrayList<MutualExclusivityInfo>();
			// Extensions returning null take no part in mutual exclusivity.
			for (ICapabilitySpecificInformation extension : capabiltyQueryExtensions) {
				MutualExclusivityInfo mutExInfo = extension.getMutualExclusivityInformation(device);
				if (mutExInfo != null) {
					mutExInfos.add(mutExInfo);
				}
			}

			boolean isInError = false;
			DeviceMarkerManager manager = new DeviceMarkerManager();

			String pasProjectName = PlatformLogicPlugin.getProjectManager().getPasProject(device).getName();

			/** Loop all pairs, that specify mutual exclusivity */
			for (MutualExclusivityInfo mutExInfo : mutExInfos) {

				int myAspectId = mutExInfo.getMyAspectId();
				// The check runs in both directions, so a pair configured together produces a
				// marker on each side's element.
				boolean isCapabilityConfigured = isCapabilityConfigured(myAspectId, device);

				if (isCapabilityConfigured) {
					/**
					 * Check all the mutually exclusive capabilities against this one
					 */
					for (int exclusiveAspectId : mutExInfo.getMyMutualExlusiveList()) {
						boolean isExclusiveConfigured = isCapabilityConfigured(exclusiveAspectId, device);
						if (isExclusiveConfigured) {

							// Create an error message
							Object[] bindings = new String[] { device.getName(),
									getCapabilityDisplayName(myAspectId), getCapabilityDisplayName(exclusiveAspectId) };
							String errorMessage = NLS.bind(
									Messages.DeviceErrorMarker_GenericMutualExclusivity,
									bindings);

							// Create a marker on the eObject giving the information
							manager.createGeneralMutualExlusivityMarker(mutExInfo.getEObject(),
									getMarkerSubType(myAspectId), errorMessage,
									getCapabilityDisplayName(myAspectId),
									DeviceMarkerManager.getDeviceDomainAddress(pasProjectName), device.getName(),
									getCapabilityMarkerInfo(myAspectId)
									);

							// Any single conflict prevents the cleanup below, so stale markers on
							// other elements stay until every conflict is gone.
							isInError = true;
						}
					}
				}
			}

			/**
			 * Remove all markers from all elements relating to mutual Exclusivity, if there is no
			 * problem.
			 */
			if (!isInError) {
				// Markers are removed only when the whole device is free of conflicts.
				for (MutualExclusivityInfo mutExInfo : mutExInfos) {
					manager.deleteGeneralMutualExlusivityMarker(mutExInfo.getEObject());
				}
			}

		} finally {
			// Timing is logged in finally so it is reported even when a missing extension throws.
			if (getLogger().isTraceEnabled()) {
				long timeEnd = System.currentTimeMillis();
				long timeDelta = timeEnd - timeStart;
				getLogger().trace(
						String.format("Mutual Exclusivity validation across the device '%s' took - %s milliseconds",
								device.getName(), timeDelta));
			}
		}

	}

	/**
	 * Checks if a capability that is mutually exclusive with the capability specified is already
	 * configured on the device.
	 * 
	 * @param device
	 *            The device to look the capabilities up
	 * @param aspectId
	 *            The Id of the capability to check, with reference to the mutual excludes.
	 * @return true, if a mutually exclusive capability is configured, false otherwise.
	 */
	public static boolean isMutualExclusiveCapabilityConfigured(Device device, int aspectId) {

		long timeStart = System.currentTimeMillis();
		try {
			boolean result = false;

			List<MutualExclusivityInfo> infos = new ArrayList<MutualExclusivityInfo>();
			for (ICapabilitySpecificInformation extension : capabiltyQueryExtensions) {
				MutualExclusivityInfo info = extension.getMutualExclusivityInformation(device);
				if (info != null) {
					infos.add(info);
				}
			}

			for (MutualExclusivityInfo info : infos) {
				if (info.getMyAspectId() == aspectId) {
					// The break leaves only this inner list; the outer loop continues but cannot
					// reset result to false.
					for (int mex : info.getMyMutualExlusiveList()) {
						if (isCapabilityConfigured(mex, device)) {
							result = true;
							break;
						}
					}
				}
			}
			return result;
		} finally {
			if (getLogger().isTraceEnabled()) {
				long timeEnd = System.currentTimeMillis();
				long timeDelta = timeEnd - timeStart;
				getLogger().trace(
						String.format(
								"Mutual Exclusivity validation by aspect %s, on device '%s', took - %s milliseconds",
								aspectId, device.getName(), timeDelta));
			}
		}
	}

	/**
	 * Clears all the mutually exclusive markers
	 * 
	 * @param device
	 *            The device to examine.
	 */
	public static void clearMutualExclusivityAcross(Device device) {
		long timeStart = System.currentTimeMillis();
		try {
			List<MutualExclusivityInfo> infos = new ArrayList<MutualExclusivityInfo>();
			for (ICapabilitySpecificInformation extension : capabiltyQueryExtensions) {
				MutualExclusivityInfo info = extension.getMutualExclusivityInformation(device);
				if (info != null) {
					infos.add(info);
				}
			}

			DeviceMarkerManager manager = new DeviceMarkerManager();
			/**
			 * Remove all markers from all elements relating to mutual Exclusivity
			 */
			for (MutualExclusivityInfo info : infos) {
				// Unlike validation, this removes markers whether or not a conflict still exists.
				manager.deleteGeneralMutualExlusivityMarker(info.getEObject());
			}
		} finally {
			if (getLogger().isTraceEnabled()) {
				long timeEnd = System.currentTimeMillis();
				long timeDelta = timeEnd - timeStart;
				getLogger().trace(
						String.format("Cleared Mutual Exclusivity markers device '%s', took - %s milliseconds",
								device.getName(), timeDelta));
			}
		}

	}
}
