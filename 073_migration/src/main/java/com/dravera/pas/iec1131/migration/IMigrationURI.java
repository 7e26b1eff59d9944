/*
 * Namespace URIs of the model packages; the migrators pass PLATFORM_URI and IEC1131_URI to the
 * migration context to look up source and destination packages.
 */
package com.dravera.pas.iec1131.migration;

public interface IMigrationURI {
	public static final String PLATFORM_URI = "http://www.dravera.com/pas/platform/model/1.0.0"; //$NON-NLS-1$
	public static final String INTERASPECT_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"; //$NON-NLS-1$
	public static final String CONNECTION_URI = "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0"; //$NON-NLS-1$
	public static final String INTERASPECT_DATATYPE_URI = "http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0"; //$NON-NLS-1$
	/**
	 * Namespace of the package holding Program and TypeContainer.
	 */
	public static final String IEC1131_URI = "http://www.dravera.com/pas/tools/prog/model/1.0.0"; //$NON-NLS-1$

}
