package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

/**
 * Document: DeviceApplication Create a new NW-Manager Device Application.
 */
public class NwMgrDeviceApplicationXmlDocumentBuilder {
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
	 *  ContentBlock@RootInfoName 
	 */
	private static final String NW_MGR_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME = XmlDocumentBuilderMessages.DeviceApplicationDocumentContentRootInfoName;
	/**
	 *  ContentBlock@Version
	 */
	private static final long NW_MGR_DEV_APP_DOCUMENT_CONTENT_BLOCK_VERSION = 1L;

	/**
	 * Creates a new NW-Manager device application document.
	 * 
	 * @return The new NW-Manager device application document.
	 */
	public SSPDocumentType createNWManagerDeviceApplicationDocument(IPasProject project, ISystemEntity systemEntity) {
		// Same call as the ICC builder except for the last two arguments: this document carries
		// the network manager document name as its reference and gets its SSP ID by content, so
		// the ID follows what the document holds rather than its name. Both names are derived from
		// the same project and system entity. Keep the argument order in step with
		// DocumentUtils.createNewDeviceApplicationDocument, since several neighbouring parameters
		// are plain strings and a swap would still compile.
		return DocumentUtils.createNewDeviceApplicationDocument(NW_MGR_DEV_APP_DOCUMENT_ROOT_INFO_NAME,
				NW_MGR_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO, NW_MGR_DEV_APP_DOCUMENT_TYPE,
				NetworkSSPIDUtils.getDeviceApplicationDocName(project, systemEntity), NW_MGR_DEV_APP_DOCUMENT_VERSION,
				NW_MGR_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME, NW_MGR_DEV_APP_DOCUMENT_CONTENT_BLOCK_VERSION,
				systemEntity, NetworkSSPIDUtils.getNetworkManagerDocumentName(project, systemEntity),
				SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
	}
}
