/*
 * Builds the module bus diagnostics document, which is a frame named from the system, the entity
 * and the document type's kind (for example "diag"), holding one content object marked standard
 * and nothing else.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.diag.RIOMBUSDIAGNOSTICSCONTENT;

/**
 * The module bus's diagnostics configuration (rio.mbus.diag.config). The hardware configuration
 * gives no module error codes of its own to map, so the module bus keeps its own mapping: the
 * error code mapping list is empty.
 */
public class RioDiagnosticsDocumentBuilder {

	public SSPDocumentType createSSPDocumentType(String documentType, IOSystemEntity ioSystemEntity, String systemName,
			String documentVersion) {
		// The name ends in the kind taken from the document type, as in the translation list of
		// the generic configuration, so that entry's external id names this document.
		SSPDocumentType document = RioDocumentValues.createDocument(documentType,
				HwconfigRuntimeNamingUtil.getMbusDocName(systemName, ioSystemEntity, RioDocumentValues.kind(documentType)),
				documentVersion);
		RIOMBUSDIAGNOSTICSCONTENT content = new RIOMBUSDIAGNOSTICSCONTENT();
		content.setFsst(DocumentUtils.ST);
		document.getDocumentContent().getDocumentContentAny().setAny(content);
		return document;
	}
}
