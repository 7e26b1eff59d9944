/*
 * Describes a raw UDP connection with the same IP and raw protocol settings as raw TCP, but
 * without keep-alive, server or short-receive options.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * A raw UDP connection of the runtime entity.
 */
public interface RawUDPConnection extends IConnection {
	IPConnection getIpConnectionSettings();

	RAWProtocol getRawCommunicationSettings();

	boolean isReceiveInSequence();

	void setReceiveInSequence(boolean value);

	boolean isSendOnlyIfModified();

	void setSendOnlyIfModified(boolean value);
} // RawUDPConnection
