/*
 * Supplies the two readers that an ALoopBase comparison of a configuration document needs. The
 * binary side is a ConfigDocumentReader fed by a new TypedValueReader over a new BinaryBuffer. The
 * XML side is an SspConfig for the configured channel. configure must run before createXmlReader,
 * since the XML reader is only created there.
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

@ConfigMetadata(id = "com.dravera.ssp.xmlmodel.dm.config",
                versionMajor = "0", versionMinorMin = "1", versionMinorMax = "1",
                formatMajor = "0", formatMinorMin = "1", formatMinorMax = "1",
                revision = "$Revision: 121875 $",
                headUrl = "$HeadURL: https://source-repo.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DM_CONFIG_LOOP.java $",
                author = "$Author: asmith $", date = "$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class DM_CONFIG_LOOP extends ALoopBase {
	/**
	 * Created by configure and returned by every createXmlReader call until configure runs again;
	 * null before the first configure.
	 */
	private IXmlReader xmlReader;

	@Override
	public void configure(int endianness, int alignment, int channel, String failsafeStandard) {
		super.configure(endianness, alignment, channel, failsafeStandard);
		xmlReader = new SspConfig( channel );
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		// Each call builds a new buffer and reader chain, so no binary state carries over from one
		// comparison to the next.
		BinaryBuffer binaryBuffer = new BinaryBuffer();
		TypedValueReader typedValueReader = new TypedValueReader(binaryBuffer);
		return new ConfigDocumentReader(typedValueReader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// Returns the shared instance rather than a new one, so repeated comparisons reuse the
		// reader built for the configured channel.
		return xmlReader;
	}

}
