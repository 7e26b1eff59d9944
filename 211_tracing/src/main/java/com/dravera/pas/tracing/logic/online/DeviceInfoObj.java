/*
 * Holds, for one device, the trace rule names listed on each resource. The constructor seeds the
 * map with one resource and rule, and callers add further names through the map that getResInfoMap
 * returns.
 */
package com.dravera.pas.tracing.logic.online;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The trace rules chosen on one device, by resource name: made with the first rule, the others
 * are added to its resource map.
 */
public class DeviceInfoObj {

	private final String _deviceName;

	/**
	 * A linked map, so resources keep the order in which they were first added.
	 */
	private final Map<String, List<String>> _resInfoMap = new LinkedHashMap<String, List<String>>();

	public DeviceInfoObj(final String deviceName, final String resourceName, final String traceRuleName) {
		_deviceName = deviceName;
		final List<String> traceRuleNames = new ArrayList<String>();
		traceRuleNames.add(traceRuleName);
		_resInfoMap.put(resourceName, traceRuleNames);
	}

	public String getDeviceName() {
		return _deviceName;
	}

	/**
	 * @return the trace rule names by resource name (the map itself, callers add to it)
	 */
	public Map<String, List<String>> getResInfoMap() {
		return _resInfoMap;
	}
}
