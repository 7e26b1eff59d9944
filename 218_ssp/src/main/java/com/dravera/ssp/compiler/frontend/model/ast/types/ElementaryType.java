/*
 * Base class for built-in scalar types: the type name, byte size and default value all come from
 * the ETypes qualifier passed at construction. A safe flag, off by default, changes only the data
 * access string, which then gets a SAFE prefix. InternalTypes clones instances of these types to
 * produce their safe variants. Nesting level is delegated to the strategy passed in.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingCalculation;

public abstract class ElementaryType extends AType implements ICanBeSafeDataType, Cloneable
{
	private static final long	serialVersionUID	= -2551046310914144709L;

	/**
	 * Set only through setSafeDataType, and read by getDataAccessInterfaceString and
	 * isSafeDataType.
	 */
	private boolean				safeDataType		= false;


	public ElementaryType(final ETypes qualifier)
	{
		super(qualifier);
		// The name is fixed from the qualifier here, so each elementary instance is named after
		// its ETypes entry.
		setTypeName(qualifier.getTypeName());
	}


	/**
	 * Elementary type?
	 */
	@Override
	public boolean isAnyElementary()
	{
		return true;
	}


	/**
	 * Derived data type?
	 */
	@Override
	public boolean isAnyDerived()
	{
		return false;
	}


	public long getDefaultValueAsLong()
	{
		// The qualifier supplies the default as a Number, converted here with longValue; the next
		// method uses doubleValue.
		return this.getTypeQualifier().getDefaultValueObject().longValue();
	}


	public double getDefaultValueAsDouble()
	{
		return this.getTypeQualifier().getDefaultValueObject().doubleValue();
	}


	/** This returns the size in bytes of the memory consumpion of the type. */
	@Override
	public int getTypeSize()
	{
		return getTypeQualifier().getTypeSize();
	}


	@Override
	public String getInterfaceString() throws InternalCompilerException
	{
		return getTypeName();
	}


	@Override
	public String getDataAccessInterfaceString() throws InternalCompilerException
	{
		//		This is a special type which is a safe "wrapper" of the original type
		if (this.safeDataType)
		{
			// For a type named BOOL with the flag set, this returns "SAFEBOOL", while
			// getInterfaceString still returns "BOOL".
			return "SAFE" + getTypeName();
		}
		return getTypeName();
	}


	@Override
	public void setSafeDataType(boolean safeType)
	{
		this.safeDataType = safeType;
	}


	@Override
	public boolean isSafeDataType()
	{
		return this.safeDataType;
	}


	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Uses Object.clone, so the copy is shallow and carries the current safe flag with it.
		return (ElementaryType) super.clone();
	}


	@Override
	public int getNestingLevel(final INestingCalculation nestingCalculate)
	{
		return nestingCalculate.calcNestingLevel(this);
	}
}
