package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;

/**
 * An IBCodeObject represents the output of the b-code generation step,
 * i.e. the binary code listing and the data template.
 * 
 */
public interface IBCodeObject extends IFrontendOutput {

	/**
	 * Returns the binary code listing representing the b-code.
	 *
	 * @return the binary code listing
	 */
	public IBinaryCodeListing getBCodeListing();

	/**
	 * Returns the data template for (global) data.
	 *
	 * @return the data template
	 */
	public IInstanceTemplate getBCodeDataTemplate();

}
