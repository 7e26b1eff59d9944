package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;

/**
 * Interface for the externally visible output of a C-header generation process
 */
public interface ICcodeHeader extends IFrontendOutput{

	/** 
	 * @return The header file of this object
	 */
	IInstanceHeaderFile getHeaderFile();

}
