package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * Interface to use the C-codeGenerator
 * 
 *
 */
public interface ICcodeGenerator extends ICodeGenerator
{
	/**
	 * Produces the body listing for one source document.
	 */
	ICcodeObject generateCcode(ISourceDocument sourceDoc);

	/**
	 * Name of the POU this generator works on.
	 */
	String getPouName();
}
