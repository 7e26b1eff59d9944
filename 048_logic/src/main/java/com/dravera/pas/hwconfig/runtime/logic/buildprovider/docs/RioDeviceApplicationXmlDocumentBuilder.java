/*
 * createSSPDocumentType takes the document name from the entity's device application when
 * HardwareRuntimeBuilder attached one, and otherwise derives it from the system name. It then has
 * DocumentUtils create the document, pointing to the generic configuration's id, which is computed
 * by content.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

/**
 * The device application document (sfw.dab.config) of the module bus entity, which points to its
 * generic runtime configuration.
 */
public class RioDeviceApplicationXmlDocumentBuilder {

	/** The version of the document's root block. */
	private static final long ROOT_VERSION = 1L;

	public SSPDocumentType createSSPDocumentType(String documentType, IOSystemEntity ioSystemEntity, String systemName,
			String documentVersion) {
		// Deriving the name here when no device application exists lets the document be built even
		// when the project has none for the entity.
		String documentName = ioSystemEntity.getDeviceApplication() != null
				? ioSystemEntity.getDeviceApplication().getDeviceApplicationDocumentName()
				: HwconfigRuntimeNamingUtil.getDeviceApplicationDocName(systemName, ioSystemEntity);
		return DocumentUtils.createNewDeviceApplicationDocument(DocumentUtils.DOCUMENT_ROOT_INFO_NAME,
				DocumentUtils.DOCUMENT_HEADER_BLOCK_INFO, documentType, documentName, documentVersion,
				DocumentUtils.DOCUMENT_CONTENT_ROOT_INFO_NAME, ROOT_VERSION, ioSystemEntity,
				HwconfigRuntimeNamingUtil.getRioGenericConfigDocNameID(systemName, ioSystemEntity),
				SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
	}
}
