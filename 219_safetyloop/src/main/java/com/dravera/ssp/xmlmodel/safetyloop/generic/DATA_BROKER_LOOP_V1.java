/*
 * Compares data-broker configuration in its version 1 form by pairing an ExchangeReader for the
 * binary side with an SspXmlReader for the XML side; the metadata declares version 1.0 and format
 * 1.0. The XML reader is built in configure and reused, while each comparison gets a new binary
 * reader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.ExchangeReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.SspXmlReader;

/**
 * data_broker
 */

@ConfigMetadata(
  id="com.dravera.ssp.xmlmodel.v1.com.databroker",
  versionMajor="1",
  versionMinorMin="0",
  versionMinorMax="0",
  formatMajor="1",
  formatMinorMin="0",
  formatMinorMax="0",
  revision="$Revision: 70424 $",
  headUrl="$HeadURL: https://svn-feature.example/repo/branches/feature/R13_0s_5_sendudp/platform/compiler/src/safetyloop/generic/DATA_BROKER_LOOP.java $",
  author="$Author: jdoe $",
  date="$Date: 2011-01-17 17:38:31 +0100 (Mo, 17 Jan 2011) $"
)
public class DATA_BROKER_LOOP_V1 extends ALoopBase {
	/**
	 * Null until configure runs, so createXmlReader returns null before then.
	 */
	private IXmlReader xmlReader;

	@Override
	public void configure(int endianness, int alignment, int channel, String failsafeStandard) {
		super.configure(endianness, alignment, channel, failsafeStandard);
		// The XML reader is built with the configured channel and replaces any earlier one.
		xmlReader = new SspXmlReader(channel);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		// A new buffer and reader chain is built on each call, so no buffer instance is shared
		// between comparisons.
		BinaryBuffer buffer = new BinaryBuffer();
		TypedValueReader typedValueReader = new TypedValueReader(buffer);
		return new ExchangeReader(typedValueReader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// The same instance is returned for every comparison after configure.
		return xmlReader;
	}

}
