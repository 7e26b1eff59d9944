/*
 * Declares the attributes every connection shares: the name, the cycle time with its
 * auto-calculation flag, the local port, the partner IP and port, server mode, the timeout flag
 * and value, and the broadcast, loopback and multicast reception settings with the multicast
 * destination, group and source IPs. The getters follow the order of the CONNECTION__ feature IDs
 * in ModbusPackage, which number them +0 to +14. The two read-only getters at the end have no
 * feature ID.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

/**
 * A representation of the model object '<em><b>Connection</b></em>'.
 */
public interface Connection extends PObject, IMVariable {
	String getConnectionName();

	void setConnectionName(String value);

	int getConnectionCycleTime();

	void setConnectionCycleTime(int value);

	boolean isAutoCalcCycleTimeEnabled();

	void setAutoCalcCycleTimeEnabled(boolean value);

	int getLocalPort();

	void setLocalPort(int value);

	String getPartnerIP();

	void setPartnerIP(String value);

	int getPartnerPort();

	void setPartnerPort(int value);

	boolean isServerMode();

	void setServerMode(boolean value);

	boolean isTimeoutEnabled();

	void setTimeoutEnabled(boolean value);

	int getTimeoutValue();

	void setTimeoutValue(int value);

	boolean isBroadcastReceptionEnabled();

	void setBroadcastReceptionEnabled(boolean value);

	boolean isLoopbackReceptionEnabled();

	void setLoopbackReceptionEnabled(boolean value);

	boolean isMulticastReceptionEnabled();

	void setMulticastReceptionEnabled(boolean value);

	String getMulticastDestinationIP();

	void setMulticastDestinationIP(String value);

	String getMulticastGroupIP();

	void setMulticastGroupIP(String value);

	String getMulticastSourceIP();

	void setMulticastSourceIP(String value);

	/**
	 * @return the offset, in cycles of the Modbus entity, at which the connection's cycle starts (not saved; the
	 *         editor sets none, so 0)
	 */
	int getCycleOffset();

	/**
	 * @return the local IP address the controller's end of the connection binds to (not saved; the editor sets
	 *         none, so 0.0.0.0: any of the controller's addresses)
	 */
	String getLocalDeviceIP();

} // Connection
