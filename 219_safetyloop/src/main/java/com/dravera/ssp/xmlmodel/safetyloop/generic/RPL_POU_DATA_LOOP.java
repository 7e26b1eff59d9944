/*
 * Supplies an ALoopBase loop with a ChannelDataSerializer as XML reader and a DataBlockReader as
 * binary reader. configure forwards its arguments, then builds the serializer from
 * addDataListCategory and a fixed second argument of 0. createXmlReader returns that serializer,
 * and createBinReader makes a new reader chain per call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.DataBlockReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser.ChannelDataSerializer;

@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.rpl.pou.data",
                 versionMajor = "0", versionMinorMin = "3", versionMinorMax = "3", formatMajor = "0", formatMinorMin = "3", formatMinorMax = "3",
                 revision = "$Revision: 133162 $",
                 headUrl = "$HeadURL: https://svn.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_POU_DATA_LOOP.java $",
                 author = "$Author: jdoe $",
                 date = "$Date: 2018-09-13 14:20:32 +0200 (Do, 13 Sep 2018) $" )
public class RPL_POU_DATA_LOOP extends ALoopBase
{
	private ChannelDataSerializer xmlReader;

	@Override
	public void configure(int moduleNo, int connType, int addDataListCategory, String moduleName)
	{
		super.configure(moduleNo, connType, addDataListCategory, moduleName);
		// The literal 0 is the only XML-side difference from RPL_POU_DATA_LOOP_V1, which passes 1
		// to the same constructor. With addDataListCategory 5, for example, this creates
		// ChannelDataSerializer(5, 0).
		xmlReader = new ChannelDataSerializer(addDataListCategory, 0);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		BinaryBuffer buffer = new BinaryBuffer();
		TypedValueReader reader = new TypedValueReader(buffer);
		// Not cached, unlike the binary reader in RIO_MBUS2_LOOP.
		return new DataBlockReader(reader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		return xmlReader;
	}

}
