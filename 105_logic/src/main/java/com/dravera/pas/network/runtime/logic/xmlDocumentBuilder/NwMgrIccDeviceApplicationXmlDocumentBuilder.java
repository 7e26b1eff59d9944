package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

/**
 * Document: DeviceApplication Create a new NW-Manager Device Application for
 * the ICC communication.
 */
public class NwMgrIccDeviceApplicationXmlDocumentBuilder {
	/**
	 * RootInfo-Block@Name: Name of the root information block
	 */
	private static final String NW_MGR_DEV_APP_DOCUMENT_ROOT_INFO_NAME = XmlDocumentBuilderMessages.DeviceApplicationDocumentRootInfoName;
	/**
	 * HeaderBlockInfo: Information about the DeviceApplication
	 * DeviceApplicationHeader-Block
	 */
	private static final String NW_MGR_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO = XmlDocumentBuilderMessages.DeviceApplicationHeaderBlockInfo;
	/**
	 * HeaderBlockInfo @DocumentType: DeviceApplication
	 */
	private static final String NW_MGR_DEV_APP_DOCUMENT_TYPE = XmlDocumentBuilderMessages.DeviceApplicationDocumentType;
	/**
	 * HeaderBlockInfo @Version: Version of the DeviceApplication
	 */
	private static final String NW_MGR_DEV_APP_DOCUMENT_VERSION = XmlDocumentBuilderMessages.DeviceApplicationDocumentVersion;
	/**
	 * ContentBlock@RootInfoName
	 */
	private static final String NW_MGR_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME = XmlDocumentBuilderMessages.DeviceApplicationDocumentContentRootInfoName;
	/**
	 * ContentBlock@Version
	 */
	private static final long NW_MGR_DEV_APP_DOCUMENT_ROOT_INFO_BLOCK_VERSION = 1L;

	/**
	 * Creates a new NW-Manager ICC device application document.
	 * 
	 * @return The new NW-Manager ICC device application document.
	 */
	public SSPDocumentType createNWManagerICCDeviceApplicationDocument(IPasProject project,
			ISystemEntity systemEntity) {
		// Unlike the plain NW-Manager builder, this passes an invalid ID instead of a network
		// manager document name and computes the SSP ID by name, so the ID depends on the document
		// name from getDeviceApplicationDocName. The content block version constant is named
		// ROOT_INFO_BLOCK_VERSION here but fills the same parameter slot as the content block
		// version in the other builder.
		return DocumentUtils.createNewDeviceApplicationDocument(NW_MGR_DEV_APP_DOCUMENT_ROOT_INFO_NAME,
				NW_MGR_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO, NW_MGR_DEV_APP_DOCUMENT_TYPE,
				NetworkSSPIDUtils.getDeviceApplicationDocName(project, systemEntity), NW_MGR_DEV_APP_DOCUMENT_VERSION,
				NW_MGR_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME, NW_MGR_DEV_APP_DOCUMENT_ROOT_INFO_BLOCK_VERSION,
				systemEntity, SSPIDutil.getInvalidId(), SSPIDAlgorithmTypeEnumDC.BY_NAME);
	}

}
