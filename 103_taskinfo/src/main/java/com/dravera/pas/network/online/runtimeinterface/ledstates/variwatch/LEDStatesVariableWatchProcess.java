/*
 * Runs as its own thread. After an optional start latch, it subscribes every device that allows
 * communication to the variable watch of the debugger named PLC Debugger, with one subscription
 * server per device. Each server's Subscriptioner hands incoming values to store, which finds the
 * device entry and writes LED values through setLEDStatus and project values into its
 * ProjectInformation. The watched variables are built per device from its description (fieldbus
 * LEDs) and from the extra-info flag. Subscriptions end through unsubscribeForDevice or
 * unsubscribeAll, which LedStatesProcessManager also calls from other threads.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.strategies.poll.AdaptivePollStrategy;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceList;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Watches the LED states (and, if asked, the project data) of network devices through the PLC
 * debugger's variable watch and stores the values in the devices' entries.
 */
public class LEDStatesVariableWatchProcess extends Thread {

	private static final String PLC_DEBUGGER = "PLC Debugger"; //$NON-NLS-1$
	/**
	 * A variable name is this prefix, then the device name, a group prefix and the item name, all
	 * lowercased. Device PLC1 with LED FSRun gives pss4000.net::plc1.device:led.fsrun.
	 */
	private static final String PSS_4000 = "pss4000.net::"; //$NON-NLS-1$
	private static final String LED_PREFIX = ".Device:LED."; //$NON-NLS-1$
	private static final String PROJECT_PREFIX = ".Device:Project."; //$NON-NLS-1$
	/**
	 * Poll period in milliseconds, handed to the adaptive poll strategy of each subscription.
	 */
	private static final int POLL_PERIOD_MS = 1000;

