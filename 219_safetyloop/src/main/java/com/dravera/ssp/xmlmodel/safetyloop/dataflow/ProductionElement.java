/*
 * Describes one data element of a production list, adding a valid-bit field to the layout and
 * header fields.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public class ProductionElement extends DataElement implements Visitable, Matchable
{
	private String validBit;

	/**
	 * @return validBit
	 */
	public String getValidBit()
	{
		return validBit;
	}

	/**
	 * @param validBit
	 *            to set
	 */
	public void setValidBit( String validBit )
	{
		this.validBit = validBit;
	}

	@Override
	public void accept( ElementVisitor visitor ) throws SafetyloopException
	{
		visitor.visitProductionElement( this );
	}

	/**
	 * Checks the valid bit first, then hands off to compareLayout and, through it, to
	 * compareHeader. It returns 0 or throws at the first difference; the valid bit must be
	 * non-null on this element.
	 */
	public int compareProductionElement( ProductionElement arg ) throws SafetyloopException
	{
		if ( arg == null )
		{
			throw new SafetyloopException( "Nothing to compare for:\n"
					+ this.getClass().getName() );
		}

		if ( getValidBit().compareTo( arg.getValidBit() ) != 0 )
		{
			throw new SafetyloopException( "Validbits are unequal for:\n" + getName() + "\n"
					+ getValidBit() + "\n" + arg.getValidBit() );
		}
		return super.compareLayout( arg );
	}

	@Override
	public int compareWith( Object arg ) throws SafetyloopException
	{
		return compareProductionElement( ( ProductionElement ) arg );
	}
}
