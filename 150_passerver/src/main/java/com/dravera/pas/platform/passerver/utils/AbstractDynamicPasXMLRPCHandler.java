/*
 * Declares the commands each dynamic handler must offer, all keyed by the device name and
 * returning a result map, and shares the integer-to-Boolean helper. For example,
 * convertIntToBoolean(2) gives true, as does -1.
 */
package com.dravera.pas.platform.passerver.utils;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base of the XML-RPC handlers that run the dynamic PAS API commands: the PROFIBUS commands each
 * such handler offers.
 */
public abstract class AbstractDynamicPasXMLRPCHandler {

	/**
	 * The client's integer flag as a Boolean: 0 is false, any other value true.
	 */
	protected Boolean convertIntToBoolean(int value) {
		return Boolean.valueOf(value != 0);
	}

	/**
	 * withCompression and withStatus come as integers to be mapped with convertIntToBoolean, while
	 * flags already holds Booleans.
	 */
	public abstract Map<String, Object> PAS_Dynamic_ProfibusAutomap(String deviceName, int withCompression, int withStatus, ArrayList<String> ioModules, ArrayList<Boolean> flags);

	public abstract Map<String,Object> PAS_Dynamic_ProfibusAddModule(String deviceName,String moduleType,int amount,int arraySize);

	public abstract Map<String,Object> PAS_Dynamic_ProfibusDeleteModule(String deviceName,int containerId);

	/**
	 * enableByteSwap here and enableDiagnostics below are integer flags of the same kind.
	 */
	public abstract Map<String,Object> PAS_Dynamic_ProfibusEnableByteSwap(String deviceName,int enableByteSwap);

	public abstract Map<String,Object> PAS_Dynamic_ProfibusSetCycleTime(String deviceName,String cycleTime);

	public abstract Map<String,Object> PAS_Dynamic_ProfibusEnableAllDiagnostics(String deviceName);

	public abstract Map<String,Object> PAS_Dynamic_ProfibusEnableDiagnostics(String deviceName,int enableDiagnostics);

	public abstract Map<String,Object> PAS_Dynamic_ProfibusEnableDiagnosticValue(String deviceName,int bitToSet, int value);
}
