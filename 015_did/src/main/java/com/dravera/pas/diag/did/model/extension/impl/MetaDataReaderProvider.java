package com.dravera.pas.diag.did.model.extension.impl;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

/**
 * This class provides all necessary stuff for the DiagnosticID metadata
 * 
 */
public class MetaDataReaderProvider implements IMetaDataReaderProvider {

	/** URL to find SSP object definition file in plugin */
	private static final String SSP_OBJECTS_FILE = "/model/meta/sspobjects.xml";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public URL getSSPObjectURL() {
		// The leading slash resolves the path from the classpath root rather than this package; a
		// missing file yields null.
		return this.getClass().getResource(SSP_OBJECTS_FILE);
	}

}
