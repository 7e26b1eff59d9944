/*
 * Static helpers that answer questions about a device's PROFINET support. Each helper looks up
 * IDDFService again and forwards the order number and release cycle number. The three entity
 * cycle-time getters scale the service's values down by 1000. The exclusivity helper converts the
 * capabilities the service excludes into aspect IDs and keeps only the capabilities it can map.
 */
package com.dravera.pas.profinet.custom.model.util;

import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * What the device descriptions say about the PROFINET IO device of a device (by order number and
 * release cycle): support, entity cycle times in ms, cycle multipliers, channels, documents and
 * the capabilities it excludes.
 */
public final class ProfinetDDFUtils {

	/**
	 * Integer division by this value truncates. For example, a service value of 2500 gives 2, and
	 * any value from 0 to 999 gives 0.
	 */
	private static final int MICROSECONDS_IN_A_MILLISECOND = 1000;

	private ProfinetDDFUtils() {
	}

	/**
	 * Looks the service up on every call, so each helper uses the service registered then.
	 */
	private static IDDFService getDdfService() {
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
	}

	public static int getMicroSecondsInAMilliSecond() {
		return MICROSECONDS_IN_A_MILLISECOND;
	}

	public static boolean deviceSupportsProfinet(String orderNumber, int releaseCycleNumber) {
		return getDdfService().isProfinetDevice(orderNumber, releaseCycleNumber);
	}

	public static int getLatestReleaseCycleNumber(String orderNumber) {
		return getDdfService().getLatestReleaseCycleNumber(orderNumber);
	}

	public static int getEntityCycletimeMin(String orderNumber, int releaseCycleNumber) {
		// The service's minimum is divided by 1000 before it is returned, so callers never see the
		// fractional part.
		return getDdfService().getMinEntityCycleTimeForProfinetOnDevice(orderNumber, releaseCycleNumber) / MICROSECONDS_IN_A_MILLISECOND;
	}

	public static int getEntityCycletimeMax(String orderNumber, int releaseCycleNumber) {
		return getDdfService().getMaxEntityCycleTimeForProfinetOnDevice(orderNumber, releaseCycleNumber) / MICROSECONDS_IN_A_MILLISECOND;
	}

	public static int getEntityCycletimeDefault(String orderNumber, int releaseCycleNumber) {
		return getDdfService().getDefaultEntityCycleTimeForProfinetOnDevice(orderNumber, releaseCycleNumber) / MICROSECONDS_IN_A_MILLISECOND;
	}

	public static int getMinCycleMultipler(String orderNumber, int releaseCycleNumber) {
		return getDdfService().getMinProfinetCycleMultipler(orderNumber, releaseCycleNumber);
	}

	public static int getMaxCycleMultipler(String orderNumber, int releaseCycleNumber) {
		return getDdfService().getMaxProfinetCycleMultipler(orderNumber, releaseCycleNumber);
	}

	/**
	 * Returns the number of channels the PROFINET entity runs on.
	 */
	public static int getNumberOfChannelsOnEntity(String orderNumber, int releaseCycleNumber, String entityName) {
		// The service receives only the order number and release cycle, so the count does not vary
		// with entityName.
		return getDdfService().getNumChannelsforProfinetOnDevice(orderNumber, releaseCycleNumber);
	}

	public static String[] getChannelNames(String orderNumber, int releaseCycleNumber, String entityName) {
		return getDdfService().getChannelNamessOnEntity(orderNumber, releaseCycleNumber, entityName);
	}

	/**
	 * Returns the version of the converter of a document of the PROFINET entity.
	 */
	public static String getDocumentVersion(String orderNumber, int releaseCycleNumber, String entityName, String documentType) {
		return getDdfService().getDocumentConverterVersion(orderNumber, releaseCycleNumber, entityName, documentType);
	}

	/**
	 * Returns the aspects of the capabilities the device's description excludes beside PROFINET.
	 */
	public static int[] getMutualExclusivityList(String orderNumber, int releaseCycleNumber) {
		List<Integer> aspectIds = new ArrayList<Integer>();
		// The service is asked which capabilities conflict with PROFINET. A null answer leaves the
		// list empty, so the result is an empty array, not null.
		List<SupportedCapabilities> excluded = getDdfService().getCapabilityMutExList(orderNumber, releaseCycleNumber,
				SupportedCapabilities.PROFINET_CAPABILITY);
		if (excluded != null) {
			for (SupportedCapabilities capability : excluded) {
				int aspectId = getAspectId(capability);
				// getAspectId returns 0 for capabilities without a case, and the check drops them.
				// For example, a list of PROFIBUS and one unmapped capability gives a
				// single-element array holding PROFIBUS_ASPECT_ID. Order is kept and duplicates
				// are not removed.
				if (aspectId > 0) {
					aspectIds.add(aspectId);
				}
			}
		}
		// The Integer list is copied into a primitive array, unboxing one element per index.
		int[] result = new int[aspectIds.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = aspectIds.get(i);
		}
		return result;
	}

	private static int getAspectId(SupportedCapabilities capability) {
		// A switch on a null enum value throws NullPointerException, so a null entry in the
		// service's list stops the whole conversion.
		switch (capability) {
		case MODBUS_CAPABILITY:
			return AspectId.MODBUS_ASPECT_ID;
		case PROFIBUS_CAPABILITY:
			return AspectId.PROFIBUS_ASPECT_ID;
		case ETHERNETIP_CAPABILITY:
			return AspectId.ETHERNETIP_ASPECT_ID;
		case PROFINET_CAPABILITY:
			return AspectId.PROFINET_ASPECT_ID;
		default:
			return 0;
		}
	}
}
