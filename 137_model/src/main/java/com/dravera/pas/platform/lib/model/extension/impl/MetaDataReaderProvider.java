package com.dravera.pas.platform.lib.model.extension.impl;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

/**
 * Provider for the meta data of the library model.
 */
public class MetaDataReaderProvider implements IMetaDataReaderProvider {
	/**
	 * Resolved from the classpath root because of the leading slash, so the file must sit at this
	 * absolute package path in the bundle.
	 */
	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/platform/lib/model/meta/sspobjects.xml"; //$NON-NLS-1$

	public MetaDataReaderProvider() {
		super();
	}

	/*
	 * @see com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider#getSSPObjectURL()
	 */
	public URL getSSPObjectURL() {
		// Returns null when the resource is absent from the classpath, and callers get that null
		// unchanged.
		return getClass().getResource(SSP_OBJECTS_FILE);
	}
}
