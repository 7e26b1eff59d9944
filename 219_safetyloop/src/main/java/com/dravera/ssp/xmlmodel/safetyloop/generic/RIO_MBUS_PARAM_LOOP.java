/*
 * Gives an ALoopBase loop an MbusParamXmlReader for the XML side and a ModuleConfigBlock for the
 * binary side. configure forwards its arguments and then makes a new, argument-free
 * MbusParamXmlReader. createXmlReader returns it, so the loop must be configured before that call
 * yields a reader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.ModuleConfigBlock;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.MbusParamXmlReader;

/**
 * Metadata strings: the format minor range spans two values (1 to 2), while the version minor
 * range is the single value 1.
 */
@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.rio.config.mbus.parameter",
                 versionMajor = "0", versionMinorMin = "1", versionMinorMax = "1", formatMajor = "0", formatMinorMin = "1", formatMinorMax = "2",
                 revision = "$Revision: 121875 $",
                 headUrl = "$HeadURL: https://svn.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_PARAM_LOOP.java $",
                 author = "$Author: jdoe $",
                 date = "$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $" )
public class RIO_MBUS_PARAM_LOOP extends ALoopBase
{

	private MbusParamXmlReader xmlReader;

	@Override
	public void configure(int moduleNo, int connType, int baseAdr, String moduleName)
	{
		super.configure(moduleNo, connType, baseAdr, moduleName);
		xmlReader = new MbusParamXmlReader();
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		// Builds the chain of buffer, typed reader and block anew on each call; the block is not
		// cached.
		BinaryBuffer buffer = new BinaryBuffer();
		TypedValueReader reader = new TypedValueReader(buffer);
		return new ModuleConfigBlock(reader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		return xmlReader;
	}

}
