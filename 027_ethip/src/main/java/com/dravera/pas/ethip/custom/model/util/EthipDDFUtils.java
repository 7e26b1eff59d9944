/*
 * Reads EtherNet/IP limits of a device from the device description service, given an order number
 * and a release cycle number. Each helper fetches the service anew and returns its value
 * unchanged, except the cycle time and RPI helpers, which divide it by 1000 with integer division.
 * Callers can use getMicroSecondsInAMilliSecond to convert back with the same factor.
 */
package com.dravera.pas.ethip.custom.model.util;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

/**
 * What the device descriptions say about the EtherNet/IP adapter of a device (by order number
 * and release cycle): cycle times in ms, assembly counts, cycle multipliers, documents.
 */
public final class EthipDDFUtils {

	/**
	 * This is the only conversion factor; every cycle time and RPI helper below divides by it.
	 */
	private static final int MICROSECONDS_IN_A_MILLISECOND = 1000;

	private EthipDDFUtils() {
	}

	/**
	 * Looks the service up on every call, so each helper uses the service registered then.
	 */
	private static IDDFService getDdfService() {
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
	}

	/**
	 * Lets callers scale a millisecond value back to the service's unit with the factor used here,
	 * e.g. 2 × 1000 = 2000.
	 */
	public static int getMicroSecondsInAMilliSecond() {
		return MICROSECONDS_IN_A_MILLISECOND;
	}

	public static boolean deviceSupportsEthernetIP(String orderNumber, int releaseCycleNumber) {
		return getDdfService().isEthernetIPSupported(orderNumber, releaseCycleNumber);
	}

	public static int getLatestReleaseCycleNumber(String orderNumber) {
		return getDdfService().getLatestReleaseCycleNumber(orderNumber);
	}

	public static int getEthipEntityCycletimeMin(String orderNumber, int releaseCycleNumber) {
		// Integer division truncates toward zero, e.g. 2500 from the service gives 2 and 999 gives
		// 0.
		return getDdfService().getMinEntityCycleTimeForEthipOnDevice(orderNumber, releaseCycleNumber) / MICROSECONDS_IN_A_MILLISECOND;
	}

	public static int getEthipEntityCycletimeMax(String orderNumber, int releaseCycleNumber) {
		// Uses the same truncating division as the minimum, so a service maximum of 1999 is
		// reported as 1.
		return getDdfService().getMaxEntityCycleTimeForEthipOnDevice(orderNumber, releaseCycleNumber) / MICROSECONDS_IN_A_MILLISECOND;
	}

	public static int getEthipEntityCycletimeDefault(String orderNumber, int releaseCycleNumber) {
		return getDdfService().getDefaultEntityCycleTimeForEthipOnDevice(orderNumber, releaseCycleNumber) / MICROSECONDS_IN_A_MILLISECOND;
	}

	public static long getEthipTaskCycletimeMin(String orderNumber, int releaseCycleNumber) {
		// This helper returns a long but applies the same truncating division by 1000 as the int
		// helpers.
		return getDdfService().getMinTaskCycleTimeForEthipOnDevice(orderNumber, releaseCycleNumber) / MICROSECONDS_IN_A_MILLISECOND;
	}

	public static long getEthipMinSupportedRPI(String orderNumber, int releaseCycleNumber) {
		// The RPI minimum is scaled like the cycle times, e.g. 1500 becomes 1.
		return getDdfService().getMinSupportedRPIForEthipOnDevice(orderNumber, releaseCycleNumber) / MICROSECONDS_IN_A_MILLISECOND;
	}

	public static int getMinEthipCycleMultipler(String orderNumber, int releaseCycleNumber) {
		// Multipliers are counts, so they are passed through without division.
		return getDdfService().getMinEthipCycleMultipler(orderNumber, releaseCycleNumber);
	}

	public static int getMaxEthipCycleMultipler(String orderNumber, int releaseCycleNumber) {
		return getDdfService().getMaxEthipCycleMultipler(orderNumber, releaseCycleNumber);
	}

	public static int getMaxNumberInputAssemblies(String orderNumber, int releaseCycleNumber) {
		// Assembly counts also come back unchanged from the service.
		return getDdfService().getMaxNumInputAssembliesForEthipOnDevice(orderNumber, releaseCycleNumber);
	}

	public static int getMaxNumberOutputAssemblies(String orderNumber, int releaseCycleNumber) {
		return getDdfService().getMaxNumOutputAssembliesForEthipOnDevice(orderNumber, releaseCycleNumber);
	}

	/**
	 * Returns the version of the converter of a document of the EtherNet/IP entity.
	 */
	public static String getEthipDocumentVersion(String orderNumber, int releaseCycleNumber, String entityName, String documentType) {
		// Takes the entity and document type in addition to device and release cycle, and passes
		// all four to the service.
		return getDdfService().getDocumentConverterVersion(orderNumber, releaseCycleNumber, entityName, documentType);
	}

	public static String[] getChannelNames(String orderNumber, int releaseCycleNumber, String entityName) {
		// The channel names array is the service's own result, returned as it is.
		return getDdfService().getChannelNamessOnEntity(orderNumber, releaseCycleNumber, entityName);
	}
}
