/*
 * String settings by key; PASServerConfiguration keeps them in a map.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

/**
 * Named settings of the PAS API server, such as "ServerPort" and "RuntimeOutputPath".
 */
public interface IPASServerConfiguration {

	void setConfiguration(String key, String value);

	/**
	 * The value set under the key, or null.
	 */
	String getConfiguration(String key);
}
