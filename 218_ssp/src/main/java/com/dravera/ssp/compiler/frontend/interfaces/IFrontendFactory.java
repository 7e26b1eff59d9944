package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.CompilerID;

/**
 * Access to the interfaces to the frontend components
 *
 */
	public interface IFrontendFactory
	{
		/**
		 * Takes the same compiler ID as createFrontend, so a runtime configuration generator and a
		 * frontend can be chosen as a matching pair.
		 */
		IRuntimeConfigurationGenerator createRuntimeConfigurationGenerator(CompilerID compilerID);	
		/**
		 * The given factory supplies the code generators the frontend uses.
		 */
		ICompiler createFrontend(CompilerID compilerID, ICCodeGeneratorFactory cCodeGeneratorFactory);
	}
