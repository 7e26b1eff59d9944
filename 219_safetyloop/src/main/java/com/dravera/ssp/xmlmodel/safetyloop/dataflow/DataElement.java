/*
 * Adds the memory-layout fields offset, bit offset and size, stored as text, to an element header,
 * and compares them before the header fields.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public class DataElement extends AbstractElement
{
	private String offset;
	private String bitOffset;
	private String size;

	public String getOffset()
	{
		return offset;
	}

	public void setOffset( String offset )
	{
		this.offset = offset;
	}

	public String getBitOffset()
	{
		return bitOffset;
	}

	public void setBitOffset( String bitOffset )
	{
		this.bitOffset = bitOffset;
	}

	public String getSize()
	{
		return size;
	}

	public void setSize( String size )
	{
		this.size = size;
	}

	/**
	 * Comparison is textual, so "8" and "08" count as different offsets even though they denote
	 * the same number. It returns 0 only after compareHeader also passes; any mismatch throws.
	 */
	protected int compareLayout( DataElement arg ) throws SafetyloopException
	{
		if ( getBitOffset().compareTo( arg.getBitOffset() ) != 0 )
		{
			throw new SafetyloopException( "Bitoffsets are unequal for:\n" + getName() + ":\n"
					+ getBitOffset() + "\n" + arg.getBitOffset() );
		}
		if ( getOffset().compareTo( arg.getOffset() ) != 0 )
		{
			throw new SafetyloopException( "Offsets are unequal for:\n" + getName() + ":\n"
					+ getOffset() + "\n" + arg.getOffset() );
		}
		if ( getSize().compareTo( arg.getSize() ) != 0 )
		{
			throw new SafetyloopException( "Sizes are unequal for:\n" + getName() + ":\n"
					+ getSize() + "\n" + arg.getSize() );
		}
		return super.compareHeader( arg );
	}
}
