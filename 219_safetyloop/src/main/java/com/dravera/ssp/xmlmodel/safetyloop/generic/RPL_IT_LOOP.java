/*
 * Supplies an ALoopBase loop with a ChannelConfigParser as XML reader and an InstanceTableBlock as
 * binary reader. configure forwards moduleNo, allowExp, addSspChannelCategory and plId to the base
 * class unchanged, then builds the parser from addSspChannelCategory. createBinReader makes a new
 * block chain on every call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.InstanceTableBlock;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.ChannelConfigParser;

@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.rpl.it",
                 versionMajor = "0", versionMinorMin = "2", versionMinorMax = "2", formatMajor = "0", formatMinorMin = "3", formatMinorMax = "3",
                 revision = "$Revision: 133162 $",
                 headUrl = "$HeadURL: https://svn.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_IT_LOOP.java $",
                 author = "$Author: jdoe $",
                 date = "$Date: 2018-09-13 14:20:32 +0200 (Do, 13 Sep 2018) $" )
public class RPL_IT_LOOP extends ALoopBase
{
	/**
	 * Declared as the IXmlReader interface, so createXmlReader returns it with no conversion; it
	 * holds whichever parser the latest configure made.
	 */
	private IXmlReader xmlReader;

	@Override
	public void configure(int moduleNo, int allowExp, int addSspChannelCategory, String plId)
	{
		super.configure(moduleNo, allowExp, addSspChannelCategory, plId);
		// If configure is called twice, the first parser is discarded.
		xmlReader = new ChannelConfigParser(addSspChannelCategory);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		// No caching: each call gets its own BinaryBuffer and TypedValueReader.
		BinaryBuffer buffer = new BinaryBuffer();
		TypedValueReader reader = new TypedValueReader(buffer);
		return new InstanceTableBlock(reader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		return xmlReader;
	}
}
