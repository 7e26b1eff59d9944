/*
 * Loads the generator's revision properties from the class path root, giving an empty Properties
 * object when the resource is missing and rethrowing a read failure unchecked.
 */
package com.dravera.pas.hal.ccodegenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the revision file of the IL/ST to C code generator (/ccodegenerator.revision.properties on
 * its class path: Revision, WCRevision), which the tech-info provider shows as the version of
 * "compiler B". A missing file gives empty properties.
 */
public class IL_TO_CPropertiesFileLoad {

	public static final String REVISION_FILE = "/ccodegenerator.revision.properties";

	public Properties getRevisionPropertiyFile() {
		Properties props = new Properties();
		// The leading slash resolves the name from the class path root, not from this package;
		// each call reads the file anew.
		try (InputStream input = getClass().getResourceAsStream(REVISION_FILE)) {
			if (input != null) {
				props.load(input);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return props;
	}
}
