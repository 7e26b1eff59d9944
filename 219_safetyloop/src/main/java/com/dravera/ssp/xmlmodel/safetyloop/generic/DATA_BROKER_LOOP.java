/*
 * Compares data-broker configuration by pairing a BinaryReader for the binary side with an
 * XmlReaderV0 for the XML side; the metadata declares version 0.1 and formats 0.1 to 0.2. The XML
 * reader is built in configure and reused, while each comparison gets a new binary reader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.BinaryReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.XmlReaderV0;

/**
 * data_broker
 */

@ConfigMetadata(
  id="com.dravera.ssp.xmlmodel.com.databroker",
  versionMajor="0",
  versionMinorMin="1",
  versionMinorMax="1",
  formatMajor="0",
  formatMinorMin="1",
  formatMinorMax="2",
  revision="$Revision: 70424 $",
  headUrl="$HeadURL: https://svn-release.example/repo/branches/release/R24_0s/platform/compiler/src/safetyloop/generic/DATA_BROKER_LOOP.java $",
  author="$Author: jdoe $",
  date="$Date: 2011-01-17 17:38:31 +0100 (Mo, 17 Jan 2011) $"
)
public class DATA_BROKER_LOOP extends ALoopBase {
	/**
	 * Null until configure runs, so createXmlReader returns null before then.
	 */
	private IXmlReader xmlReader;

	@Override
	public void configure(int endianness, int alignment, int channel, String failsafeStandard) {
		super.configure(endianness, alignment, channel, failsafeStandard);
		// The XML reader is built with the configured channel and replaces any earlier one.
		xmlReader = new XmlReaderV0(channel);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		// A new buffer and reader chain is built on each call, so no buffer instance is shared
		// between comparisons.
		BinaryBuffer buffer = new BinaryBuffer();
		TypedValueReader typedValueReader = new TypedValueReader(buffer);
		return new BinaryReader(typedValueReader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// The same instance is returned for every comparison after configure.
		return xmlReader;
	}

}
