/*
 * Orders TimingLimits entries by ascending timeoutMicros, the value BlockIndexHandler parses from
 * a descriptor's index attribute. ChannelDataSerializer uses it to sort each block's entries when
 * its sort mode is 1.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model.TimingLimits;

import java.util.Comparator;

public class OffsetComparator implements Comparator 
{
	final ChannelDataSerializer owner;
	public OffsetComparator(ChannelDataSerializer owner)
	{
		this.owner = owner;
	}
	public int compareByOffset(TimingLimits t1, TimingLimits t2)
	{
		return Long.valueOf(t1.getTimeoutMicros()).compareTo(t2.getTimeoutMicros());
	}
	@Override
	public int compare(Object o1, Object o2) 
	{
		return compareByOffset((TimingLimits)o1, (TimingLimits)o2);
	}
}
