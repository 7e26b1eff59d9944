/*
 * Builds the device application document for a Profinet runtime configuration with one call to
 * DocumentUtils, using a fixed document type and a document version of 1. The header name comes
 * from the configuration's device application. The version is looked up from the parent device's
 * order number and release cycle together with the entity name and this type. The configuration
 * itself, a generic document name and the BY_CONTENT ID algorithm are also passed through.
 */
package com.dravera.pas.profinet.runtime.buildprovider.internal.docs;

import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeConfiguration;
import com.dravera.pas.profinet.runtime.nogen.model.util.DeviceInfoAccessor;
import com.dravera.pas.profinet.runtime.nogen.model.util.ProfinetRTNamingUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

public class ProfinetDeviceApplicationXMLDocumentBuilder {

	/**
	 * Serves both as the document type and as the key for the version lookup.
	 */
	private static final String documentType = "ssp.platform.sw_domain::sfw.dab.config.v1";
	private static final long documentVersion = 1l;

	public SSPDocumentType createProfinetDeviceApplication(final String objectPrefix, final ProfinetRuntimeConfiguration profinetRTConfig) {
		
		DeviceInfoAccessor deviceInfo = new DeviceInfoAccessor(profinetRTConfig.getParentDevice());
		SSPDocumentType newDocument = DocumentUtils.createNewDeviceApplicationDocument(
			"ssp.platform.sw_domain::pst.document.v1",
			"ssp.platform.sw_domain::pst.document.header.v1",
			documentType,
			profinetRTConfig.getDeviceApplication().getDeviceApplicationDocumentName(),
			ProfinetDDFUtils.getDocumentVersion(deviceInfo.getOrderNo(), deviceInfo.getReleaseCycleNumber(), profinetRTConfig.getEntityName(), documentType),
			"ssp.platform.sw_domain::pst.document.content.v1",
			documentVersion,
			profinetRTConfig,
			ProfinetRTNamingUtils.getGenericDocName(objectPrefix, profinetRTConfig),
			SSPIDAlgorithmTypeEnumDC.BY_CONTENT
		);

		return newDocument;

	}
}
