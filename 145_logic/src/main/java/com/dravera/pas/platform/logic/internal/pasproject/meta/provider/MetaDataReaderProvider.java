/*
 * Tells the meta data reader where the XML file describing a project's object types lives,
 * resolving it on the class path at each call.
 */
package com.dravera.pas.platform.logic.internal.pasproject.meta.provider;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

/**
 * Gives the meta data of the object types of a project.
 */
public class MetaDataReaderProvider implements IMetaDataReaderProvider {

	/**
	 * Resolved from the root of the class path, so the file lies at this package path.
	 */
	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/platform/logic/internal/pasproject/meta/sspobjects.xml"; //$NON-NLS-1$

	public MetaDataReaderProvider() {
		super();
	}

	@Override
	public URL getSSPObjectURL() {
		// The leading slash makes getResource resolve from the class path root, not from this
		// class's package; if the file is not packaged, the result is null.
		return getClass().getResource(SSP_OBJECTS_FILE);
	}
}
