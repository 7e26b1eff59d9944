/*
 * Enumeration type holding its elements in insertion order. addElement numbers each element one
 * past the value of the element added before it, starting at 0. The interface string is an MD5 hex
 * digest of a text built from the type name (left out for implicit types) and every element name
 * tagged ":udint"; the data access string is the same value. Matching compares qualifier and name,
 * ignoring case.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingCalculation;

import java.util.List;
import java.util.Vector;

public class EnumerationType extends AType
{
	private static final long	serialVersionUID	= -756302358110414122L;
	/**
	 * Insertion order fixes both the numeric values and the order in the hashed interface string.
	 */
	private final Vector<EnumElement> elements = new Vector<>();

	/**
	 * Fixed at construction from the ENUM qualifier's default value, not from any element.
	 */
	private final int defaultValue;


	public EnumerationType()
	{
		super(ETypes.ENUM);
		this.defaultValue = ETypes.ENUM.getDefaultValueObject().intValue();
	}


	@Override
	public void acceptWalker(final IAstWalker walker)
	{
		walker.traverseEnumerationType(this);
	}


	@Override
	public String toString()
	{
		String str = "[EnumerationType]\n";
		str += this.getClass().toString() + "\n";
		str += getImplicitMarker();
		str += "Name: " + this.getTypeName() + "\n";
		str += describeLocation();
		return str;
	}


	public int getDefaultValue()
	{
		return this.defaultValue;
	}


	/**
	 * Any derived?
	 */
	@Override
	public boolean isAnyDerived()
	{
		return true;
	}


	/** This returns the size in bytes of the memory consumpion of the type. */
	@Override
	public int getTypeSize()
	{
		// enum values are handled as udint
		return 4;
	}


	@Override
	public String getInterfaceString() throws InternalCompilerException
	{
		// For a type Color with elements Red and Green, the text
		// "[#enum#color@red:udint@green:udint]" (after lowercasing) is hashed, so renaming or
		// reordering elements changes the result.
		final StringBuilder sb = new StringBuilder();

		sb.append("[#ENUM#");
		// Implicit enums leave their name out, so two of them with the same element list give the
		// same string.
		if (!this.isImplicit())
		{
			sb.append(this.getTypeName());
		}

		for (final EnumElement el : elements)
		{
			sb.append("@");
			sb.append(el.getInterfaceString());
			sb.append(":udint");
		}

		sb.append("]");
		return Md5Calculator.encodeHexString(Md5Calculator.calcMD5(sb.toString().toLowerCase()));
	}


	@Override
	public String getDataAccessInterfaceString() throws InternalCompilerException
	{
		return getInterfaceString();
	}


	public void addElement(final EnumElement e)
	{
		// Values follow the last element: after Red = 0 and Green = 1 the next element gets 2, and
		// a setValue call on the last element shifts every later value.
		int value = 0;
		if (this.elements.size() > 0)
		{
			value = this.elements.lastElement().getValue() + 1;
		}

		e.setValue(value);

		this.elements.add(e);
	}


	public List<EnumElement> getElements()
	{
		return elements;
	}


	public com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement lookupElement(final String name)
	{
		com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement ret = null;

		// Linear search that returns the first element whose text matches ignoring case, or null
		// if none does.
		for (final com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement el : this.elements)
		{
			if (el.getValueString().equalsIgnoreCase(name))
			{
				ret = el;
				break;
			}
		}

		return ret;
	}


	@Override
	public boolean matches(final IType t)
	{
		// No class check is made here; any type with the ENUM qualifier and the same name,
		// ignoring case, matches.
		return t.getTypeQualifier() == this.getTypeQualifier() && this.getTypeName().equalsIgnoreCase(t.getTypeName());
	}


	@Override
	public int getNestingLevel(final INestingCalculation nestingCalculate)
	{
		return nestingCalculate.calcNestingLevel(this);
	}
}
