package com.dravera.pas.motion.common.logic.connections;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.logic.util.SaveConnectionInformationToDeviceUtils;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;

/**
 * This is the Preference Manager class for the connection history in the dialog.
 * 
 */
public class ConnectionsHistoryManager {
	/**
	 * Prefix for the telnet connection in the preference store
	 */
	public static final String TELNET_PREFIX = "Ethernet";

	/**
	 * Prefix for the serial connection in the preference store
	 */
	public static final String SERIAL_PREFIX = "Serial";

	/**
	 * String token for delimiting connection preference value elements.
	 */
	public static final String TOKEN = "|";

	/**
	 * Used to determined if the maximum length of the list has been attained
	 */
	private static final int MAX_CONNECTIONS = 10;

	/**
	 * Index of the last entry of a full connection preference list.
	 */
	private static final int LAST_CONNECTION_INDEX = 9;

	/**
	 * Keys for the maximum 10 last used connection preferences.
	 */
	public static enum CONNECTION_PREF_KEY {
		/** PMC connection preference key. */
		PMC_CONNECTION_1_KEY,
		/** PMC connection preference key. */
		PMC_CONNECTION_2_KEY,
		/** PMC connection preference key. */
		PMC_CONNECTION_3_KEY,
		/** PMC connection preference key. */
		PMC_CONNECTION_4_KEY,
		/** PMC connection preference key. */
		PMC_CONNECTION_5_KEY,
		/** PMC connection preference key. */
		PMC_CONNECTION_6_KEY,
		/** PMC connection preference key. */
		PMC_CONNECTION_7_KEY,
		/** PMC connection preference key. */
		PMC_CONNECTION_8_KEY,
		/** PMC connection preference key. */
		PMC_CONNECTION_9_KEY,
		/** PMC connection preference key. */
		PMC_CONNECTION_10_KEY;
	}

	/**
	 * Returns the top Connection Preference ConnectionSettings object.
	 * 
	 * @return the last used connection preference
	 */
	public ConnectionSettings getTopPreferenceConnectionSettings() {
		// The first key always holds the most recently used entry, because every save rewrites the
		// keys in list order starting at key 1.
		String topPreference = PlatformUI.getPreferenceStore().getString(
				CONNECTION_PREF_KEY.PMC_CONNECTION_1_KEY.toString());
		// If the store has no value for key 1, getString yields the empty string, which matches
		// neither prefix, so null is returned.
		return createConnectionSettingsFromPreferenceString(topPreference);
	}
	
	/**
	 * Stores the last used connection settings in the current motion device instance.
	 * 
	 * @param motionDevice the selected motion device.
	 * @throws ExecutionException in case an error occurred
	 */
	public void storeTopPreferenceWithDevice(MotionDevice motionDevice)
			throws ExecutionException {

		// A null device is ignored without error.
		if (motionDevice == null) {
			return;
		}

		ConnectionSettings cs = getTopPreferenceConnectionSettings();

		SaveConnectionInformationToDeviceUtils saveUtils = new SaveConnectionInformationToDeviceUtils();

		// A null or unrecognised top entry matches neither branch, so nothing is written to the
		// device.
		if (cs instanceof TelnetSettings) {
			saveUtils.setDeviceTelnetConnectionInformation(motionDevice,
					(TelnetSettings) cs);
		} else if (cs instanceof SerialSettings) {
			saveUtils.setDeviceSerialConnectionInformation(motionDevice,
					(SerialSettings) cs);
		}

	}

	/**
	 * Creates a string representation of the connection setting object and
	 * store it to the preference store.
	 * 
	 * @param cs
	 *            the connection settings object
	 */
	public void storeConnectionSettingsPreference(ConnectionSettings cs) {
		String prefStr = createPreferenceString(cs);
		updateMostRecentlyUsedPreference(prefStr);
	}

	/**
	 * Removes connection settings from the list of connection settings which is
	 * stored in the preference store.
	 * 
	 * @param prefStr
	 *            the preference string
	 */
	public void deletePreference(String prefStr) {
		// remove the preference from the list, then store the updated list
		List<String> updatedList = getPreferenceValuesExcluding(prefStr);
		saveConnectionPreferences(updatedList);
	}

