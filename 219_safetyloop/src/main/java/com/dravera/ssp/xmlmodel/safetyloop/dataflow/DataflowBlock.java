/*
 * Models one dataflow block: its alignment and endianness attributes plus the consumption and
 * production lists, and compares two blocks for full agreement. compareDataflow checks the block
 * attributes and list sizes. compareElements then sorts both sides by idName and walks them in
 * pairs, handing each pair to its own comparison. A mismatch anywhere throws a
 * SafetyloopException; a normal return is always 0.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class DataflowBlock implements Visitable, Matchable
{
	/**
	 * Holds Consumption objects. They must be AbstractSafetyObject instances, because
	 * compareElements sorts this list with their compareTo.
	 */
	private List/*Consumption*/consumptions;
	private List/*Production*/productions;
	private String endianness;
	private String alignment;

	/**
	 * Lazily creates an empty list, so this getter never returns null and callers may add to the
	 * list directly.
	 */
	public List getConsumptions()
	{
		if ( consumptions == null )
		{
			consumptions = new ArrayList();
		}
		return consumptions;
	}

	public void setConsumptions( List consumptions )
	{
		this.consumptions = consumptions;
	}

	public List getProductions()
	{
		if ( productions == null )
		{
			productions = new ArrayList();
		}
		return productions;
	}

	public void setProductions( List productions )
	{
		this.productions = productions;
	}

	public String getEndianness()
	{
		return endianness;
	}

	public void setEndianness( String endianness )
	{
		this.endianness = endianness;
	}

	public String getAlignment()
	{
		return alignment;
	}

	public void setAlignment( String alignment )
	{
		this.alignment = alignment;
	}

	@Override
	public void accept( ElementVisitor visitor ) throws SafetyloopException
	{
		visitor.visitDataflow( this );
	}

	public int compareDataflow( DataflowBlock arg ) throws SafetyloopException
	{
		if ( arg == null )
		{
			throw new SafetyloopException( "Nothing to compare in class:\n"
					+ this.getClass().getName() );
		}
		// Alignment and endianness must be set on both blocks; they are compared as exact strings.
		if ( getAlignment().compareTo( arg.getAlignment() ) != 0 )
		{
			throw new SafetyloopException( "alignment is unequal" );
		}
		if ( getEndianness().compareTo( arg.getEndianness() ) != 0 )
		{
			throw new SafetyloopException( "endianes is unequal" );
		}
		if ( getConsumptions() == null || arg.getConsumptions() == null )
		{
			throw new SafetyloopException( "One of Consumptions is null" );
		}
		if ( getProductions() == null || arg.getProductions() == null )
		{
			throw new SafetyloopException( "One of Productions is null" );
		}

		if ( getConsumptions() != null )
		{
			// Reports both sizes, for example "3 / 2", before any pairwise work begins.
			if ( arg.getConsumptions().size() != getConsumptions().size() )
			{
				throw new SafetyloopException( "Number of consumptions are unequal: "
						+ arg.getConsumptions().size() + " / " + getConsumptions().size() );
			}
		}
		if ( getProductions() != null )
		{
			if ( arg.getProductions().size() != getProductions().size() )
			{
				throw new SafetyloopException( "Number of productions are unequal" );
			}
		}
		return compareElements( arg );
	}

	/**
	 * Sorts both blocks' lists in place by idName, so lists written in different orders still pair
	 * up: a side holding B, A and a side holding A, B both become A, B. After a comparison, the
	 * list order of both blocks has changed.
	 */
	private int compareElements( DataflowBlock arg ) throws SafetyloopException
	{
		Collections.sort( getConsumptions() );
		Collections.sort( arg.getConsumptions() );
		ListIterator consumptionIterator = getConsumptions().listIterator();
		ListIterator argIterator = arg.getConsumptions().listIterator();

		while ( consumptionIterator.hasNext() )
		{
			Consumption tmpConsumption = ( Consumption ) consumptionIterator.next();
			if ( argIterator.hasNext() )
			{
				// compareConsumption returns 0 or throws, so a failure arrives as its exception,
				// which carries the list name, rather than through this test.
				if ( tmpConsumption.compareConsumption( ( Consumption ) argIterator.next() ) != 0 )
				{
					throw new SafetyloopException( "Comparisation of Consumption failed" );
				}
			}
			else
			{
				throw new SafetyloopException( "Number of Consumptions are unequal" );
			}
		}

		Collections.sort( getProductions() );
		Collections.sort( arg.getProductions() );
		ListIterator productionIterator = getProductions().listIterator();
		ListIterator argProductionIterator = arg.getProductions().listIterator();

		while ( productionIterator.hasNext() )
		{
			Production tmpProduction = ( Production ) productionIterator.next();
			if ( argProductionIterator.hasNext() )
			{
				// Productions are compared through their Matchable compareWith, with the same
				// throw-on-mismatch result.
				if ( tmpProduction.compareWith( ( Production ) argProductionIterator.next() ) != 0 )
				{
					throw new SafetyloopException( "Comparisation of Productions failed" );
				}
			}
			else
			{
				throw new SafetyloopException( "Number of Productions are unequal" );
			}
		}
		return 0;
	}

	@Override
	public int compareWith( Object arg ) throws SafetyloopException
	{
		return compareDataflow( ( DataflowBlock ) arg );
	}
}
