/*
 * Points the tracing rules control panel at one bundled XML meta-model and exposes it twice: as a
 * classpath path string and as a URL resolved through this class.
 */
package com.dravera.pas.tracing.gui.meta;

import com.dravera.pas.platform.control.gui.filter.AbstractControlFilter;
import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

/**
 * Control filter for the Tracing Rules Component "Control Panel"
 *
 */
public class TracingRulesControlFilter extends AbstractControlFilter
		implements IMetaDataReaderProvider {

    private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/tracing/gui/meta/sspobjects.xml"; //$NON-NLS-1$

    @Override
    public String getMetaModelUrl() {
	return SSP_OBJECTS_FILE;
    }

    @Override
    public URL getSSPObjectURL() {
	// The leading slash makes Class.getResource treat the path as absolute on the classpath, so
	// the lookup does not depend on this class's package. If the file is absent, the result is
	// null.
	return this.getClass().getResource(SSP_OBJECTS_FILE);
    }

}
