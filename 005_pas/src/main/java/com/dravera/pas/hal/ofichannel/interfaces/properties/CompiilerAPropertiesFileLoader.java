/*
 * Reads a classpath resource into a new Properties object, logging any IOException and rethrowing
 * it wrapped in a RuntimeException.
 */
package com.dravera.pas.hal.ofichannel.interfaces.properties;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CompiilerAPropertiesFileLoader {
	public Properties getRevisionPropertiyFile(String fileNamePath) {
		// Without a leading slash, the path resolves relative to this class's package.
		InputStream input = getClass().getResourceAsStream(fileNamePath);
		Properties props = new Properties();
		try {
			props.load(input);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return props;
	}
}
