/*
 * Elementary type for date qualifiers; walkers are dispatched to traverseDateType, it answers true
 * to isAnyDate, and it matches only a DateType with the same qualifier.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class DateType extends ElementaryType
{
	private static final long	serialVersionUID	= -2437718493856417243L;


	public DateType(final ETypes qualifier)
	{
		super(qualifier);
	}


	@Override
	public void acceptWalker(final IAstWalker walker)
	{
		walker.traverseDateType(this);
	}


	@Override
	public String toString()
	{
		String str = "[DateType]\n";
		str += this.getClass().toString() + "\n";
		str += "Name: " + this.getTypeName() + "\n";
		str += describeLocation();
		return str;
	}


	@Override
	public boolean isAnyDate()
	{
		// Forces date classification here even though the base elementary type does not set it.
		return true;
	}


	@Override
	public boolean matches(final IType t)
	{
		// The instanceof check keeps DateAndTimeType and other elementary classes from matching.
		return t instanceof DateType && t.getTypeQualifier() == this.getTypeQualifier();
	}
}
