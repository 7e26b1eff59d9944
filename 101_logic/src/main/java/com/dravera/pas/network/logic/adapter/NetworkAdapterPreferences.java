/*
 * Reads and writes the chosen adapter and the last scan address as string preferences under the
 * network logic's qualifier. Writes go to the instance scope and are flushed at once. Reads go
 * through the preferences service, which also consults lower scopes, so a value preset in the
 * default scope is seen until the user stores one.
 */
package com.dravera.pas.network.logic.adapter;

import com.dravera.pas.network.logic.Activator;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.BackingStoreException;

/**
 * The network adapter the user chose for the communication with the devices (its name and the address used) and
 * the address of the last network scan, kept in the preferences of the network logic. The setting
 * {@value #ADAPTER_IP_ADDRESS} (e.g. in plugin_customization.ini) chooses the address beforehand.
 */
public class NetworkAdapterPreferences {

	public static final String QUALIFIER = "com.dravera.pas.network.logic"; //$NON-NLS-1$
	public static final String ADAPTER_NAME = "adapterName"; //$NON-NLS-1$
	public static final String ADAPTER_IP_ADDRESS = "adapterIpAddress"; //$NON-NLS-1$
	public static final String SCAN_LAST_IP_ADDRESS = "scanLastIpAddress"; //$NON-NLS-1$

	/**
	 * Stateless singleton; every call reaches the preference node anew.
	 */
	private static final NetworkAdapterPreferences INSTANCE = new NetworkAdapterPreferences();

	private NetworkAdapterPreferences() {
	}

	public static NetworkAdapterPreferences getInstance() {
		return INSTANCE;
	}

	public void setEthernetAdapterSettings(EthernetAdapterInformation adapter, String ipAddress) {
		IEclipsePreferences node = InstanceScope.INSTANCE.getNode(QUALIFIER);
		// A null adapter throws before anything is written.
		node.put(ADAPTER_NAME, adapter.getAdapterDeviceName());
		node.put(ADAPTER_IP_ADDRESS, ipAddress);
		flush(node);
	}

	/**
	 * @return the address of the chosen adapter, "" if none was chosen
	 */
	public String getEthernetAdapterIpAddress() {
		// With no value in any scope the empty default comes back, which NetworkAdapterService
		// reads as nothing chosen.
		return Platform.getPreferencesService().getString(QUALIFIER, ADAPTER_IP_ADDRESS, "", null); //$NON-NLS-1$
	}

	public void setScanLastIpAddressUsed(String ipAddress) {
		IEclipsePreferences node = InstanceScope.INSTANCE.getNode(QUALIFIER);
		node.put(SCAN_LAST_IP_ADDRESS, ipAddress);
		flush(node);
	}

	/**
	 * @return the address the last network scan was made from, "" if there was none
	 */
	public String getLastIpAddressUsedForScan() {
		return Platform.getPreferencesService().getString(QUALIFIER, SCAN_LAST_IP_ADDRESS, "", null); //$NON-NLS-1$
	}

	/**
	 * A failed flush is only logged: the value stays in the in-memory node for this session but
	 * may be lost on restart.
	 */
	private static void flush(IEclipsePreferences node) {
		try {
			node.flush();
		} catch (BackingStoreException e) {
			Activator.getLogger().error("The network adapter settings could not be stored", e); //$NON-NLS-1$
		}
	}
}
