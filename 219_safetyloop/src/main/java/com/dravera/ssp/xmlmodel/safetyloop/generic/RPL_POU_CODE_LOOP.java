/*
 * Provides an ALoopBase loop with a PouCodeTable as XML reader and a CodeTableBlock as binary
 * reader. configure hands its arguments to the base class and builds the table from
 * pouCodeCategory. createXmlReader returns the table from the most recent configure, and
 * createBinReader builds a new block, typed reader and buffer on every call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.CodeTableBlock;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.poucode.PouCodeTable;

@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.rpl.pou.code",
                 versionMajor = "0", versionMinorMin = "1", versionMinorMax = "1", formatMajor = "0", formatMinorMin = "1", formatMinorMax = "1",
                 revision = "$Revision: 102306 $",
                 headUrl = "$HeadURL: https://svn.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_POU_CODE_LOOP.java $",
                 author = "$Author: jdoe $",
                 date = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $" )
public class RPL_POU_CODE_LOOP extends ALoopBase
{

	/**
	 * Null until configure runs, so configure must precede createXmlReader.
	 */
	private PouCodeTable xmlReader;

	@Override
	public void configure(int moduleNo, int connType, int pouCodeCategory, String moduleName)
	{
		super.configure(moduleNo, connType, pouCodeCategory, moduleName);
		// pouCodeCategory is used twice: once by the base class above and once by the table.
		xmlReader = new PouCodeTable(pouCodeCategory);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		BinaryBuffer buffer = new BinaryBuffer();
		TypedValueReader reader = new TypedValueReader(buffer);
		return new CodeTableBlock(reader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		return xmlReader;
	}

}
