package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.ElementSet;
import com.dravera.pas.librarymanagement.LibraryElement;

/**
 * To perform operations on an already existing element set which need to consider new elements first.
 */
public interface IElementSetConstraint
{
	/**
	 * Set the element set this constraint operates on.
	 */
	public void setElementSet(ElementSet elements);
	
	/**
	 * Operate with the set on an given element.
	 * 
	 * @param element
	 * @return True if the element is accepted to the set.
	 */
	public boolean checkWithElement(LibraryElement element);	
}
