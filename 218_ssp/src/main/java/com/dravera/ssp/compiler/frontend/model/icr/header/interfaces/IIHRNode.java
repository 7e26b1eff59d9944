package com.dravera.ssp.compiler.frontend.model.icr.header.interfaces;

/**
 * IIHRNode
 * 
 */
public interface IIHRNode {
	/**
	 * Returns the String-representation of the Element, with the given indent
	 * 
	 * @param indent
	 *            number of indent-characters
	 * @return the String-representation of the Element, with the given indent
	 */
	public String toString(int indent);

}
