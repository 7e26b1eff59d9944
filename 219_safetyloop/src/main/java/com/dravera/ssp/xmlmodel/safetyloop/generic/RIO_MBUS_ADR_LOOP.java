/*
 * Gives an ALoopBase loop an MbusConfigSection as its XML reader and a ModuleConfigValidator as
 * its binary reader. configure forwards its arguments to the base class and builds the section
 * from baseAdr. createXmlReader returns that section, so configure has to run before it for a
 * non-null result.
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

@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.rio.config.mbus.adress",
                 versionMajor = "0", versionMinorMin = "1", versionMinorMax = "1", formatMajor = "0", formatMinorMin = "2", formatMinorMax = "2",
                 revision = "$Revision: 121875 $",
                 headUrl = "$HeadURL: https://svn.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_ADR_LOOP.java $",
                 author = "$Author: jdoe $",
                 date = "$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $" )
public class RIO_MBUS_ADR_LOOP extends ALoopBase
{

	private MbusConfigSection xmlReader;

	@Override
	public void configure(int moduleNo, int connType, int baseAdr, String moduleName)
	{
		super.configure(moduleNo, connType, baseAdr, moduleName);
		// baseAdr goes both to the base class and to the section, so each reconfigure replaces the
		// section with one built for the new address.
		xmlReader = new MbusConfigSection(baseAdr);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		// Each call builds a new BinaryBuffer and TypedValueReader, so successive binary readers
		// share no buffer created here.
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
