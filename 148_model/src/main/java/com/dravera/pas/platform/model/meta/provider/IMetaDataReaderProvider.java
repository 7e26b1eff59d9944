package com.dravera.pas.platform.model.meta.provider;

import java.net.URL;

/**
 * Contributes a meta data file that describes object types of the model; see
 * {@link com.dravera.pas.platform.model.meta.MetaDataReader} for its content.
 */
public interface IMetaDataReaderProvider {

	/**
	 * The location of the meta data file, or null when there is none.
	 */
	URL getSSPObjectURL();
}