	/**
	 * Edits connection settings in the preference store.
	 * 
	 * @param prefPreEdit the connection preference as a string
	 * @param prefPostEdit the connection preference as a string
	 */
	public void editPreference(String prefPreEdit, String prefPostEdit) {
		// remove the existing preference from the list, then add the edited
		// preference to the top and store the updated list
		List<String> updatedList = getPreferenceValuesExcluding(prefPreEdit);
		// The edited entry is put at the top even if prefPreEdit was not found, which then adds an
		// entry to the list.
		updatedList.add(0, prefPostEdit);
		saveConnectionPreferences(updatedList);
	}

	/**
	 * Returns a list of the monitor connection preferences with the specified
	 * preference excluded.
	 * 
	 * @param preferenceToExclude
	 *            the preference to exclude.
	 * @return a list of Strings containing the monitoring connection
	 *         preferences minus the specified preference, or the preferences
	 *         list in its entirety if the specified preference was not found in
	 *         the list.
	 */
	private List<String> getPreferenceValuesExcluding(
			String preferenceToExclude) {
		// The result is a LinkedList so that insertions at index 0 are cheap for callers.
		List<String> preferenceValues = Collections.synchronizedList(new LinkedList<>());

		// store the preference values in the list
		preferenceValues.addAll(getConnectionPreferenceValuesAsListOfStrings());

		// remove the specified preference value
		removeFromList(preferenceToExclude, preferenceValues);

		return preferenceValues;
	}

	/**
	 * Removes the specified string from the list.
	 * 
	 * @param preferenceToExclude
	 *            the string to remove from the list.
	 * @param preferenceValues
	 *            the list of strings from which to remove the specified string.
	 */
	private void removeFromList(String preferenceToExclude,
			List<String> preferenceValues) {
		// remove the specified preference value
		int indexToExclude = preferenceValues.indexOf(preferenceToExclude);
		// Only the first matching entry is removed; the MRU update keeps the list free of
		// duplicates, so one match is expected.
		if (-1 != indexToExclude) {
			preferenceValues.remove(indexToExclude);
		}
	}

	/**
	 * Moves or Adds the specified preference to the top or most recently used
	 * (MRU) preference position.
	 * 
	 * @param recentPref
	 *            the preference value to make the most recently used (MRU).
	 */
	public void setMostRecentlyUsedPreference(String recentPref) {
		updateMostRecentlyUsedPreference(recentPref);
	}

	/**
	 * Retrieves a list of all of the saved connection preference values.
	 * 
	 * @return a list of all of the saved connection preference values.
	 */
	public List<ConnectionSettings> getConnectionPreferenceValuesAsListOfConnectionSettings() {
		return this.getConnectionPreferenceValuesAsListOfConnectionSettings(
				true, true);
	}

	/**
	 * Retrieves a list of the saved connection preference values, filtered by
	 * connection type.
	 * 
	 * @param allowSerial
	 *            true to include serial connections, false to exclude them.
	 * @param allowEthernet
	 *            true to include ethernet connections, false to exclude them.
	 * @return a list of the saved connection preference values of the allowed
	 *         types.
	 */
	public List<ConnectionSettings> getConnectionPreferenceValuesAsListOfConnectionSettings(
			boolean allowSerial, boolean allowEthernet) {
		Collection<String> stringsCollection = this
				.getConnectionPreferenceValuesAsMap().values();

		// Keys are read in enum order, so the returned list runs from most to least recently used.
		if (stringsCollection.isEmpty()) {
			return new ArrayList<>();
		}

		List<ConnectionSettings> settingsList = new ArrayList<>();
		for (String preferenceString : stringsCollection) {
			ConnectionSettings cs = createConnectionSettingsFromPreferenceString(preferenceString);
			// Strings whose prefix matches neither type give null and are skipped here.
			if (cs != null && ((allowEthernet && allowSerial)
					|| (allowSerial && cs instanceof SerialSettings)
					|| (allowEthernet && cs instanceof TelnetSettings))) {
				settingsList.add(cs);
			}
		}

		return settingsList;
	}

	/**
	 * Retrieves a list of all of the saved connection preference values.
	 * 
	 * @return a list of all of the saved connection preference values.
	 */
	public List<String> getConnectionPreferenceValuesAsListOfStrings() {
		Map<String,String> connectionSettingsMap = this
				.getConnectionPreferenceValuesAsMap();
		if (connectionSettingsMap.isEmpty()) {
			return new LinkedList<>();
		}

		List<String> stringsList = new LinkedList<>();
		stringsList.addAll(connectionSettingsMap.values());

		return stringsList;
	}

