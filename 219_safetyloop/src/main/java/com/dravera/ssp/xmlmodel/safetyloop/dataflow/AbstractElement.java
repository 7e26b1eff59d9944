/*
 * Holds the four header fields that data elements share, all kept as strings, and checks that two
 * elements agree on them. compareHeader is the last stage of the element comparison chain.
 * Subclasses call it after their own field checks, so a mismatch anywhere surfaces as an
 * exception, not as a nonzero result.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public abstract class AbstractElement
{
	private String index;
	private String type;
	private String name;
	private String fsst;

	/**
	 * @return fsst
	 */
	public String getFsst()
	{
		return fsst;
	}

	/**
	 * @param fsst
	 *            to set
	 */
	public void setFsst( String fsst )
	{
		this.fsst = fsst;
	}

	/**
	 * @return index
	 */
	public String getIndex()
	{
		return index;
	}

	/**
	 * @param index
	 *            to set
	 */
	public void setIndex( String index )
	{
		this.index = index;
	}

	/**
	 * @return type
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * @param type
	 *            to set
	 */
	public void setType( String type )
	{
		this.type = type;
	}

	/**
	 * @return name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @param name
	 *            to set
	 */
	public void setName( String name )
	{
		this.name = name;
	}

	/**
	 * Compares fsst, index, name and type in that order as exact, case-sensitive strings and
	 * throws on the first difference, so it returns 0 or throws. Every one of these fields must be
	 * non-null on both elements, because compareTo is called on them directly.
	 */
	protected int compareHeader( AbstractElement arg ) throws SafetyloopException
	{
		if ( getFsst().compareTo( arg.getFsst() ) != 0 )
		{
			throw new SafetyloopException( "Element fssts are unequal:\n" + arg.getName() + ":\n"
					+ getFsst() + "\n" + arg.getFsst() );
		}
		if ( getIndex().compareTo( arg.getIndex() ) != 0 )
		{
			throw new SafetyloopException( "Element index are unequal:\n" + arg.getName() + ":\n"
					+ getIndex() + "\n" + arg.getIndex() );
		}
		if ( getName().compareTo( arg.getName() ) != 0 )
		{
			throw new SafetyloopException( "Element names are unequal:\n" + arg.getName() + ":\n"
					+ getName() );
		}
		if ( getType().compareTo( arg.getType() ) != 0 )
		{
			throw new SafetyloopException( "Element types are unequal:\n" + arg.getName() + ":\n"
					+ getType() + "\n" + arg.getType() );
		}
		return 0;
	}
}
