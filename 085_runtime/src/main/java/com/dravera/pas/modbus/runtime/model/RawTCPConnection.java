/*
 * Describes a raw TCP connection: IP settings, raw protocol settings and keep-alive parameters,
 * plus flags for server role, short receives, in-sequence reception and send-only-if-modified.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * A raw TCP connection of the runtime entity.
 */
public interface RawTCPConnection extends IConnection {
	IPConnection getIpConnectionSettings();

	RAWProtocol getRawCommunicationSettings();

	KeepAliveParameters getKeepAliveParameters();

	boolean isIsServer();

	void setIsServer(boolean value);

	boolean isAllowReceiveShort();

	void setAllowReceiveShort(boolean value);

	boolean isReceiveInSequence();

	void setReceiveInSequence(boolean value);

	boolean isSendOnlyIfModified();

	void setSendOnlyIfModified(boolean value);
} // RawTCPConnection