	/**
	 * Creates a ConnectionSettings object from the passed in String indicating
	 * its value. The returned ConnectionSettings object is undefined (null) if
	 * the passed in string is not recognized.
	 * 
	 * @param preferenceStr
	 *            - the preference string whose value identifies its connection
	 *            settings type.
	 * @return the created ConnectionSettings object.
	 */
	protected ConnectionSettings createConnectionSettingsFromPreferenceString(
			String preferenceStr) {
		ConnectionSettings cs = null;

		// The prefixes are matched with startsWith, so the text of one prefix must never be the
		// start of the other.
		if (preferenceStr.startsWith(TELNET_PREFIX)) {
			cs = createTelnetSettingsFromString(preferenceStr);
		} else if (preferenceStr.startsWith(SERIAL_PREFIX)) {
			cs = createSerialSettingsFromString(preferenceStr);
		}

		return cs;
	}

	/**
	 * Grabs the values stored in the string value as they pertain to the
	 * specified connection type by grabbing the elements delimited by the {@link #TOKEN}.
	 * 
	 * @param input
	 *            the string containing the previously stored connection settings information
	 * @return a ConnectionSettings instance that is formed based on the
	 *         interpretation of the passed in string.
	 */
	private TelnetSettings createTelnetSettingsFromString(String input) {
		TelnetSettings telnetSettings = new TelnetSettings();

		if (null == input || input.isEmpty()) {
			return telnetSettings;
		}

		StringTokenizer tokenizer = new StringTokenizer(input, ConnectionsHistoryManager.TOKEN);
		int index = 0;

		// StringTokenizer drops empty fields, so an empty host makes the port shift into index 1
		// and be read as the host.
		while (tokenizer.hasMoreElements()) {
			String nextElement = (String) tokenizer.nextElement();
			switch (index) {
			// Index 0 is the type prefix written by createEthernetPreferenceString.
			case 0:
				// do nothing with this value, its storing for the telnet
				// connection type
				break;
			case 1:
				telnetSettings.setHost(nextElement);
				break;
			case 2:
				telnetSettings.setNetworkPort(nextElement);
				break;
			default:
				break;
			}
			++index;
		}

		return telnetSettings;
	}

	/**
	 * Grabs the values stored in the string value as they pertain to the
	 * specified connection type by grabbing the elements delimited by the {@link #TOKEN}.
	 * 
	 * @param input
	 *            the string containing the previously stored connection settings information
	 * @return a ConnectionSettings instance that is formed based on the
	 *         interpretation of the passed in string.
	 */
	private SerialSettings createSerialSettingsFromString(String input) {
		SerialSettings serialSettings = new SerialSettings();

		if (null == input || input.isEmpty()) {
			return serialSettings;
		}

		// The field order here must match createSerialPreferenceString: prefix, port, baud rate,
		// flow control, data bits, stop bits, parity.
		StringTokenizer tokenizer = new StringTokenizer(input, ConnectionsHistoryManager.TOKEN);
		int index = 0;
		while (tokenizer.hasMoreElements()) {
			String nextElement = (String) tokenizer.nextElement();
			switch (index) {
			// Index 0 is the SERIAL_PREFIX written by createSerialPreferenceString.
			case 0:
				// do nothing with this value, its storing for the serial
				// connection type
				break;
			case 1:
				serialSettings.setSerialPort(nextElement);
				break;
			case 2:
				serialSettings.setBaudRate(nextElement);
				break;
			case 3:
				serialSettings.setFlowControl(nextElement);
				break;
			case 4:
				serialSettings.setDataBits(nextElement);
				break;
			case 5:
				serialSettings.setStopBits(nextElement);
				break;
			case 6:
				serialSettings.setParity(nextElement);
				break;
			default:
				break;
			}
			++index;
		}

		return serialSettings;
	}

	/**
	 * Creates a string representation of telnet or serial settings to be
	 * stored as the preference value.
	 * 
	 * @param cs
	 *            the connection setting object
	 * @return the string representation of the connection settings settings
	 *         stored.
	 */
	public String createPreferenceString(ConnectionSettings cs) {
		String result = "";

		// For null or any other type the empty string is returned, and it is then stored as the
		// top entry.
		if (cs instanceof TelnetSettings) {
			result = createEthernetPreferenceString((TelnetSettings) cs);
		} else if (cs instanceof SerialSettings) {
			result = createSerialPreferenceString((SerialSettings) cs);
		}

		return result;
	}

