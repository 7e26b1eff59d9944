/*
 * Describes one data element inside a consumption list, adding the invalidity reaction and default
 * value to the layout and header fields. Comparison runs from the most specific fields outwards.
 * These two fields are checked first, then compareLayout checks offsets and size, and it in turn
 * calls compareHeader for fsst, index, name and type.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public class ConsumptionElement extends DataElement implements Visitable, Matchable
{
	private String invalidityReaction;
	private String defaultValue;

	/**
	 * @return invalidityReaction
	 */
	public String getInvalidityReaction()
	{
		return invalidityReaction;
	}

	/**
	 * @param invalidityReaction
	 *            to set
	 */
	public void setInvalidityReaction( String invalidityReaction )
	{
		this.invalidityReaction = invalidityReaction;
	}

	/**
	 * @return defaultValue
	 */
	public String getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * @param defaultValue
	 *            is set to
	 */
	public void setDefaultValue( String defaultValue )
	{
		this.defaultValue = defaultValue;
	}

	@Override
	public void accept( ElementVisitor visitor ) throws SafetyloopException
	{
		visitor.visitConsumptionElement( this );
	}

	/**
	 * Returns 0 when every field matches and throws on the first difference. Both default values
	 * and both invalidity reactions must be non-null. This holds for elements built by
	 * ElementReader, because it turns absent tags into empty strings.
	 */
	public int compareConsumptionElement( ConsumptionElement arg ) throws SafetyloopException
	{
		if ( arg == null )
		{
			throw new SafetyloopException( "Nothing to compare for class:\n"
					+ this.getClass().getName() );
		}
		if ( getDefaultValue().compareTo( arg.getDefaultValue() ) != 0 )
		{
			throw new SafetyloopException( "Defaultvalues are unequal for:\n" + getName()
					+ "\nvalues:\n" + getDefaultValue() + "\n" + arg.getDefaultValue() );
		}
		if ( getInvalidityReaction().compareTo( arg.getInvalidityReaction() ) != 0 )
		{
			throw new SafetyloopException( "Invalidityreaction are unequal for:\n" + getName()
					+ "\nvalues:\n" + getInvalidityReaction() + "\n" + arg.getInvalidityReaction() );
		}
		return super.compareLayout( arg );
	}

	@Override
	public int compareWith( Object arg ) throws SafetyloopException
	{
		return compareConsumptionElement( ( ConsumptionElement ) arg );
	}
}
