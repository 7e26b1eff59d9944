/*
 * Holds a code, address, length and label together with three lists. Each list getter creates its
 * list on the first call and then returns that same instance, so callers add to it directly and
 * never see null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.data.block;

import java.util.LinkedList;

public class DataBlock
{
	private int code;
	private long address;
	private long length;
	private String label;
	private LinkedList items;
	private LinkedList refs;
	private LinkedList tags;
	public void setCode(int code)
	{
		this.code = code;
	}
	public int getCode()
	{
		return code;
	}
	public void setAddress(long address)
	{
		this.address = address;
	}
	public long getAddress()
	{
		return address;
	}
	public void setLabel(String label)
	{
		this.label = label;
	}
	public String getLabel()
	{
		return label;
	}
	/**
	 * The lists are raw LinkedLists, so their element type is set only by whatever code adds to
	 * them.
	 */
	public LinkedList getItems()
	{
		if (items == null)
		{
			items = new LinkedList();
		}
		return items;
	}
	public LinkedList getRefs()
	{
		if (refs == null)
		{
			refs = new LinkedList();
		}
		return refs;
	}
	public LinkedList getTags()
	{
		if (tags == null)
		{
			tags = new LinkedList();
		}
		return tags;
	}
	public void setLength(long length)
	{
		this.length = length;
	}
	public long getLength()
	{
		return length;
	}
}
