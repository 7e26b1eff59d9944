/*
 * Gives an ALoopBase loop a ChannelConfigParser for XML and an InstanceTableExtBlock for binary
 * data. configure passes its four arguments to the base class and creates the parser from the
 * third one, addSspChannelCategory. The parser is kept in a field and returned by createXmlReader,
 * while createBinReader builds a fresh InstanceTableExtBlock each time.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.InstanceTableExtBlock;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.ChannelConfigParser;

/**
 * Metadata here uses version and format major 1 with minor ranges fixed at 0, where RPL_IT_LOOP
 * uses major 0.
 */
@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.v1.rpl.it",
                 versionMajor = "1", versionMinorMin = "0", versionMinorMax = "0", formatMajor = "1", formatMinorMin = "0", formatMinorMax = "0",
                 revision = "$Revision: 76067 $",
                 headUrl = "$HeadURL: https://svn-old.example/ssp/src/branches/feature/R18_0b_22_lnsrefact/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_IT_LOOP.java $",
                 author = "$Author: bmiller $",
                 date = "$Date: 2011-09-08 11:47:34 +0200 (Do, 08 Sep 2011) $" )
public class RPL_IT_LOOP_V1 extends ALoopBase
{
	private IXmlReader xmlReader;

	@Override
	public void configure(int moduleNo, int allowExp, int addSspChannelCategory, String plId)
	{
		super.configure(moduleNo, allowExp, addSspChannelCategory, plId);
		xmlReader = new ChannelConfigParser(addSspChannelCategory);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		BinaryBuffer buffer = new BinaryBuffer();
		TypedValueReader reader = new TypedValueReader(buffer);
		// On the reader side, only this block type sets this class apart from RPL_IT_LOOP.
		return new InstanceTableExtBlock(reader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		return xmlReader;
	}
}
