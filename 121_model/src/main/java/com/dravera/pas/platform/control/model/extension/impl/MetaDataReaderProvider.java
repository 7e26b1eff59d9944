/*
 * Supplies the classpath location of a bundled XML resource as a URL.
 */
package com.dravera.pas.platform.control.model.extension.impl;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

/**
 * IMetaDataReaderProvider implementation.
 */
public class MetaDataReaderProvider implements IMetaDataReaderProvider {
	
	/**
	 * The leading slash resolves from the classpath root, not this class's package.
	 */
	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/platform/control/model/meta/sspobjects.xml";
	
	/**
	 * @see com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider#getSSPObjectURL()
	 */
	@Override
	public URL getSSPObjectURL() {
		// Returns null if the resource is absent.
		return this.getClass().getResource(SSP_OBJECTS_FILE);
	}
}
