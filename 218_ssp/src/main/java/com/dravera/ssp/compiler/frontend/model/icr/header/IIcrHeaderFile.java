package com.dravera.ssp.compiler.frontend.model.icr.header;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

import java.util.Collection;

/**
 * IcrHeaderFile interface
 */
public interface IIcrHeaderFile extends IInstanceHeaderFile, IFrontendOutput {

	/**
	 * @return A collection of all included types, identified by their ICR-Type-Name.
	 */
	Collection<String> getIncludedTypes();

}
