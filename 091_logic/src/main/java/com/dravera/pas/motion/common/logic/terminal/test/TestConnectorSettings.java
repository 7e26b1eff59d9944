/*
 * Test connector settings that carry a summary string, "TestConnector" by default.
 */
package com.dravera.pas.motion.common.logic.terminal.test;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

/**
 * Connection settings for the test connector.
 */
public class TestConnectorSettings extends ConnectionSettings {

	private String summary;

	public TestConnectorSettings() {
		super();
		this.summary = "TestConnector";
	}

	public TestConnectorSettings(String summary) {
		super();
		this.summary = summary;
	}

	@Override
	public String getSummary() {
		return this.summary;
	}

	@Override
	public boolean conflictWith(ConnectionSettings o) {
		// Any two test connector settings conflict, whatever their summaries.
		return o instanceof TestConnectorSettings;
	}

	@Override
	public String getFriendlyName(boolean prependConnectionType) {
		String prependType = "";
		// With the default summary and prepend on, the result is "TestConnection: TestConnector".
		if (prependConnectionType)
			prependType = "TestConnection: ";
		return prependType + this.getSummary();
	}

}
