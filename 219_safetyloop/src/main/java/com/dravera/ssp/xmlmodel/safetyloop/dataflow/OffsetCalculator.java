/*
 * Assigns memory offsets to data elements one after another, aligning each one first. nextOffset
 * is the first free byte: place aligns it, records the element's start in offset, then advances
 * it. Boolean elements share bytes; bitUsage maps an element's declared offset to an eight-slot
 * array of used bits.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.HashMap;
import java.util.Map;

/**
 * MicroController Memory Layout
 */
public class OffsetCalculator
{

	private int wordSize;
	private int nextOffset;
	private int offset;
	private int bitOffset;
	private Map bitUsage;

	public OffsetCalculator( final int wordSize )
	{
		this.wordSize = wordSize;
		this.nextOffset = 0;
		this.offset = 0;
		this.bitOffset = 0;
		this.bitUsage = new HashMap();
	}

	public String getOffsetText()
	{
		return Integer.toString( offset );
	}

	public String getBitOffsetText()
	{
		return Integer.toString( bitOffset );
	}

	public String getNextOffsetText()
	{
		return Integer.toString( nextOffset );
	}

	public void place( final DataElement element ) throws SafetyloopException
	{
		final String type = element.getType();
		if ( !DataType.valueOf( type ).isSupported() )
		{
			throw new SafetyloopException( "unsupported type: " + type );
		}
		final int size = DataType.valueOf( type ).getSize();
		align( size );
		offset = nextOffset;
		boolean[] bits;
		// This local shadows the field: boolean bits are tracked by the offset written in the
		// element, not by the computed one.
		Long offset = Long.parseLong( element.getOffset() );
		if ( DataType.BOOL.name().toLowerCase().compareTo( element.getType().toLowerCase() ) == 0 && offset != Long.MIN_VALUE )
		{
			// The bit offset must lie between 0 and 7, the bounds of the bits array.
			int bitOffset = Integer.parseInt( element.getBitOffset() );
			if ( bitUsage.containsKey( offset ) )
			{
				bits = ( boolean[] ) bitUsage.get( offset );
				if ( bits[bitOffset] )
				{
					throw new SafetyloopException( "bitoffset already in use on offset: "
							+ element.getOffset() + " for bitoffset: " + element.getBitOffset() );
				}
				bits[bitOffset] = true;
			}
			else
			{
				// one byte holds eight boolean bits
				bits = new boolean[] { false, false, false, false, false, false, false, false };
				bitUsage.put( offset, bits );
				// Only the first boolean at a declared offset advances nextOffset, by one byte;
				// later booleans at that offset reuse the byte.
				nextOffset += 1;
				bits[bitOffset] = true;
			}
		}
		else
		{
			nextOffset += size;
		}
	}

	/**
	 * Rounds nextOffset up to a multiple of 8, 4 or 2 for the size and word-size pairs tested
	 * below and leaves other pairs unchanged. Example: with nextOffset 5, size 8 and wordSize 4,
	 * the first test fails, the second matches, and (5 + 3) & ~3 gives 8.
	 */
	private void align( final int size )
	{
		int adjust = nextOffset;
		if ( ( size == 8 && wordSize >= 8 ) || ( size == 8 && wordSize == 8 ) )
		{
			adjust = ( nextOffset + 7 ) & ~7;
		}
		if ( ( size == 4 && wordSize >= 4 ) || ( size == 8 && wordSize == 4 ) )
		{
			adjust = ( nextOffset + 3 ) & ~3;
		}
		if ( ( size == 2 && wordSize >= 2 ) || ( size == 4 && wordSize == 2 )
				|| ( size == 8 && wordSize == 2 ) )
		{
			adjust = ( nextOffset + 1 ) & ~1;
		}
		nextOffset = adjust;
	}
}
