/*
 * Contract PASServer implements: start, stop, and access to the settings it reads its port from.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

/**
 * The XML-RPC server of the PAS API.
 */
public interface IPASServer {

	/**
	 * Starts serving the API; with runInBackground false the call returns only when the server has
	 * stopped.
	 */
	void startServer(boolean runInBackground);

	/**
	 * Stops the server; false when it was not running.
	 */
	boolean stopServer();

	IPASServerConfiguration getConfiguration();
}
