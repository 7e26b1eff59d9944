package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import java.io.Serializable;

/**
 * Represents an element of a PLC open declaration-part.
 *
 */
public interface IBaseElement extends Serializable {

	/**
	 * Returns the name of element.
	 * 
	 * @return the name of element
	 */
	String getElementName();
	
	/**
	 * Whether the element has no nested elements.
	 */
	boolean isLeaf();
}
