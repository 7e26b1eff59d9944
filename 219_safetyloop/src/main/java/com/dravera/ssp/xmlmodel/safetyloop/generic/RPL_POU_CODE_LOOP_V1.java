/*
 * Gives an ALoopBase loop a PouCodeStatsTable for its XML side and a CodeBlockReader for its
 * binary side. The table is created from pouCodeCategory in configure after the base class has
 * received all four arguments, and createXmlReader returns it. createBinReader returns a new
 * CodeBlockReader over a new TypedValueReader and BinaryBuffer on each call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.CodeBlockReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.poucode.PouCodeStatsTable;

@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.v1.rpl.pou.code",
                 versionMajor = "1", versionMinorMin = "2", versionMinorMax = "2", formatMajor = "1", formatMinorMin = "2", formatMinorMax = "2",
                 revision = "$Revision: 70424 $",headUrl = "$HeadURL: https://svn-old.example/ssp/src/branches/feature/R8_0d_147_npochangest/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_POU_CODE_LOOP.java $",
                 author = "$Author: bmiller $",
                 date = "$Date: 2011-01-17 17:38:31 +0100 (Mon, 17 Jan 2011) $" )
public class RPL_POU_CODE_LOOP_V1 extends ALoopBase
{

	/**
	 * Null until the first configure.
	 */
	private PouCodeStatsTable xmlReader;

	@Override
	public void configure(int moduleNo, int connType, int pouCodeCategory, String moduleName)
	{
		super.configure(moduleNo, connType, pouCodeCategory, moduleName);
		// Each configure replaces the table, so a reconfigured loop returns a table built from the
		// new category.
		xmlReader = new PouCodeStatsTable(pouCodeCategory);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		BinaryBuffer buffer = new BinaryBuffer();
		TypedValueReader reader = new TypedValueReader(buffer);
		// Returned uncached; callers get a distinct reader per call.
		return new CodeBlockReader(reader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		return xmlReader;
	}

}
