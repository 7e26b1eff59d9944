/*
 * Elementary type for combined date-and-time qualifiers; it reports itself as a date type and
 * matches only another DateAndTimeType with the same qualifier.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class DateAndTimeType extends ElementaryType
{
	private static final long	serialVersionUID	= 329445495142827550L;


	public DateAndTimeType(final ETypes qualifier)
	{
		super(qualifier);
	}


	@Override
	public void acceptWalker(final IAstWalker walker)
	{
		walker.traverseDateAndTimeType(this);
	}


	@Override
	public String toString()
	{
		String str = "[DateAndTimeType]\n";
		str += this.getClass().toString() + "\n";
		str += "Name: " + this.getTypeName() + "\n";
		str += describeLocation();
		return str;
	}


	@Override
	public boolean isAnyDate()
	{
		// Overrides the inherited answer so that date checks treat this type like the other date
		// kinds.
		return true;
	}


	@Override
	public boolean matches(final IType t)
	{
		// Both the class and the qualifier must agree, so a plain DateType with another qualifier
		// never matches.
		return t instanceof DateAndTimeType && t.getTypeQualifier() == this.getTypeQualifier();
	}
}
