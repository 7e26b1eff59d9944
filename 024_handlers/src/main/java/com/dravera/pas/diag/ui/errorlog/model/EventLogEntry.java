/*
 * Holds one event of a diagnostic server's event log, read from one element of a response's event
 * list. The constructor reads every field once, and the entry cannot change afterwards. The
 * location fields are grouped into a LocationData, and the other values are exposed through
 * getters.
 */
package com.dravera.pas.diag.ui.errorlog.model;

import org.json.JSONObject;

/**
 * One event of a device's event log, as the diagnostic server sends it in the event list of its
 * responses.
 */
public class EventLogEntry {

	/**
	 * Keys of an event element in the server's JSON.
	 */
	public static final String ID = "Id"; //$NON-NLS-1$
	public static final String DATE_TIME = "DateTime"; //$NON-NLS-1$
	public static final String PRIORITY_TEXT = "PriorTxt"; //$NON-NLS-1$
	public static final String PRIORITY_NUMBER = "PriorNumb"; //$NON-NLS-1$
	public static final String TEXT = "Txt"; //$NON-NLS-1$
	public static final String HRN_DID = "HRNDID"; //$NON-NLS-1$
	public static final String SCOPE_NUMBER = "ScopeNumb"; //$NON-NLS-1$
	public static final String SCOPE_TEXT = "ScopeTxt"; //$NON-NLS-1$
	public static final String STATE_NUMBER = "StateNumb"; //$NON-NLS-1$
	public static final String STATE_TEXT = "StateTxt"; //$NON-NLS-1$
	public static final String PARAMETERS = "Params"; //$NON-NLS-1$
	public static final String LOCATION_ADDRESS = "LocatAddr"; //$NON-NLS-1$
	public static final String LOCATION_DEVICE_NAME = "LocatDevName"; //$NON-NLS-1$
	public static final String LOCATION_EQUIPMENT_ID = "LocatEquipmId"; //$NON-NLS-1$
	public static final String LOCATION_DESCRIPTION = "LocatDesc"; //$NON-NLS-1$
	public static final String ITEM_ID = "ItemID"; //$NON-NLS-1$

	private final int _elementId;
	private final String _dateTime;
	private final String _priority;
	private final int _priorityNumber;
	private final String _elementText;
	private final String _didHRN;
	private final int _scopeNumber;
	private final String _scopeText;
	private final int _stateNumber;
	private final String _stateText;
	private final String _parameters;
	private final LocationData _locationData;
	/**
	 * Read from the ItemID key.
	 */
	private final String _sspId;

	/**
	 * Reads an element of the event list; fields the element does not carry stay empty (0 for
	 * numbers, null for the time).
	 */
	public EventLogEntry(JSONObject element) {
		// optInt gives 0 both for a missing key and for a value that is not a number.
		_elementId = element.optInt(ID);
		// The time alone is checked with has so that a missing time becomes null rather than an
		// empty string; the view shows null as an empty cell.
		_dateTime = element.has(DATE_TIME) ? element.optString(DATE_TIME) : null;
		// optString gives an empty string for missing text keys.
		_priority = element.optString(PRIORITY_TEXT);
		_priorityNumber = element.optInt(PRIORITY_NUMBER);
		_elementText = element.optString(TEXT);
		_didHRN = element.optString(HRN_DID);
		_scopeNumber = element.optInt(SCOPE_NUMBER);
		_scopeText = element.optString(SCOPE_TEXT);
		_stateNumber = element.optInt(STATE_NUMBER);
		_stateText = element.optString(STATE_TEXT);
		_parameters = element.optString(PARAMETERS);
		// Argument order matters: LocatAddr becomes the physical location and LocatDesc becomes
		// the location, which the view shows in its last column.
		_locationData = new LocationData(element.optString(LOCATION_ADDRESS), element.optString(LOCATION_DEVICE_NAME),
				element.optString(LOCATION_EQUIPMENT_ID), element.optString(LOCATION_DESCRIPTION));
		_sspId = element.optString(ITEM_ID);
	}

	public int getElementId() {
		return _elementId;
	}

	public String getDateTime() {
		return _dateTime;
	}

	public String getPriority() {
		return _priority;
	}

	public int getPriorityNumber() {
		return _priorityNumber;
	}

	public String getElementText() {
		return _elementText;
	}

	public String getDidHRN() {
		return _didHRN;
	}

	public int getScopeNumber() {
		return _scopeNumber;
	}

	public String getScopeText() {
		return _scopeText;
	}

	public int getStateNumber() {
		return _stateNumber;
	}

	public String getStateText() {
		return _stateText;
	}

	public String getParameters() {
		return _parameters;
	}

	public LocationData getLocationData() {
		return _locationData;
	}

	public String getSspId() {
		return _sspId;
	}
}
