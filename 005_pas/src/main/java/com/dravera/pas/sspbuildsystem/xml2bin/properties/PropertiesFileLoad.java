/*
 * Loads a classpath resource into a Properties object, logging read failures and rethrowing them
 * unchecked.
 */
package com.dravera.pas.sspbuildsystem.xml2bin.properties;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesFileLoad {

    public Properties getRevisionPropertiyFile(String fileNamePath)
    {

        // A path without a leading slash resolves relative to this class's package.
        InputStream input =  getClass().getResourceAsStream(fileNamePath);

        Properties props = new Properties();
        try {
            props.load(input);
        } catch (IOException ex) {
            ExceptionLogger.logException(ex);
            // Wrapping the exception lets callers skip handling IOException.
            throw new RuntimeException(ex);
        }

        return props;
    }
}
