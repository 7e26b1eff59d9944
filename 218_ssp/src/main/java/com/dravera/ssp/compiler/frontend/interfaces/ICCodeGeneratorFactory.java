package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * Factory which provides the required Interfaces for the generation of the body and the header files
 *
 */
public interface ICCodeGeneratorFactory
{
	/**
	 * Header generator for the POU declarations.
	 */
	ICheaderGenerator getHeaderGenerator();

	/**
	 * Generator for the C body files.
	 */
	ICcodeGenerator getBodyGenerator();
	
	/**
	 * Also returns a header generator, so type declarations come out as header output.
	 */
	ICheaderGenerator getTypeGenerator();
}
