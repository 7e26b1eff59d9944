/*
 * Gives a NodeLoopBase node its XML and binary readers. configure forwards its four arguments to
 * the base class, creates a new DocumentReader and clears the cached binary reader.
 * createBinReader then builds one ListNodeWithChildren, fed by a TypedValueReader over a fresh
 * BinaryBuffer, and keeps returning that same object until the next configure.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.ListNodeWithChildren;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.document.DocumentReader;

@ConfigMetadata( id = "com.dravera.ssp.xmlmodel.rio.mbus2.config",
                 versionMajor = "0", versionMinorMin = "0", versionMinorMax = "1", formatMajor = "0", formatMinorMin = "0", formatMinorMax = "1",
                 revision = "$Revision: 145491 $",
                 headUrl = "$HeadURL: https://svn.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS2_LOOP.java $",
                 author = "$Author: cjones@build.example $",
                 date = "$Date: 2020-05-20 09:12:37 +0200 (Mi, 20 Mai 2020) $" )

public class RIO_MBUS2_LOOP extends NodeLoopBase
{
	private DocumentReader xmlReader;
	/**
	 * Cached binary reader; it is null until createBinReader first runs after a configure call.
	 */
	private ListNodeWithChildren binReader;

	@Override
	public void configure(int position, int targetNo, int order, String label) {
		super.configure(position, targetNo, order, label);
		xmlReader = new DocumentReader();
		// Clearing the cache makes the next createBinReader build a new reader. For example, two
		// calls after one configure share one object, and a third call after reconfiguring gets a
		// new one.
		binReader = null;
	}

	
	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		if (binReader == null) {
			BinaryBuffer buffer = new BinaryBuffer();
			TypedValueReader typedReader = new TypedValueReader(buffer);
			// Create the binary reader for this node!
			this.binReader = new ListNodeWithChildren(typedReader);
		} 
		return binReader;
	}

	@Override
	protected IXmlReader createXmlReader() {
		return xmlReader;
	}
	
}
