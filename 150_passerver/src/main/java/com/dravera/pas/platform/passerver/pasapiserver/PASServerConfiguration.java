/*
 * Keeps the server's settings as strings in a hash map. Setting a key again replaces its value,
 * and a key never set reads as null, which PASServer treats as the default port.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServerConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of a PAS API server, kept by name.
 */
public class PASServerConfiguration implements IPASServerConfiguration {

	/** Key of the port the server listens on. */
	public static final String SERVER_PORT = "ServerPort";

	/** Key of the folder the runtime output is written to. */
	public static final String RUNTIME_OUTPUT_PATH = "RuntimeOutputPath";

	private final Map<String, String> _configuration = new HashMap<String, String>();

	@Override
	public void setConfiguration(String key, String value) {
		_configuration.put(key, value);
	}

	@Override
	public String getConfiguration(String key) {
		return _configuration.get(key);
	}
}
