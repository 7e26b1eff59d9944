/*
 * Supplies an ALoopBase loop with an FsConfigSection as XML reader and an FsDefaultsValidator as
 * binary reader. configure passes every argument on to the base class and then creates the section
 * without any of them. createXmlReader hands back that section, and createBinReader builds a new
 * validator chain per call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.FsDefaultsValidator;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus.fs.FsConfigSection;

@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.rio.config.mbus.fs",
                 versionMajor = "0", versionMinorMin = "1", versionMinorMax = "1", formatMajor = "0", formatMinorMin = "2", formatMinorMax = "2",
                 revision = "$Revision: 121875 $",
                 headUrl = "$HeadURL: https://svn.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_FS_LOOP.java $",
                 author = "$Author: jdoe $",
                 date = "$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $" )
public class RIO_MBUS_FS_LOOP extends ALoopBase
{

	private FsConfigSection xmlReader;

	@Override
	public void configure(int moduleNo, int connType, int baseAdr, String moduleName)
	{
		super.configure(moduleNo, connType, baseAdr, moduleName);
		// The section takes no arguments, so baseAdr only reaches the base class; a new section is
		// still made on every configure.
		xmlReader = new FsConfigSection();
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		// A fresh buffer per call means no two returned validators share a buffer made here.
		BinaryBuffer buffer = new BinaryBuffer();
		TypedValueReader reader = new TypedValueReader(buffer);
		return new FsDefaultsValidator(reader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		return xmlReader;
	}
}
