/*
 * Document model whose only content is a list of entries, created on first access and reused
 * afterwards.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.data.block;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

import java.util.LinkedList;

public class Table extends DocumentModel
{
	private LinkedList entries;
	public LinkedList getEntries()
	{
		if (entries == null)
		{
			entries = new LinkedList();
		}
		return entries;
	}
}
