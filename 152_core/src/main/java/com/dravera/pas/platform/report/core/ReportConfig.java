/*
 * Keeps one report run's settings in a map from property name to value, written by setProperty and
 * read back by getProperty.
 */
package com.dravera.pas.platform.report.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of one report run, keyed by the names in {@link IProperties} (REPORT_TYPE,
 * OUTPUT_FILE_NAME, DESIGN_FILE, ...). Values keep their own type; readers cast them back.
 */
public class ReportConfig {

	private final Map<String, Object> properties = new HashMap<String, Object>();

	public void setProperty(String propertyKey, Object propertyValue) {
		// Setting a key again replaces its earlier value. HashMap also accepts a null key and null
		// values.
		properties.put(propertyKey, propertyValue);
	}

	/**
	 * @return the value set for the key, or null if it was never set
	 */
	public Object getProperty(String propertyKey) {
		return properties.get(propertyKey);
	}
}
