/*
 * Connects the loop with metadata id com.dravera.ssp.xmlmodel.v1.rpl.tct to a binary reader chain
 * and an XML reader. The metadata limits both version and format to exactly 1.1. configure must
 * run first: it passes the versions to ALoopBase and then builds a BlockConfigWriter from the XML
 * stack minor. createXmlReader returns that reader. createBinReader wires a new buffer, value
 * reader and BlockTaskConfigTableReader each time it is called.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.BlockTaskConfigTableReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.blockconfig.BlockConfigWriter;

/**
 * The TCT-Loop.
 *
 */
@ConfigMetadata(
		id = "com.dravera.ssp.xmlmodel.v1.rpl.tct",
		versionMajor = "1",
		versionMinorMin = "1",
		versionMinorMax = "1",
		formatMajor = "1",
		formatMinorMin = "1",
		formatMinorMax = "1",
		revision = "$Revision: 76067 $",
		headUrl = "$HeadURL: https://svn2.example/repo/RPL_TCT_LOOP.java $",
		author = "$Author: jdoe $",
		date = "$Date: 2011-09-08 11:47:34 +0200 (Thu, 08 Sep 2011) $")
public class RPL_TCT_LOOP_V1 extends ALoopBase {

	/**
	 * The xml reader
	 */
	private IXmlReader xmlReader;

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#configure(int, int, int, java.lang.String)
	 */
	@Override
	public void configure(int binaryStackVersion, int xmlStackMajor, int xmlStackMinor, String loopVersionString) {
		// The base gets all four arguments, and only xmlStackMinor is reused for the XML side.
		super.configure(binaryStackVersion, xmlStackMajor, xmlStackMinor, loopVersionString);
		// A repeated configure discards the earlier writer. With minor 1 and then minor 2, only
		// the writer for 2 remains.
		this.xmlReader = new BlockConfigWriter(xmlStackMinor);
	}

	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createBinReader()
	 */
	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		BinaryBuffer dataBuffer = new BinaryBuffer();
		TypedValueReader binDataReader = new TypedValueReader(dataBuffer);
		// Built on a fresh TypedValueReader over a fresh BinaryBuffer, so two calls return readers
		// that share no buffer.
		IBinReader binFileReader = new BlockTaskConfigTableReader(binDataReader);
		return binFileReader;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createXmlReader()
	 */
	@Override
	protected IXmlReader createXmlReader()
		throws SafetyloopException {
		// Returns the writer stored by configure, which is null if configure was never called.
		return this.xmlReader;
	}
	
}
