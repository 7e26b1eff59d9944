/*
 * Gives an ALoopBase loop a ChannelDataSerializer for XML and an ExtendedDataBlockReader for
 * binary data. configure first passes its four arguments to the base class and then creates the
 * serializer from addDataListCategory with a second argument of 1. createXmlReader returns it, and
 * createBinReader builds a new reader over a fresh buffer each call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.ExtendedDataBlockReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser.ChannelDataSerializer;

@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.v1.rpl.pou.data",
                 versionMajor = "1", versionMinorMin = "0", versionMinorMax = "0", formatMajor = "1", formatMinorMin = "0", formatMinorMax = "0",
                 revision = "$Revision: 102306 $",
                 headUrl = "$HeadURL: https://svn-old.example/ssp/src/branches/feature/R18_0b_22_lnsrefact/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_POU_DATA_LOOP.java $",
                 author = "$Author: jdoe $",
                 date = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $" )
public class RPL_POU_DATA_LOOP_V1 extends ALoopBase
{
	/**
	 * Replaced on every configure; null before the first.
	 */
	private ChannelDataSerializer xmlReader;

	@Override
	public void configure(int moduleNo, int connType, int addDataListCategory, String moduleName)
	{
		super.configure(moduleNo, connType, addDataListCategory, moduleName);
		// Passes 1 where RPL_POU_DATA_LOOP passes 0, so addDataListCategory 5 yields
		// ChannelDataSerializer(5, 1).
		xmlReader = new ChannelDataSerializer(addDataListCategory, 1);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		BinaryBuffer buffer = new BinaryBuffer();
		TypedValueReader reader = new TypedValueReader(buffer);
		// This block type and the 1 above are what set this class's readers apart from
		// RPL_POU_DATA_LOOP.
		return new ExtendedDataBlockReader(reader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		return xmlReader;
	}

}
