/*
 * Compares a data interface description by leaving all parsing to other classes. configure keeps
 * all four settings, and each load method builds a fresh SspFileParser from them. parseXml reads a
 * dataflow string with a DataflowParser. Unlike the JDOM-based loops in this package, no XML
 * navigation happens here.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.reader.AbstractDataFlowComparator;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowParser;
import com.dravera.ssp.xmlmodel.safetyloop.handler.SspFileParser;

import java.io.File;

@ConfigMetadata(id = "ssp.platform.sw_domain::rpl.di.61131.v1",
                versionMajor = "0", versionMinorMin = "1", versionMinorMax = "2",
                revision = "$Revision: 53914 $",
                headUrl = "$HeadURL: https://legacy-repo.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
                author = "$Author: jdoe $", date = "$Date: 2009-09-30 10:21:39 +0200 (Mi, 30 Sep 2009) $")
public class DF_RPL_DATAINTERFACE_LOOP extends AbstractDataFlowComparator {

	private int endianness;
	private int alignment;
	private int channel;
	/**
	 * Kept for SspFileParser; the other dataflow loops in this package do not store it.
	 */
	private String failsafeStandard;
	
	@Override
	public void configure(int endianness, int alignment, int channel, String failsafeStandard) {
		this.endianness = endianness;
		this.alignment = alignment;
		this.channel = channel;
		this.failsafeStandard = failsafeStandard;
	}
	
	@Override
	protected DataflowBlock parseXml(String xmlContent) throws SafetyloopException {
		// A new DataflowParser gets none of the stored settings, so configure does not influence
		// this path.
		return new DataflowParser().readDataflow(xmlContent);
	}
	
	@Override
	protected DataflowBlock loadFlowBlockFromFile(File file) throws SafetyloopException {
		// A fresh parser per call means values from a later configure apply to the next load.
		return new SspFileParser(endianness, alignment, channel, failsafeStandard).parseFile( file );
	}

	@Override
	protected DataflowBlock loadFlowBlockFromContent(String content) throws SafetyloopException {
		return new SspFileParser(endianness, alignment, channel, failsafeStandard).parseString( content );
	}
}
