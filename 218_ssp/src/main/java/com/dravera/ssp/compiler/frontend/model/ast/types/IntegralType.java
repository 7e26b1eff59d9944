/*
 * Elementary type for integer qualifiers, also used for the internal accumulator type; walkers are
 * dispatched to traverseIntegralType, and matching needs an IntegralType with an equal qualifier.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class IntegralType extends ElementaryType
{
	private static final long	serialVersionUID	= 4490236355157878433L;


	public IntegralType(final ETypes qualifier)
	{
		super(qualifier);
	}


	@Override
	public void acceptWalker(final IAstWalker walker)
	{
		walker.traverseIntegralType(this);
	}


	@Override
	public String toString()
	{
		String str = "[IntegralType]\n";
		str += this.getClass().toString() + "\n";
		str += "Name: " + this.getTypeName() + "\n";
		str += describeLocation();
		return str;
	}


	@Override
	public boolean matches(final IType t)
	{
		// Both conditions are needed; the same qualifier on a non-integral class gives false.
		return t instanceof IntegralType && t.getTypeQualifier() == this.getTypeQualifier();
	}
}
