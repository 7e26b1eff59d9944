package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * Interface to use the C-header generator
 */
public interface ICheaderGenerator extends ICodeGenerator
{
	/**
	 * Produces the header for one source document.
	 */
	ICcodeHeader generateHeaderCode(ISourceDocument sourceDocument);
	/**
	 * Name of the POU this generator works on.
	 */
	String getPouName();
}
