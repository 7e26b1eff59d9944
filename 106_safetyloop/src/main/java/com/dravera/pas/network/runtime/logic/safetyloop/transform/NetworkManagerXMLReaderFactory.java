package com.dravera.pas.network.runtime.logic.safetyloop.transform;

import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.utils.XMLDocumentVersion;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

/**
 * The factory to be used to retrieve the right version of
 * INetworkManagerXmlReader.
 *
 */

public class NetworkManagerXMLReaderFactory {

	/**
	 * Create the network manager XML reader matching the document version
	 *
	 * @param sspDocument
	 *            the source xml document to be parsed.
	 * @param consumptions
	 *            the consumptions found in the network managers document
	 * @param snpAggregator
	 *            aggregator of non-connection related settings.
	 *
	 * @return the NetworkManagerXmlReader reader for the xml document
	 */
	public static INetworkManagerXmlReader createNetworkManagerXmlReader(SSPDocumentType sspDocument,
			NetworkManagerXMLConsumptions consumptions, NetworkManagerSNpAggregator snpAggregator) {
		// Readers receive the shared consumptions and aggregator, so all documents read through
		// them add to the same state.
		INetworkManagerXmlReader xmlReader = null;
		String xmlDocumentVersion = sspDocument.getDocumentHeader().getDocumentVersion();

		// Versions must match the enum strings exactly; any other value, including one differing
		// only in case, is rejected.
		if (xmlDocumentVersion.equals(XMLDocumentVersion.XmlDocumentV02.toString())) {
			xmlReader = new NetworkManagerXmlReader(consumptions, snpAggregator);
		} else if (xmlDocumentVersion.equals(XMLDocumentVersion.XmlDocumentV10.toString())) {
			xmlReader = new NetworkManagerXmlReaderV1(consumptions, snpAggregator);
		} else {
			// Unknown versions stop the transform instead of falling back to a default reader.
			throw new RuntimeException("Unexpected XML document version " + xmlDocumentVersion); //$NON-NLS-1$
		}

		return xmlReader;
	}
}
