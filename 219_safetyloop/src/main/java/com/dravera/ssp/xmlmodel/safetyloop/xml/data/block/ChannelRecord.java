/*
 * Holds a channel's fsst and chid attributes, its access id and a list of blocks. getBlocks
 * creates the list on first use, so it never returns null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.data.block;

import java.util.LinkedList;

public class ChannelRecord
{
	private String fsst;
	private String chid;
	private String accessId;
	private LinkedList blocks;
	public String getAccessId()
	{
		return accessId;
	}
	public void setAccessId(String accessId)
	{
		this.accessId = accessId;
	}
	public String getFsst()
	{
		return fsst;
	}
	public void setFsst(String fsst)
	{
		this.fsst = fsst;
	}
	public String getChid()
	{
		return chid;
	}
	public void setChid(String chid)
	{
		this.chid = chid;
	}
	public LinkedList getBlocks()
	{
		if (blocks == null)
		{
			blocks = new LinkedList();
		}
		return blocks;
	}
}
