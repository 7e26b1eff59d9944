/*
 * Elementary type for bit qualifiers: walkers are dispatched to traverseBitType, and matching
 * needs both the BitType class and an equal ETypes qualifier.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class BitType extends ElementaryType
{
	private static final long	serialVersionUID	= 6012558410036728823L;


	public BitType(final ETypes qualifier)
	{
		super(qualifier);
	}


	@Override
	public void acceptWalker(final IAstWalker walker)
	{
		walker.traverseBitType(this);
	}


	@Override
	public String toString()
	{
		String str = "[BitType]\n";
		str += this.getClass().toString() + "\n";
		str += "Name: " + this.getTypeName() + "\n";
		str += describeLocation();
		return str;
	}


	@Override
	public boolean matches(final IType t)
	{
		// An equal qualifier on some other elementary class does not count as a match.
		return t instanceof BitType && t.getTypeQualifier() == this.getTypeQualifier();
	}
}
