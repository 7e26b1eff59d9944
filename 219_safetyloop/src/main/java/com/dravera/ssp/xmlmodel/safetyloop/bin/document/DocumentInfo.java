/*
 * Holds one parsed info block of a binary: a size, a document id and a version, all as plain
 * values. The TypedValue constructor unwraps both values to strings straight away.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.document;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;

public class DocumentInfo
{
	private long size;
	private String documentId;
	private String version;

	public DocumentInfo(long size, TypedValue documentId, TypedValue version)
	{
		super();
		this.size = size;
		this.documentId = documentId.getValue();
		this.version = version.getValue();
	}

	/**
	 * readVersionedInfo passes a document type number into the size slot through this constructor.
	 */
	public DocumentInfo(long size, String documentId, String version)
	{
		super();
		this.size = size;
		this.documentId = documentId;
		this.version = version;
	}

	public long getSize()
	{
		return size;
	}

	public String getDocumentId()
	{
		return documentId;
	}

	public String getVersion()
	{
		return version;
	}

}
