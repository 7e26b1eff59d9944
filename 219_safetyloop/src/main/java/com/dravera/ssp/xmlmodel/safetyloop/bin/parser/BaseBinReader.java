/*
 * Fixes the read sequence for binary readers: read parses the header through HeaderReader.parse,
 * then runs the subclass's readContent from where the header ended, and returns the reader's
 * result list. Any failure from either step is rethrown as one SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;

import java.util.List;

public abstract class BaseBinReader extends HeaderReader implements IBinReader
{

	public BaseBinReader(IReader reader) throws SafetyloopException
	{
		super(reader);
	}

	@Override
	public List read(byte[] binaryContent) throws SafetyloopException
	{
		try
		{
			parse(binaryContent);

			readContent();
		}
		catch (Exception e)
		{
			throw new SafetyloopException("Cant' read binary content: " + e.getMessage(), e);
		}

		// parse cleared this list through init, so it holds only what this call added.
		return reader.getResultInfo().getList();
	}

	@Override
	public IHeaderInfo getHeaderInfo2()
	{
		// The reader keeps the parsed header fields itself, so it serves as the header info.
		return this;
	}

	public abstract void readContent() throws SafetyloopException;

}
