/*
 * Elementary type for fixed-point qualifiers; walkers are dispatched to traverseFixedPointType,
 * and matching needs a FixedPointType with an equal qualifier.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class FixedPointType extends ElementaryType
{
	private static final long	serialVersionUID	= 3927760249207947288L;


	public FixedPointType(final ETypes qualifier)
	{
		super(qualifier);
	}


	@Override
	public void acceptWalker(final IAstWalker walker)
	{
		walker.traverseFixedPointType(this);
	}


	@Override
	public String toString()
	{
		String str = "[FixedPointType]\n";
		str += this.getClass().toString() + "\n";
		str += "Name: " + this.getTypeName() + "\n";
		str += describeLocation();
		return str;
	}


	@Override
	public boolean matches(final IType t)
	{
		// The class check stops another elementary class that shares the qualifier from matching.
		return t instanceof FixedPointType && t.getTypeQualifier() == this.getTypeQualifier();
	}
}
