/*
 * Holds report settings as key/value pairs in a Properties table; because that is a Hashtable, a
 * null key or value makes setProperty throw NullPointerException.
 */
package com.dravera.pas.platform.report.logic;

import java.util.Properties;

/**
 * Report configuration class
 *
 */
public class ReportConfig {

	private final Properties properties;

	{
		properties = new Properties();
	}

	private ReportConfig(Properties properties) {
	}

	public void setProperty(String propertyKey, Object propertyValue) {
		properties.put(propertyKey, propertyValue);
	}

	public Object getProperty(String propertyKey) {
		return properties.get(propertyKey);
	}
}
