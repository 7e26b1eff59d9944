/*
 * Builds a DataflowBlock from a generic RIO configuration XML document, read from a file or a
 * string, for the comparison logic inherited from AbstractDataFlowComparator. configure keeps only
 * endianness and alignment. Both load methods parse with JDOM and pass the document to
 * buildDataFlow. buildDataFlow descends to RioGenericConfiguration/DataFlow, and a
 * DbDataInterfaceReader made from those two values produces the block. The channel and failsafe
 * standard given to configure have no effect here.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.reader.AbstractDataFlowComparator;
import com.dravera.ssp.xmlmodel.safetyloop.reader.DbDataInterfaceReader;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

@ConfigMetadata(id = "ssp.platform.sw_domain::rio.generic.config.v1",
                versionMajor = "0", versionMinorMin = "4", versionMinorMax = "4",
                revision = "$Revision: 161397 $",
                headUrl = "$HeadURL: https://source-repo.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
                author = "$Author: a.smith $", date = "$Date: 2022-05-16 14:20:19 +0200 (Mo, 16 Mai 2022) $")
public class DF_RIO_GENERIC_LOOP extends AbstractDataFlowComparator {

	/**
	 * Set by configure and read when buildDataFlow creates the DbDataInterfaceReader; both stay 0
	 * if configure was never called.
	 */
	private int endianness;
	private int alignment;
	
	@Override
	public void configure(int endianness, int alignment, int channel, String failsafeStandard) {
		this.endianness = endianness;
		this.alignment = alignment;
	}
	
	@Override
	protected DataflowBlock loadFlowBlockFromFile(File file) throws SafetyloopException {
        // JDOM and I/O failures are rethrown as a SafetyloopException.
        try {
            SAXBuilder builder = new SAXBuilder();
            // Turning off external general and parameter entities keeps the parser from resolving
            // entity references to outside resources.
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
            // The content is wrapped in a StringReader and parsed into a document. It is then
            // turned into a block, and the reader is closed before the block is returned.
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
		// Each step takes the first child with the exact name along root, DocumentContent,
		// DocumentContentAny, RioGenericConfiguration and DataFlow.
		Element documentElement = document.getRootElement(); // get root element
		Element documentContent = documentElement.getChild("DocumentContent"); // get "DocumentContent" element from the document					
		Element documentContentAny = documentContent.getChild("DocumentContentAny"); // get "DocumentContentAny" element from the document					
		Element rioGenericConfigurationElement = documentContentAny.getChild("RioGenericConfiguration"); // get "RioGenericConfiguration"
		Element dataFlowElement = rioGenericConfigurationElement.getChild("DataFlow"); // get "RioGenericConfiguration/DataFlow"
		// A new reader is made per document with the current byte order and alignment. It parses
		// the DataFlow element itself, not its RioGenericConfiguration parent.
		DbDataInterfaceReader dbDataInterfaceReader = new DbDataInterfaceReader( endianness, alignment );
		return dbDataInterfaceReader.parse(dataFlowElement);	
	}  
}
