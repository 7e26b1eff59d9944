/*
 * Pairs an MbusConfigSection, built from the base address at configure time, with a
 * ModuleConfigValidator for an ALoopBase loop. The section lives in a field and is replaced on
 * every configure, while createBinReader makes a new validator each time it is called.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.ModuleConfigValidator;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus.address.MbusConfigSection;

/**
 * Class metadata: an identifier plus version and format major numbers with minor min and max
 * bounds, all written as strings. Here each minor range holds a single value.
 */
@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress",
                 versionMajor = "0", versionMinorMin = "2", versionMinorMax = "2", formatMajor = "1", formatMinorMin = "1", formatMinorMax = "1",
                 revision = "$Revision: 62550 $",
                 headUrl = "$HeadURL: https://svn-old.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_ADR_LOOP.java $",
                 author = "$Author: asmith $",
                 date = "$Date: 2010-04-21 10:54:29 +0200 (Mi, 21 Apr 2010) $" )
public class RIO_MBUS_ADR_LOOP_V1 extends ALoopBase
{

	private MbusConfigSection xmlReader;

	@Override
	public void configure(int moduleNo, int connType, int baseAdr, String moduleName)
	{
		super.configure(moduleNo, connType, baseAdr, moduleName);
		// The section receives the same baseAdr that was just passed to the base class.
		xmlReader = new MbusConfigSection(baseAdr);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		BinaryBuffer buffer = new BinaryBuffer();
		TypedValueReader reader = new TypedValueReader(buffer);
		return new ModuleConfigValidator(reader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		return xmlReader;
	}
}
