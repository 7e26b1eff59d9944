/*
 * Pairs an SspChannel XML reader with a ChannelListBlock binary reader for an ALoopBase loop. The
 * third configure argument, named addListCategory here, is forwarded to the base class and also
 * given to the SspChannel constructor. createXmlReader then returns that SspChannel unchanged.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.ChannelListBlock;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ssp.SspChannel;

@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.rpl.config",
                 versionMajor = "0", versionMinorMin = "1", versionMinorMax = "1", formatMajor = "0", formatMinorMin = "1", formatMinorMax = "1",
                 revision = "$Revision: 112676 $",
                 headUrl = "$HeadURL: https://svn.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_CONFIG_LOOP.java $",
                 author = "$Author: jdoe $",
                 date = "$Date: 2016-05-13 10:28:56 +0200 (Fr, 13 Mai 2016) $"

)
public class RPL_CONFIG_LOOP extends ALoopBase
{
	/**
	 * Set by configure and replaced on each call; null before the first one.
	 */
	private SspChannel xmlReader;

	@Override
	public void configure(int moduleNo, int connType, int addListCategory, String moduleName)
	{
		super.configure(moduleNo, connType, addListCategory, moduleName);
		xmlReader = new SspChannel(addListCategory);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		// The final locals only mark that buffer and reader are not reassigned; each call still
		// returns a new ChannelListBlock over a new buffer.
		final BinaryBuffer buffer = new BinaryBuffer();
		final TypedValueReader reader = new TypedValueReader(buffer);
		return new ChannelListBlock(reader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		return xmlReader;
	}
}
