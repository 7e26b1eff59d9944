package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

/**
 * What the API commands and handlers may ask of the server they run in.
 */
public interface IPASAPIManager {

	/**
	 * The command registered under the given namespace, or null when no provider has it.
	 */
	IPASAPICommand findCommand(String commandNamespace);

	/**
	 * A value of the server's configuration, or null when it is not set or there is no server.
	 */
	String getConfigurationValue(String key);

	/**
	 * Asks the server to shut down; false when there is no server to shut down.
	 */
	boolean requestServerShutdown();
}
