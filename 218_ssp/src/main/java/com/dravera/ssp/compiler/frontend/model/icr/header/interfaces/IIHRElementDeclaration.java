package com.dravera.ssp.compiler.frontend.model.icr.header.interfaces;

/**
 * Interface for ElementDeclarations, declaring Elements with Compositon
 * 
 */
public interface IIHRElementDeclaration extends IIHRNode {

	/**
	 * Sets the Comment for the Declaration
	 * 
	 * @param comment
	 *            Comment
	 */
	public void setComment(IIHRComment comment);

}
