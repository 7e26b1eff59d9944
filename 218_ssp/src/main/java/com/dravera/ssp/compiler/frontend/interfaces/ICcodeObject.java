package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;

/**
 * Interface for the externally visible output of a C-code generation process
 */
public interface ICcodeObject extends IFrontendOutput{

	/**
	 * @return The CCodeBody of this object
	 */
	ICCodeListing getCCodeListing();

}
