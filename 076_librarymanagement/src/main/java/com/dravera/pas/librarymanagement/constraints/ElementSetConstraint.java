/*
 * Base for constraints that keeps the set passed to setElementSet for subclasses to read; it is
 * null until then.
 */
package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.ElementSet;

public abstract class ElementSetConstraint implements IElementSetConstraint
{
	private ElementSet set;

	@Override
	public void setElementSet(ElementSet elementSet)
	{
		this.set = elementSet;
	}

	protected ElementSet getElementSet()
	{
		return set;
	}
}