	/** LEDs that every device has. */
	private static final String[] BASE_LEDS = { "FSForce", "STForce", "FSRun", "STRun", "Diag", "FSSafetyNETp", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"STSafetyNETp", "Modulebus", "Media" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * The fieldbus LED groups are requested only for devices whose description reports that
	 * fieldbus, but store recognises names from every group.
	 */
	private static final String[] PROFIBUS_LEDS = { "SFProfibus", "BFProfibus" }; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String[] PROFISAFE_LEDS = { "SOPROFIsafe" }; //$NON-NLS-1$
	private static final String[] ETHERNETIP_LEDS = { "MSEtherNetIP", "NSEtherNetIP" }; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String[] PROFINET_LEDS = { "BFProfinet" }; //$NON-NLS-1$
	/** Project data watched as extra device information. */
	private static final String[] PROJECT_DATA = { "ProjectName", "ProjectVersion", "BuildTime", "Checksum", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"ChecksumAppParams", "ChecksumWithoutAppParams", "LicenseState" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Iterated by run and findDevice; run works on a copy.
	 */
	private final List<NetworkOnlineDeviceEntry> _devices;
	private final CountDownLatch _startSignal;
	/**
	 * Keyed by lowercased device name. It is concurrent because subscribing runs on this thread
	 * while unsubscribeAll may be called from another.
	 */
	private final Map<String, IVariableWatchSubscriptionServer> _servers = new ConcurrentHashMap<String, IVariableWatchSubscriptionServer>();
	/**
	 * Volatile so that a value set from another thread is seen when requests are built. It only
	 * affects watch lists created afterwards, so it must be set before subscribing.
	 */
	private volatile boolean _subscribeForExtraDeviceInfo;

	/**
	 * A process without devices, e.g. to build watch requests.
	 */
	public LEDStatesVariableWatchProcess() {
		// Has an empty device list and no start signal, so running it subscribes nothing.
		this(new ArrayList<NetworkOnlineDeviceEntry>(), null);
	}

	/**
	 * @param devices the devices to watch when the process runs
	 * @param startSignal awaited before the first subscription, may be null
	 */
	public LEDStatesVariableWatchProcess(List<NetworkOnlineDeviceEntry> devices, CountDownLatch startSignal) {
		super("LED states variable watch"); //$NON-NLS-1$
		// A null list becomes an empty one, so run and findDevice need no null check.
		_devices = devices != null ? devices : new ArrayList<NetworkOnlineDeviceEntry>();
		_startSignal = startSignal;
	}

	/**
	 * @param subscribe true to watch the project data of the devices too
	 */
	public void setSubscibeForExtraDeviceInfo(boolean subscribe) {
		_subscribeForExtraDeviceInfo = subscribe;
	}

	@Override
	public void run() {
		try {
			if (_startSignal != null) {
				// Blocks until another thread counts the latch down; without a latch, subscribing
				// starts immediately.
				_startSignal.await();
			}
			// Iterates a copy so that a caller changing the list during the loop cannot cause a
			// ConcurrentModificationException.
			for (NetworkOnlineDeviceEntry device : new ArrayList<NetworkOnlineDeviceEntry>(_devices)) {
				// Devices that do not allow communication are never subscribed.
				if (device.isCommunicationAllowed()) {
					subscribeForDevice(device.getDeviceName(), device.getDeviceOrderNumber(), device.getReleaseCycleNumber());
				}
			}
		} catch (InterruptedException e) {
			// Only the latch wait throws this, before any subscription is made, so there is
			// nothing to undo.
			Thread.currentThread().interrupt();
		} catch (Exception ex) {
			// Any other failure ends every subscription made so far before it is logged.
			unsubscribeAll();
			ExceptionLogger.logException(ex);
		}
	}

	/**
	 * @return the watch requests of all LEDs that the device has, by its description
	 */
	public List<WatchRequest> createFullWatchRequestList(String deviceName, String orderNumber, int releaseCycleNumber) {
		List<WatchRequest> requests = new ArrayList<WatchRequest>();
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		// Without the device description service the type is empty, and only the base LEDs and
		// possibly project data are requested.
		String deviceType = ddfService != null ? ddfService.getProductType(orderNumber) : ""; //$NON-NLS-1$
		addRequests(requests, deviceName, deviceType, LED_PREFIX, BASE_LEDS);
		if (ddfService != null) {
			if (ddfService.isProfibusDevice(orderNumber, releaseCycleNumber)) {
				addRequests(requests, deviceName, deviceType, LED_PREFIX, PROFIBUS_LEDS);
			}
			if (ddfService.isProfisafeDevice(orderNumber, releaseCycleNumber)) {
				addRequests(requests, deviceName, deviceType, LED_PREFIX, PROFISAFE_LEDS);
			}
			if (ddfService.isEthernetIPDevice(orderNumber, releaseCycleNumber)) {
				addRequests(requests, deviceName, deviceType, LED_PREFIX, ETHERNETIP_LEDS);
			}
			if (ddfService.isProfinetDevice(orderNumber, releaseCycleNumber)) {
				addRequests(requests, deviceName, deviceType, LED_PREFIX, PROFINET_LEDS);
			}
		}
		// Project data is added only if the extra-info flag is set at the moment this list is
		// built.
		if (_subscribeForExtraDeviceInfo) {
			addRequests(requests, deviceName, deviceType, PROJECT_PREFIX, PROJECT_DATA);
		}
		return requests;
	}

	private static void addRequests(List<WatchRequest> requests, String deviceName, String deviceType, String prefix,
			String[] names) {
		for (String name : names) {
			// Every request uses the same lowercased naming that store compares against, so
			// incoming names can be matched back to an LED or project field.
			requests.add(new WatchRequest(variableName(deviceName, prefix, name), deviceName, deviceType, false,
					EntityType.NON_VARIABLE_PROGRAM_GATEWAY));
		}
	}

	private static String variableName(String deviceName, String prefix, String name) {
		return (PSS_4000 + deviceName + prefix + name).toLowerCase();
	}

	/**
	 * Starts watching the LEDs of a device; a device already watched is watched anew.
	 *
	 * @return true if the debugger accepted the subscription
	 */
	public boolean subscribeForDevice(String deviceName, String orderNumber, int releaseCycleNumber) {
		// Ending any existing subscription first makes a repeat call replace it, instead of
		// leaving two servers for one device.
		unsubscribeForDevice(deviceName);
		for (ADebugger debugger : AdapterManager.getRegisteredDebuggers()) {
			// Only the first registered debugger with exactly this name is used. If none is
			// registered, the method returns false.
			if (PLC_DEBUGGER.equals(debugger.getName())) {
				if (!debugger.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
					return false;
				}
				IVariableWatchSubscriptionServer server = debugger.getVariableWatchFeature()
						.addVariableWatchSubscriptioner(new Subscriptioner(deviceName));
				if (server == null) {
					return false;
				}
				// The server is stored before subscribing, so even when subscribing fails it stays
				// registered and a later unsubscribe still reaches it.
				_servers.put(deviceName.toLowerCase(), server);
				DebugError error = server.subscribeWatchList(
						createFullWatchRequestList(deviceName, orderNumber, releaseCycleNumber),
						new AdaptivePollStrategy(POLL_PERIOD_MS));
				// A subscription error is logged at debug level only and reported as false.
				if (error != null) {
					PlatformCorePlugin.getLogger(LEDStatesVariableWatchProcess.class)
							.debug("LED states of " + deviceName + " not watched: " + error.getCode()); //$NON-NLS-1$ //$NON-NLS-2$
					return false;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Stops watching the LEDs of a device and forgets its LED states.
	 */
	public void unsubscribeForDevice(NetworkOnlineDeviceEntry device) {
		if (device != null) {
			unsubscribeForDevice(device.getDeviceName());
			// The entry's LED states are cleared so the entry no longer holds old values.
			device.clearLEDStatus();
		}
	}

	private void unsubscribeForDevice(String deviceName) {
		// Because the server is removed before unsubscribing, a second call for the same device
		// finds nothing and does nothing.
		IVariableWatchSubscriptionServer server = _servers.remove(deviceName.toLowerCase());
		if (server != null) {
			server.unsubscribeWatchList();
		}
	}

	/**
	 * Stops watching the LEDs of all devices.
	 */
	public void unsubscribeAll() {
		// Iterates a copy of the keys because each step removes its entry from the map.
		for (String deviceName : new ArrayList<String>(_servers.keySet())) {
			unsubscribeForDevice(deviceName);
		}
	}

	private NetworkOnlineDeviceEntry findDevice(String deviceName) {
		// First matched, ignoring case, against this process's own devices.
		for (NetworkOnlineDeviceEntry device : _devices) {
			if (device.getDeviceName().equalsIgnoreCase(deviceName)) {
				return device;
			}
		}
		// Otherwise falls back to the global device list. If that also returns null, store drops
		// the value.
		return NetworkOnlineDeviceList.INSTANCE.getNetworkDevice(deviceName);
	}

	/**
	 * Stores one watched value in the device's entry: LED values as numbers, project data as text.
	 */
	void store(String deviceName, String fqVarName, AValue value) {
		NetworkOnlineDeviceEntry device = findDevice(deviceName);
		if (device == null || value == null) {
			return;
		}
		// Prefixes are built with an empty item name, e.g. pss4000.net::plc1.device:led. for
		// device PLC1, to tell LED variables from project variables.
		String ledPrefix = variableName(deviceName, LED_PREFIX, ""); //$NON-NLS-1$
		String projectPrefix = variableName(deviceName, PROJECT_PREFIX, ""); //$NON-NLS-1$
		String name = fqVarName.toLowerCase();
		Object runtimeValue = value.getRuntimeValue();
		// LED values are stored only when numeric; a non-numeric LED value falls through and is
		// ignored.
		if (name.startsWith(ledPrefix) && runtimeValue instanceof Number) {
			for (String[] leds : new String[][] { BASE_LEDS, PROFIBUS_LEDS, PROFISAFE_LEDS, ETHERNETIP_LEDS, PROFINET_LEDS }) {
				for (String led : leds) {
					if (name.equals(ledPrefix + led.toLowerCase())) {
						// Stored under the LED's original spelling, e.g. FSRun, although matching
						// was done in lowercase. The first matching name ends the search.
						device.setLEDStatus(led, ((Number) runtimeValue).intValue());
						return;
					}
				}
			}
		} else if (name.startsWith(projectPrefix)) {
			// String values are taken as they are; other values become text through
			// String.valueOf, which gives "null" for a null runtime value.
			String text = value instanceof StringValue ? ((StringValue) value).getValue() : String.valueOf(runtimeValue);
			// The remainder after the prefix, e.g. checksumappparams. Exact comparison keeps
			// checksum from matching its longer relatives, and unknown names are ignored.
			String field = name.substring(projectPrefix.length());
			if (field.equals("projectname")) { //$NON-NLS-1$
				device.getProjectInformation().setProjectName(text);
			} else if (field.equals("projectversion")) { //$NON-NLS-1$
				device.getProjectInformation().setProjectVersion(text);
			} else if (field.equals("buildtime")) { //$NON-NLS-1$
				device.getProjectInformation().setBuildTime(text);
			} else if (field.equals("checksum")) { //$NON-NLS-1$
				device.getProjectInformation().setChecksum(text);
			} else if (field.equals("checksumappparams")) { //$NON-NLS-1$
				device.getProjectInformation().setChecksumAppParams(text);
			} else if (field.equals("checksumwithoutappparams")) { //$NON-NLS-1$
				device.getProjectInformation().setChecksumWithoutAppParams(text);
			} else if (field.equals("licensestate")) { //$NON-NLS-1$
				device.getProjectInformation().setLicenseState(text);
			}
		}
	}

	/**
	 * Receives the watched values of one device.
	 */
	private class Subscriptioner implements IVariableWatchSubscriptioner {

		/**
		 * The name as passed to subscribeForDevice; store lowercases whatever it compares.
		 */
		private final String _deviceName;

		Subscriptioner(String deviceName) {
			_deviceName = deviceName;
		}

		@Override
		public void handleNewValues(WatchedValues values) {
			// A notification without values is ignored. Each value in a notification is stored on
			// its own.
			if (values.getValues() != null) {
				for (WatchedValue watchedValue : values.getValues()) {
					store(_deviceName, watchedValue.getFullyQualifiedVariableName(), watchedValue.getValue());
				}
			}
		}

		@Override
		public void handleSubscribeResponse(DebugError subscriptionError, List<VariableError> varErrors) {
		}

		@Override
		public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
		}
	}
}
