package com.dravera.ssp.compiler.frontend.model.icr.header.interfaces;

/**
 * Basic interface for ComplexType
 * 
 */
public interface IIHRComplexDeclaration extends IIHRNode {
	/**
	 * Sets the Comment for the Declaration
	 * 
	 * @param comment
	 *            Comment
	 */
	public void setComment(IIHRComment comment);

	/**
	 * Adds a new Element to the declaration
	 * 
	 * @param declaration
	 *            ElementDeclaration
	 */
	public void addElement(IIHRElementDeclaration declaration);
}
