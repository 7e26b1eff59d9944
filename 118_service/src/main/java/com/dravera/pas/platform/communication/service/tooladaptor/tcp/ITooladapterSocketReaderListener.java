/*
 * Callback that takes each complete response string the socket reader decodes.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.tcp;

public interface ITooladapterSocketReaderListener {
	void processResponse(final String responseXml);
}
