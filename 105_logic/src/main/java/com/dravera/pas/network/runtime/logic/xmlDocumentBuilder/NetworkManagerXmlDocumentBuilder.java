/*
 * Makes the version 0.2 network manager document by building the full document with
 * NetworkManagerXmlDocumentBuilderV1. Its content is then converted through XML and placed into a
 * new document that has the 0.2 header values. If either JAXB step fails, the conversion throws a
 * RuntimeException.
 */
package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.utils.XMLDocumentVersion;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Builds the network manager document of version 0.2, for devices whose firmware reads that version. Its content
 * is the content of version 1.0 without what 0.2 does not know (the FS reconnect configuration and the marks of
 * external PDOs): the 1.0 content is written as XML and read back with the 0.2 model, which leaves those out.
 */
public class NetworkManagerXmlDocumentBuilder {

	/**
	 * Written into the new document's header as its version.
	 */
	public static final String DOCUMENT_VERSION = XMLDocumentVersion.XmlDocumentV02.toString();

	private static final String DOCUMENT_TYPE = XmlDocumentBuilderMessages.NetworkManagerXmlDocumentBuilder_NetworkManagerDocumentType;

	/**
	 * @return the network manager document of the device, version 0.2
	 */
	public SSPDocumentType createNetworkManager(IPasProject project, PilzDevice device) {
		SSPDocumentType documentV1 = new NetworkManagerXmlDocumentBuilderV1().createNetworkManager(project, device);
		// Only the content of the 1.0 document is reused; its header, name and version are
		// discarded and made anew below.
		Object contentV1 = documentV1.getDocumentContent().getDocumentContentAny().getAny();

		SSPDocumentType document = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.header.v1", DOCUMENT_TYPE, //$NON-NLS-1$
				NetworkSSPIDUtils.getNetworkManagerDocumentName(project, device.getSystemEntity(NetworkManagerSystemEntity.class)),
				DOCUMENT_VERSION, "ssp.platform.sw_domain::pst.document.content.v1"); //$NON-NLS-1$
		document.getDocumentContent().getDocumentContentAny().setAny(toVersion02(contentV1));
		return document;
	}

	private static SSPNMCONFIGSNET toVersion02(Object contentV1) {
		try {
			StringWriter xml = new StringWriter();
			// A JAXB context is built for the runtime class of the 1.0 content on every call. The
			// marshalled text is then read with the 0.2 class, and JAXB's unmarshaller skips the
			// elements that class does not map.
			JAXBContext.newInstance(contentV1.getClass()).createMarshaller().marshal(contentV1, xml);
			return (SSPNMCONFIGSNET) JAXBContext.newInstance(SSPNMCONFIGSNET.class).createUnmarshaller()
					.unmarshal(new StringReader(xml.toString()));
		} catch (JAXBException e) {
			// Wrapped as unchecked, so callers of createNetworkManager need not declare
			// JAXBException.
			throw new RuntimeException("The network manager document 0.2 could not be made", e); //$NON-NLS-1$
		}
	}
}
