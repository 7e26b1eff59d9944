/*
 * Turns a safetynet configuration XML document, given as a file or as a string, into a
 * DataflowBlock for the comparison logic inherited from AbstractDataFlowComparator. configure
 * stores the endianness and alignment. Both load methods parse the XML with JDOM and hand the
 * document to buildDataFlow. buildDataFlow walks a fixed element path and gives the innermost
 * block to an ExternalDataFlowBuilder made from those two settings. configure must run before
 * loading, because the builder reads the stored values when it is created.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.reader.AbstractDataFlowComparator;
import com.dravera.ssp.xmlmodel.safetyloop.reader.ExternalDataFlowBuilder;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Logger;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

@ConfigMetadata(id = "ssp.platform.sw_domain::nm.snet.document.config.v1",
                versionMajor = "1", versionMinorMin = "0", versionMinorMax = "0",
                revision = "$Revision: 53914 $",
                headUrl = "$HeadURL: https://legacy-repo.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
                author = "$Author: jdoe $", date = "$Date: 2009-09-30 10:21:39 +0200 (Mi, 30 Sep 2009) $")
public class DF_NM_SAFETYNET_LOOP_V1 extends AbstractDataFlowComparator {

	/**
	 * Byte order and alignment from configure, read each time buildDataFlow creates an
	 * ExternalDataFlowBuilder; channel and failsafe standard are not kept by this class.
	 */
	private int endianness;
	private int alignment;

	
	/**
	 * Logs under the LoggerConfig class rather than this class, so its output follows the level
	 * set for that logger.
	 */
	private static Logger logger = Logger.getLogger(LoggerConfig.class);
	
	@Override
	public void configure(int endianness, int alignment, int channel, String failsafeStandard) {
		this.endianness = endianness;
		this.alignment = alignment;
	}
	
	@Override
	protected DataflowBlock loadFlowBlockFromFile(File file) throws SafetyloopException {
        // Parse failures and I/O errors are rethrown as a SafetyloopException.
        try {
            SAXBuilder builder = new SAXBuilder();
            // External general and parameter entities are switched off, so the parser does not
            // fetch or expand content from outside the given document.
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
            // The string is read in memory through a StringReader, which is closed once
            // buildDataFlow has produced the block.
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
		// Descends root, DocumentContent, DocumentContentAny, SSP_NM_CONFIG_SNET and
		// SSP_NM_FS_CONFIGURATION by exact child name; JDOM getChild returns the first matching
		// child at each level.
		Element documentElement = document.getRootElement(); // get root element
		Element documentContent = documentElement.getChild("DocumentContent"); // get "DocumentContent" element from the document					
		Element documentContentAny = documentContent.getChild("DocumentContentAny"); // get "DocumentContentAny" element from the document
        Element snetConfig = documentContentAny.getChild("SSP_NM_CONFIG_SNET"); // get "SSP_NM_CONFIG_SNET" element from the document
        Element snetConfiguration = snetConfig.getChild("SSP_NM_FS_CONFIGURATION");
        // When SSP_NM_FS_CONFIGURATION is absent, the document carries no dataflow for this loop:
        // a debug message names the class and null is returned in place of a block.
        if (snetConfiguration != null) {
            // The DATAFLOWBLOCK element under SSP_NM_FS_COM_FRAMEWORK_INTERFACE is what the
            // builder parses, with the endianness and alignment of the latest configure call.
            Element rioGenericConfigurationElement = snetConfiguration.getChild("SSP_NM_FS_COM_FRAMEWORK_INTERFACE").getChild("DATAFLOWBLOCK"); // get "SSP_NM_FS_COM_FRAMEWORK_INTERFACE/DATAFLOWBLOCK"
            return new ExternalDataFlowBuilder(  endianness, alignment ).parse(rioGenericConfigurationElement);
        } else {
            logger.debug("No dataflow object found for " + this.getClass().getName());
            return null;
        }
	}
    
}