	/**
	 * Creates the preference form of the ConnectionSettings object as a String
	 * element delimited by the {@link #TOKEN}.
	 * 
	 * @param cs
	 *            the ConnectionSettings object to be converted to a string
	 *            representation
	 * @return the preference form of the ConnectionSettings object as a String
	 *         element delimited by the {@link #TOKEN}.
	 */
	private String createEthernetPreferenceString(TelnetSettings cs) {
		StringBuilder sb = new StringBuilder(TELNET_PREFIX);
		// A host that contains TOKEN would split into extra fields when the entry is read back.
		// Example: "Ethernet|host|23".
		sb.append(ConnectionsHistoryManager.TOKEN).append(cs.getHost());
		sb.append(ConnectionsHistoryManager.TOKEN).append(cs.getNetworkPortString());
		return sb.toString();
	}

	/**
	 * Creates the preference form of the ConnectionSettings object as a String
	 * element delimited by the {@link #TOKEN}.
	 * 
	 * @param cs
	 *            the ConnectionSettings object to be converted to a string
	 *            representation
	 * @return the preference form of the ConnectionSettings object as a String
	 *         element delimited by the {@link #TOKEN}.
	 */
	private String createSerialPreferenceString(SerialSettings cs) {
		StringBuilder sb = new StringBuilder(SERIAL_PREFIX);
		// Each value is appended after TOKEN, giving seven fields in the order the parser expects.
		sb.append(ConnectionsHistoryManager.TOKEN).append(cs.getSerialPort());
		sb.append(ConnectionsHistoryManager.TOKEN).append(cs.getBaudRateString());
		sb.append(ConnectionsHistoryManager.TOKEN).append(cs.getFlowControlString());
		sb.append(ConnectionsHistoryManager.TOKEN).append(cs.getDataBitsString());
		sb.append(ConnectionsHistoryManager.TOKEN).append(cs.getStopBitsString());
		sb.append(ConnectionsHistoryManager.TOKEN).append(cs.getParityString());
		return sb.toString();
	}

	/**
	 * Promotes a preference that is already present in the preference store
	 * to the #1 most recently used (MRU) position.
	 * 
	 * @param recentConnectionPreference
	 *            the connection preference to store as most recently used (MRU)
	 */
	private void movePreferenceToTop(String recentConnectionPreference) {
		// remove & add the preference to the top
		List<String> updatedList = getPreferenceValuesExcluding(recentConnectionPreference);
		// Removing the entry before adding it keeps the length the same, so the list cannot go
		// past ten entries.
		updatedList.add(0, recentConnectionPreference);
		saveConnectionPreferences(updatedList);
	}

	/**
	 * Inserts a new preference at the top of the list as the most recently
	 * used (MRU) element. If the list already holds MAX_CONNECTIONS elements,
	 * the last one is dropped.
	 * 
	 * @param recentConnectionPreference
	 *            the connection preference to store as most recently used (MRU)
	 */
	private void insertPreferenceAtTop(String recentConnectionPreference) {
		List<String> updatedList = Collections.synchronizedList(new LinkedList<>());
		// The new entry goes in first, and the older entries are appended after it in their stored
		// order.
		updatedList.add(0, recentConnectionPreference);

		List<String> preferenceValues = getConnectionPreferenceValuesAsListOfStrings();

		// if the connection list is full, remove the last
		if (isConnectionPreferenceListFull()) {
			// remove last
			preferenceValues.remove(LAST_CONNECTION_INDEX);
		}

		// add the preference values to the most recently used preference
		updatedList.addAll(preferenceValues);

		saveConnectionPreferences(updatedList);
	}

	/**
	 * Returns true if the connection preference list is full (has
	 * MAX_CONNECTIONS), false if it is not.
	 * 
	 * @return true if the connection preference list is full
	 */
	private boolean isConnectionPreferenceListFull() {
		// The map stops at the first empty key, so this counts only the entries before the first
		// gap.
		if (this.getConnectionPreferenceValuesAsMap().size() >= MAX_CONNECTIONS) {
			return true;
		}

		return false;
	}

