/*
 * Builds a DataflowBlock from a generic RIO configuration XML document, read from a file or a
 * string, for the comparison logic inherited from AbstractDataFlowComparator. configure keeps
 * endianness, alignment and channel. Both load methods parse with JDOM and pass the document to
 * buildDataFlow. buildDataFlow stops at RioGenericConfiguration and lets a DataFlowIdMapper made
 * from the three settings create the block from that element. The failsafe standard given to
 * configure is not used.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.reader.AbstractDataFlowComparator;
import com.dravera.ssp.xmlmodel.safetyloop.reader.DataFlowIdMapper;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

@ConfigMetadata(id = "ssp.platform.sw_domain::rio.generic.config.v1",
                versionMajor = "1", versionMinorMin = "3", versionMinorMax = "3",
                revision = "$Revision: 67689 $",
                headUrl = "$HeadURL: https://legacy-repo.example/ssp/src/branches/developer/jdoe/r3_safetyloop_rio_gen/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
                author = "$Author: jdoe $", date = "$Date: 2010-09-17 14:39:34 +0200 (Fr, 17 Sep 2010) $")
public class DF_RIO_GENERIC_LOOP_V1 extends AbstractDataFlowComparator {

	/**
	 * Set by configure and handed to the DataFlowIdMapper on each buildDataFlow call; an int field
	 * left unset stays 0.
	 */
	private int endianness;
	private int alignment;
	/**
	 * Stored so buildDataFlow can pass it as the third mapper setting; the unversioned generic
	 * loop does not keep it.
	 */
	private int channel;
	
	@Override
	public void configure(int endianness, int alignment, int channel, String failsafeStandard) {
		this.endianness = endianness;
		this.alignment = alignment;
		this.channel   = channel;
	}
	
	@Override
	protected DataflowBlock loadFlowBlockFromFile(File file) throws SafetyloopException {
        // Parse and I/O errors are rethrown as a SafetyloopException.
        try {
            SAXBuilder builder = new SAXBuilder();
            // External general and parameter entities are disabled, so only the given file's own
            // content is parsed.
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            return buildDataFlow(builder.build(file));
        } catch (JDOMException e) {
            throw new SafetyloopException("Cannot parse dataflow file " + file, e);
        } catch (IOException e) {
            throw new SafetyloopException("Cannot read dataflow file " + file, e);
        }
	}

	@Override
	protected DataflowBlock loadFlowBlockFromContent(String content) throws SafetyloopException {
        try {
            // The string is parsed through an in-memory StringReader, closed after the block has
            // been built.
            StringReader stringReader = new StringReader(content);
            SAXBuilder builder = new SAXBuilder();
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DataflowBlock dataFlow = buildDataFlow(builder.build(stringReader));
            stringReader.close();
            return dataFlow;
        } catch (JDOMException e) {
            throw new SafetyloopException("Cannot parse dataflow content", e);
        } catch (IOException e) {
            throw new SafetyloopException("Cannot read dataflow content", e);
        }
	}
	
	private DataflowBlock buildDataFlow(Document document) throws SafetyloopException {
		// Each getChild takes the first child with that exact name, down to
		// RioGenericConfiguration.
		Element documentElement = document.getRootElement(); // get root element
		Element documentContent = documentElement.getChild("DocumentContent"); // get "DocumentContent" element from the document					
		Element documentContentAny = documentContent.getChild("DocumentContentAny"); // get "DocumentContentAny" element from the document					
		Element rioGenericConfigurationElement = documentContentAny.getChild("RioGenericConfiguration"); // get "RioGenericConfiguration"
		// The mapper receives the whole RioGenericConfiguration element, not a DataFlow child as
		// in DF_RIO_GENERIC_LOOP. The block comes from createFlowBlock rather than a parse call.
		DataFlowIdMapper dataFlowIdMapper = new DataFlowIdMapper( endianness, alignment, channel );
		return dataFlowIdMapper.createFlowBlock( rioGenericConfigurationElement );	
	}
}
