/*
 * Loads a dataflow block from an XML file or string for the dataflow comparator. Both loaders
 * parse with a builder that fetches no external entities or DTDs. parseDocument then walks a fixed
 * element path to the dataflow root and hands it to PlainDataFlowBuilder, together with the
 * endianness and alignment stored by configure, so configure must run before any load. If the
 * configuration element is absent, the result is null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.reader.AbstractDataFlowComparator;
import com.dravera.ssp.xmlmodel.safetyloop.reader.PlainDataFlowBuilder;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Logger;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

	@ConfigMetadata(
			id = "ssp.platform.sw_domain::nm.snet.document.config.v1",
			versionMajor = "0",
			versionMinorMin = "2",
			versionMinorMax = "2",
			revision = "$Revision: 53914 $",
			headUrl = "$HeadURL: https://svn-trunk.example/repo/trunk/platform/compiler/src/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
			author = "$Author: asmith $",
			date = "$Date: 2009-09-30 10:21:39 +0200 (Mi, 30 Sep 2009) $"
	)
	public class DF_NM_SAFETYNET_LOOP extends AbstractDataFlowComparator {
		/**
		 * Only these two settings are kept; configure ignores channel and failsafeStandard.
		 */
		private int endianness;
		private int alignment;
		private static Logger logger = Logger.getLogger(LoggerConfig.class);

		public DF_NM_SAFETYNET_LOOP() {
		}

		@Override
		public void configure(int endianness, int alignment, int channel, String failsafeStandard) {
			this.endianness = endianness;
			this.alignment = alignment;
		}

		// builder that resolves no external entities or DTDs
		private static SAXBuilder createSafeBuilder() {
			SAXBuilder builder = new SAXBuilder();
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return builder;
		}

		@Override
		protected DataflowBlock loadFlowBlockFromFile(File file) throws SafetyloopException {
			// Each load builds its own parser, so calls share no builder state.
			SAXBuilder builder = createSafeBuilder();
			DataflowBlock dataflowBlock = null;
			Document doc = null;
			try {
				// A parse or I/O error is rethrown as a SafetyloopException.
				doc = builder.build(file);
				dataflowBlock = parseDocument(doc);
			} catch (JDOMException e) {
				throw new SafetyloopException("Cannot parse dataflow file " + file, e);
			} catch (IOException e) {
				throw new SafetyloopException("Cannot read dataflow file " + file, e);
			}
			return dataflowBlock;
		}

		@Override
		protected DataflowBlock loadFlowBlockFromContent(String content) throws SafetyloopException {
			SAXBuilder builder = createSafeBuilder();
			Document doc;
			DataflowBlock dataflowBlock = null;
			try {
				StringReader stringReader = new StringReader(content);
				doc = builder.build(stringReader);
				dataflowBlock = parseDocument(doc);
				stringReader.close();
			} catch (JDOMException e) {
				throw new SafetyloopException("Cannot parse dataflow content", e);
			} catch (IOException e) {
				throw new SafetyloopException("Cannot read dataflow content", e);
			}
			return dataflowBlock;
		}


		/**
		 * Both loaders go through this method, so file and string input follow one path.
		 */
		private DataflowBlock parseDocument(Document doc) throws SafetyloopException {

			// getChild returns null for a missing element, so a missing DocumentContent,
			// DocumentContentAny or SSP_NM_CONFIG_SNET ends in NullPointerException; only the last
			// step, SSP_NM_FS_CONFIGURATION, may be absent.
			Element configurationNode = doc.getRootElement()
					.getChild("DocumentContent")
					.getChild("DocumentContentAny")
					.getChild("SSP_NM_CONFIG_SNET")
					.getChild("SSP_NM_FS_CONFIGURATION");

			DataflowBlock dfb = null;
			if (configurationNode!=null) {

				Element comFrameWorkNode = configurationNode.getChild("SSP_NM_FS_COM_FRAMEWORK_INTERFACE");

				// Inside the configuration the interface element is required; without it the next
				// getChild throws NullPointerException, and a missing DATAFLOWBLOCK passes null to
				// the builder.
				Element dfRoot = comFrameWorkNode.getChild("DATAFLOWBLOCK");

				// load dataflow
				PlainDataFlowBuilder dfbuilder = new PlainDataFlowBuilder(endianness, alignment);
				dfb = dfbuilder.parse(dfRoot);
			} else {
				// A document without the configuration element yields a null block, which is
				// logged only at debug level.
				logger.debug("No dataflow object found for " + getClass().getName());
			}
			return dfb;
		}


	}
