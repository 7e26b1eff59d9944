/*
 * Holds start, end, delay and period as plain long values that all default to 0. No method here
 * relates them or checks their ranges.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.data.block;

public class Timing
{
	private long start;
	private long end;
	private long delay;
	private long period;
	public long getStart()
	{
		return start;
	}
	public void setStart(long start)
	{
		this.start = start;
	}
	public long getEnd()
	{
		return end;
	}
	public void setEnd(long end)
	{
		this.end = end;
	}
	public long getDelay()
	{
		return delay;
	}
	public void setDelay(long delay)
	{
		this.delay = delay;
	}
	public long getPeriod()
	{
		return period;
	}
	public void setPeriod(long period)
	{
		this.period = period;
	}
}
