/*
 * Provides two static helpers: one draws slot ids that stay unique against a map the caller owns,
 * the other turns a device checksum into display text through CheckSumFormatter.
 */
package com.dravera.pas.device.model.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.CheckSumFormatter;

import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Helpers shared by the device domains (fieldbus configurations of a device).
 */
public final class DeviceCommonDomainUtils {

	private DeviceCommonDomainUtils() {
	}

	/**
	 * Creates a SLID (slot id) that is not yet a key of the given map and records it there, so
	 * the ids created with one map are unique among themselves.
	 */
	public static String createSLID(Map<String, Object> usedSlids) {
		String slid = EcoreUtil.generateUUID();
		// Retries on a collision. The map is both the check and the record of used ids, so ids
		// that must not clash have to be drawn with the same map instance.
		while (usedSlids.containsKey(slid)) {
			slid = EcoreUtil.generateUUID();
		}
		usedSlids.put(slid, slid);
		return slid;
	}

	/**
	 * @return the device checksum as grouped hexadecimal text (e.g. "1A2B_3C4D"), or null if the
	 *         device has none
	 */
	public static String formatChecksumAsHex(Device device) {
		String checksum = device.getChecksum();
		return checksum == null ? null : CheckSumFormatter.formatFSCheckSum(checksum, 2);
	}
}
