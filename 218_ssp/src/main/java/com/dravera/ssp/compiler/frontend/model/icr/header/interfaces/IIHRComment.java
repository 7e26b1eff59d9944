package com.dravera.ssp.compiler.frontend.model.icr.header.interfaces;

/**
 * Interface for IcrHeaderNote
 * 
 */
public interface IIHRComment {
	/**
	 * Returns the String-representation of the Element, with the given indent
	 * 
	 * @param indent
	 *            number of indent-characters
	 * @return the String-representation of the Element, with the given indent
	 */
	public String toString(int indent);

}
