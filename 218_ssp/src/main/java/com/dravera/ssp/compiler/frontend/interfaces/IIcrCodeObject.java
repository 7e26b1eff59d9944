package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;

/**
 * Frontend output of the icr step, holding a listing and a data template.
 */
public interface IIcrCodeObject extends IFrontendOutput {

	/**
	 * Returns the icr code listing.
	 *
	 * @return the icr code listing
	 */
	public IIcrCodeListing getIcrCodeListing();

	/**
	 * Returns the data template for (global) data.
	 *
	 * @return the data template
	 */
	public IInstanceTemplate getICodeDataTemplate();

}
