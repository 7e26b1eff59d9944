/*
 * Finds the data broker configuration document among a build's XML documents and passes it, with
 * the shadow device, to the reader that matches the document's version.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.db;

import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;

public class DataBrokerGenerator {

	private static final String DATABROKER_DOC_TYPE = "ssp.platform.sw_domain::sfw.db.config.v1";

	private static final String DATABROKER_VERSION_10 = "1.0";
	
	private static final String DATABROKER_VERSION_01 = "0.1";

	/**
	 * Reads the data broker document from the given XML documents into the
	 * shadow device, using the reader matching the document version.
	 * 
	 * @param XMLdocs
	 * @param shadowDevice
	 */
	public void createDatabroker(ArrayList<SSPDocumentType> XMLdocs,
			PilzDevice shadowDevice) {

		SSPDocumentType databroker = null;
		// The first document whose header type name equals DATABROKER_DOC_TYPE is used; any later
		// match is ignored.
		for (SSPDocumentType doc : XMLdocs) {
			if (doc.getDocumentHeader().getDocumentType().getSSPIDName()
					.equals(DATABROKER_DOC_TYPE)) {
				databroker = doc;
				break;
			}
		}
		String xmlDocumentVersion = databroker.getDocumentHeader()
		.getDocumentVersion();
		// Version strings must match exactly: "1.0" goes to the V10 reader and "0.1" to the V01
		// reader, while anything else, such as "1.1", throws a RuntimeException rather than a
		// SafetyLoopException.
		if (xmlDocumentVersion.equals(DATABROKER_VERSION_10)) {
			
			
		DataBrokerXMLReader_V10 dbReader = new DataBrokerXMLReader_V10();
		dbReader.transformXMLToRuntime(databroker, shadowDevice);
		} else if (xmlDocumentVersion.equals(DATABROKER_VERSION_01)) {	
			DataBrokerXMLReader_V01 dbReader = new DataBrokerXMLReader_V01();
			dbReader.transformXMLToRuntime(databroker, shadowDevice);
		} else {
			throw new RuntimeException("Unexpected XML document version "
					+ xmlDocumentVersion );
		}

	}
}
