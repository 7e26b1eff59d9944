/*
 * Keeps a Telnet target's host, TCP port and connect timeout as texts. It builds a "host:port"
 * summary from them and reports a conflict with other Telnet settings that have the same host and
 * the same numeric port.
 */
package com.dravera.pas.motion.common.logic.terminal.telnet;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

/**
 * Settings of a Telnet connection over Ethernet: the device's host address and TCP port.
 */
public class TelnetSettings extends ConnectionSettings {

	private String host;
	private String networkPort;
	private String timeout;

	/**
	 * Creates settings without host and port.
	 */
	public TelnetSettings() {
		super();
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * @return the TCP port as text, empty if not set
	 */
	public String getNetworkPortString() {
		return networkPort == null ? "" : networkPort; //$NON-NLS-1$
	}

	/**
	 * @return the TCP port, 0 if not set or not a number
	 */
	public int getNetworkPort() {
		// Example: " 23" gives 23; unset or non-numeric text gives 0.
		return toInt(networkPort);
	}

	public void setNetworkPort(String networkPort) {
		this.networkPort = networkPort;
	}

	/**
	 * @return the time in milliseconds to wait for the connection to be established, 0 for the
	 *         system's default
	 */
	public int getTimeout() {
		return toInt(timeout);
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	/**
	 * Example: "192.168.0.1:23"; empty while no host is set. Two settings with the same summary
	 * use the same connection.
	 */
	@Override
	public String getSummary() {
		StringBuilder summary = new StringBuilder();
		if (host != null && !host.isEmpty()) {
			summary.append(host);
			// The port is added only together with a host: host "drive1" and port "23" give
			// "drive1:23", and no host gives an empty summary whatever the port is.
			if (!getNetworkPortString().isEmpty()) {
				summary.append(':').append(getNetworkPortString());
			}
		}
		return summary.toString();
	}

	/**
	 * Telnet settings conflict with other Telnet settings for the same host and port.
	 */
	@Override
	public boolean conflictWith(ConnectionSettings otherSettings) {
		boolean conflict = false;
		if (otherSettings instanceof TelnetSettings && host != null) {
			TelnetSettings other = (TelnetSettings) otherSettings;
			// The host is compared ignoring case and the port as a number, so "23" and " 23"
			// conflict, and two unset ports (both 0) match.
			conflict = host.equalsIgnoreCase(other.getHost()) && getNetworkPort() == other.getNetworkPort();
		}
		return conflict;
	}

	@Override
	public String getFriendlyName(boolean detailed) {
		String prefix = ""; //$NON-NLS-1$
		if (detailed) {
			prefix = Messages.TelnetSettings_ConnectionTypeName + ": "; //$NON-NLS-1$
		}
		return prefix + getSummary();
	}

	@Override
	public String toString() {
		return getFriendlyName(true);
	}

	private static int toInt(String value) {
		int result = 0;
		if (value != null) {
			try {
				// Overflowing or non-numeric text throws NumberFormatException and yields 0.
				result = Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
				result = 0;
			}
		}
		return result;
	}
}
