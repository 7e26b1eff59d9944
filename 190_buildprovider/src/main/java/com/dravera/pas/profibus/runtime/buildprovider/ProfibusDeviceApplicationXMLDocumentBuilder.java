/*
 * Builds the device application document for a Profibus runtime configuration.
 * createProfibusDevAppl takes its fixed strings from XmlDocumentBuilderMessages and its two names
 * from ProfibusDomainLogic, then hands them to DocumentUtils.createNewDeviceApplicationDocument.
 */
package com.dravera.pas.profibus.runtime.buildprovider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

public class ProfibusDeviceApplicationXMLDocumentBuilder {
	/** The documentRootInfoName. */
	private static final String documentRootInfoName = XmlDocumentBuilderMessages.DeviceApplicationDocumentRootInfoName;

	/** The headerBlockInfo. */
	private static final String headerBlockInfo = XmlDocumentBuilderMessages.DeviceApplicationHeaderBlockInfo;

	/** The documentType. */
	private static final String documentType = XmlDocumentBuilderMessages.DeviceApplicationDocumentType;

	/** The documentVersion. */
	private static final String documentVersion = XmlDocumentBuilderMessages.DeviceApplicationDocumentVersion;
	/** The documentContentRootInfoName. */
	private static final String documentContentRootInfoName = XmlDocumentBuilderMessages.DeviceApplicationDocumentContentRootInfoName;

	/** The default version number. */
	private static final long defaultVersionNumber = 1;

	public ProfibusDeviceApplicationXMLDocumentBuilder() {
	}

	public SSPDocumentType createProfibusDevAppl(IPasProject project, ProfibusRuntimeConfiguration rtc) {
		// Two names are derived from the same project and configuration: one for the device
		// application document and a generic document name. BY_CONTENT selects content-based
		// identification for the new document.
		SSPDocumentType doc = DocumentUtils.createNewDeviceApplicationDocument(
				documentRootInfoName, headerBlockInfo, documentType,
				ProfibusDomainLogic.getDeviceApplicationDocName(project, rtc), documentVersion,
				documentContentRootInfoName, defaultVersionNumber,
				rtc, ProfibusDomainLogic.getGenericDocName(project,rtc),
				SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		return doc;
	}

}
