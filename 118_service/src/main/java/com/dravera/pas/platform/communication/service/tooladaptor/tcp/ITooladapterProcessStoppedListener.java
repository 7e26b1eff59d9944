package com.dravera.pas.platform.communication.service.tooladaptor.tcp;

/**
 * The listener used to detect when the tooladapter process has
 * terminated.
 * 
 */
public interface ITooladapterProcessStoppedListener {

	/**
	 * Called when the socket reader of the tooladapter process
	 * stops because reading from the process failed.
	 * 
	 */
	void handleReaderStopped();

}
