/*
 * Represents one consumption list: the shared identity fields plus an ordered list of
 * ConsumptionElement entries, and compares two such lists completely. Comparison checks the
 * element count first, then the common fields through verifyEqual, then each element pair in
 * stored order.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class Consumption extends AbstractSafetyObject implements Visitable, Matchable
{
	private List elements;

	/**
	 * Creates an empty list on first access, so callers can add elements without calling a setter
	 * first and never receive null.
	 */
	public List getElements()
	{
		if ( elements == null )
		{
			elements = new ArrayList();
		}
		return elements;
	}

	public void setElements( List elements )
	{
		this.elements = elements;
	}

	@Override
	public void accept( ElementVisitor visitor ) throws SafetyloopException
	{
		visitor.visitConsumption( this );
	}

	public int compareConsumption( Consumption arg ) throws SafetyloopException
	{
		if ( arg == null )
		{
			throw new SafetyloopException( "Nothing to compare" + this.getClass().getName() );
		}
		if ( getElements().size() != arg.getElements().size() )
		{
			throw new SafetyloopException( "Consumptionlistsizes are unequal for:\n" + getIdName()
					+ "\nand\n" + arg.getIdName() );
		}
		if ( super.verifyEqual( arg ) != 0 )
		{
			throw new SafetyloopException( "Common Production/Consumption data are unequal" );
		}

		ListIterator iterator = getElements().listIterator();
		ListIterator toCompare = arg.getElements().listIterator();
		// Elements are paired by position, not sorted, so two lists holding the same elements in a
		// different order fail.
		while ( iterator.hasNext() )
		{
			ConsumptionElement element = ( ConsumptionElement ) iterator.next();
			if ( !toCompare.hasNext() )
			{
				throw new SafetyloopException( "Number of Consumptionelements are not equal" );
			}
			try
			{
				element.compareConsumptionElement( ( ConsumptionElement ) toCompare.next() );
			}
			catch ( SafetyloopException e )
			{
				// The element's message is prefixed with this consumption's idName so the failing
				// list can be found.
				throw new SafetyloopException( "Catched exception in consumption:\n" + getIdName()
						+ "\nMessage:\n" + e.getMessage() );
			}
		}
		return 0;
	}

	@Override
	public int compareWith( Object arg ) throws SafetyloopException
	{
		return compareConsumption( ( Consumption ) arg );
	}
}