	/**
	 * Updates the preference list with the new preference value as the most
	 * recently used.
	 * 
	 * @param mruPreference
	 *            - the new most recently used preference value.
	 */
	private void updateMostRecentlyUsedPreference(String mruPreference) {
		// determine if the preference is already in the list or not
		Collection<String> preferenceValues = getConnectionPreferenceValuesAsMap().values();
		// The match is an exact string comparison, so settings that differ only in a single field
		// count as a new entry.
		if (preferenceValues.contains(mruPreference)) {
			movePreferenceToTop(mruPreference);
		} else {
			insertPreferenceAtTop(mruPreference);
		}
	}

	/**
	 * Updates, by overwriting, the existing connection preference values with
	 * those provided.
	 * 
	 * @param updatedListOfPreferenceValues
	 *            - the updated list of connection preference values.
	 */
	private void saveConnectionPreferences(
			List<String> updatedListOfPreferenceValues) {
		// clear the 'old' list
		this.clearConnectionPreferences();

		CONNECTION_PREF_KEY prefKey[] = CONNECTION_PREF_KEY.values();
		// Each key receives the entry at the same index; more than ten entries would overrun
		// prefKey and throw ArrayIndexOutOfBoundsException.
		for (int index = 0; index < updatedListOfPreferenceValues.size(); index++) {
			this.setPreferenceValue(prefKey[index].toString(),
					updatedListOfPreferenceValues.get(index));
		}
	}

	/**
	 * Sets the preference for the given key to the passed in value.
	 * 
	 * @param prefKey
	 *            - they key of the preference to set.
	 * @param value
	 *            - the value of the preference to set as a string.
	 */
	private void setPreferenceValue(String prefKey, String value) {
		IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
		if (null != preferenceStore) {
			preferenceStore.setValue(prefKey, value);
		}
	}

	/**
	 * Retrieves the list of saved connection preference values as a Map.
	 * 
	 * @return a list of Map of the saved connection preference values.
	 */
	private Map<String, String> getConnectionPreferenceValuesAsMap() {
		Map<String, String> preferenceValues = new LinkedHashMap<>();
		IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();

		for (CONNECTION_PREF_KEY prefKey : CONNECTION_PREF_KEY.values()) {
			String prefKeyString = prefKey.toString();
			// A key that is missing from the store is skipped, and the scan goes on to the next
			// key.
			if (null != prefKeyString
					&& preferenceStore.contains(prefKeyString)) {
				String prefValue = preferenceStore.getString(prefKeyString);

				// if theres nothing there, don't bother continuing, all are
				// cleared
				if (prefValue.isEmpty()) {
					return preferenceValues;
				}

				preferenceValues.put(prefKeyString, prefValue);
			}
		}

		return preferenceValues;
	}

	/**
	 * Removes all of the connection settings in the preference store.
	 */
	public void clearConnectionPreferences() {
		IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();

		// Empty strings are used in place of removal; the reader treats the first empty value as
		// the end of the list.
		preferenceStore.setValue(
				CONNECTION_PREF_KEY.PMC_CONNECTION_1_KEY.toString(), "");
		preferenceStore.setValue(
				CONNECTION_PREF_KEY.PMC_CONNECTION_2_KEY.toString(), "");
		preferenceStore.setValue(
				CONNECTION_PREF_KEY.PMC_CONNECTION_3_KEY.toString(), "");
		preferenceStore.setValue(
				CONNECTION_PREF_KEY.PMC_CONNECTION_4_KEY.toString(), "");
		preferenceStore.setValue(
				CONNECTION_PREF_KEY.PMC_CONNECTION_5_KEY.toString(), "");
		preferenceStore.setValue(
				CONNECTION_PREF_KEY.PMC_CONNECTION_6_KEY.toString(), "");
		preferenceStore.setValue(
				CONNECTION_PREF_KEY.PMC_CONNECTION_7_KEY.toString(), "");
		preferenceStore.setValue(
				CONNECTION_PREF_KEY.PMC_CONNECTION_8_KEY.toString(), "");
		preferenceStore.setValue(
				CONNECTION_PREF_KEY.PMC_CONNECTION_9_KEY.toString(), "");
		preferenceStore.setValue(
				CONNECTION_PREF_KEY.PMC_CONNECTION_10_KEY.toString(), "");
	}
}
