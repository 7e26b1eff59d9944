/*
 * Connects the loop with metadata id com.dravera.ssp.xmlmodel.rpl.vc to a binary reader chain and
 * an XML reader. The metadata limits both version and format to exactly 0.1. configure passes the
 * versions to ALoopBase and then builds a TBlockVarConfigProvider from the XML stack minor, which
 * createXmlReader later returns. Each createBinReader call wires a new buffer, value reader and
 * VarConfigReader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.VarConfigReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.varconfig.TBlockVarConfigProvider;

/**
 * The VC-Loop.
 *
 */
@ConfigMetadata(
		id = "com.dravera.ssp.xmlmodel.rpl.vc",
		versionMajor = "0",
		versionMinorMin = "1",
		versionMinorMax = "1",
		formatMajor = "0",
		formatMinorMin = "1",
		formatMinorMax = "1",
		revision = "$Revision: 76067 $",
		headUrl = "$HeadURL: https://svn1.example/repo/RPL_VC_LOOP.java $",
		author = "$Author: jdoe $",
		date = "$Date: 2011-09-08 11:47:34 +0200 (Do, 08 Sep 2011) $")
public class RPL_VC_LOOP extends ALoopBase {
	
	/**
	 * The xml reader
	 */
	private IXmlReader xmlReader;
	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#configure(int, int, int, java.lang.String)
	 */
	@Override
	public void configure(int binaryStackVersion, int xmlStackMajor, int xmlStackMinor, String loopVersionString) {
		// Passes all four arguments to the base, and only xmlStackMinor feeds the provider.
		super.configure(binaryStackVersion, xmlStackMajor, xmlStackMinor, loopVersionString);
		// A second configure replaces the provider, so the last minor passed wins.
		this.xmlReader = new TBlockVarConfigProvider(xmlStackMinor);
	}
	
	/**
	 * Builds the binary chain anew on every call. No buffer or reader is kept in a field here.
	 */
	@Override
	protected IBinReader createBinReader()  throws SafetyloopException{
		BinaryBuffer dataBuffer = new BinaryBuffer();
		TypedValueReader binDataReader = new TypedValueReader(dataBuffer);
		// The VarConfigReader reads typed values through binDataReader, which wraps dataBuffer.
		IBinReader binFileReader = new VarConfigReader(binDataReader);
		return binFileReader;
	}
	

	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createXmlReader()
	 */
	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// Returns the provider stored by configure, which is null until configure has run.
		return this.xmlReader;
	}
}
