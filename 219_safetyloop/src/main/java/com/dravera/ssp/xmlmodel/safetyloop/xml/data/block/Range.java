/*
 * Holds a labelled start, stride and end as plain values; the setters store what they are given,
 * and nothing here checks how the three relate.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.data.block;

public class Range
{
	private long start;
	private long stride;
	private long end;
	private String label;
	public long getStart()
	{
		return start;
	}
	public void setStart(long start)
	{
		this.start = start;
	}
	public long getStride()
	{
		return stride;
	}
	public void setStride(long stride)
	{
		this.stride = stride;
	}
	public long getEnd()
	{
		return end;
	}
	public void setEnd(long end)
	{
		this.end = end;
	}
	public String getLabel()
	{
		return label;
	}
	public void setLabel(String label)
	{
		this.label = label;
	}
}
