/*
 * Provides ALoopBase with the readers for a version 1 configuration document. Binary data goes
 * through a ConfigDocumentReader over a fresh TypedValueReader and BinaryBuffer. XML goes through
 * an SspConfig made for the configured channel. Because that SspConfig is built in configure,
 * configure has to precede createXmlReader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.ConfigDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.sspconfig.SspConfig;

@ConfigMetadata(id = "com.dravera.ssp.xmlmodel.v1.dm.config",
                versionMajor = "1", versionMinorMin = "1", versionMinorMax = "1",
                formatMajor = "1", formatMinorMin = "1", formatMinorMax = "1",
                revision = "$Revision: 70599 $",
                headUrl = "$HeadURL: https://legacy-repo.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DM_CONFIG_LOOP.java $",
                author = "$Author: bjones $", date = "$Date: 2011-01-21 11:03:41 +0100 (Fr, 21 Jan 2011) $")
public class DM_CONFIG_LOOP_V1 extends ALoopBase {
	/**
	 * Set in configure after the base class has stored its settings; stays null until then and is
	 * reused until configure runs again.
	 */
	private IXmlReader xmlReader;

	@Override
	public void configure(int endianness, int alignment, int channel, String failsafeStandard) {
		super.configure(endianness, alignment, channel, failsafeStandard);
		xmlReader = new SspConfig( channel );
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		// A new buffer and typed value reader for every call, so each comparison decodes from an
		// empty state.
		BinaryBuffer binaryBuffer = new BinaryBuffer();
		TypedValueReader typedValueReader = new TypedValueReader(binaryBuffer);
		return new ConfigDocumentReader(typedValueReader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// Hands out the instance from configure instead of creating one, unlike createBinReader.
		return xmlReader;
	}
	
}
