package com.dravera.ssp.xmlmodel.safetyloop.xml.document;

/**
 * The information about an xml-document of the SSP stack: its root info, its header and the root info of its content.
 */
public interface XmlDocument {

	/**
	 * @return the name of the used XSD
	 */
	String getDocXSD();

	/**
	 * @return the DocumentRootInfo.IDBlockInfo.IDName
	 */
	String getDocRootInfoBlockIDName();

	/**
	 * @return the DocumentRootInfo.IDBlockInfo.ID
	 */
	String getDocRootInfoBlockID();

	/**
	 * @return the DocumentRootInfo.VersionBlockInfo.Version
	 */
	String getDocRootInfoVersion();

	/**
	 * @return the DocumentHeader.IDBlockInfo.IDName
	 */
	String getDocHeadBlockInfoBlockIDName();

	/**
	 * @return the DocumentHeader.IDBlockInfo.ID
	 */
	String getDocHeadBlockInfoBlockID();

	/**
	 * @return the DocumentHeader.VersionBlockInfo.Version
	 */
	String getDocHeadBlockInfoVersion();

	/**
	 * @return the DocumentHeader.DocTypeID.IDName
	 */
	String getDocHeadDocTypeIDName();

	/**
	 * @return the DocumentHeader.DocTypeID.ID
	 */
	String getDocHeadDocTypeID();

	/**
	 * @return the DocumentHeader.DocName
	 */
	String getDocHeadDocName();

	/**
	 * @return the DocumentHeader.DocVersion
	 */
	String getDocHeadDocVersion();

	/**
	 * @return the DocumentContent.DocumentContentRootInfo.IDBlockInfo.IDName
	 */
	String getDocContDocContRootInfoBlockIDName();

	/**
	 * @return the DocumentContent.DocumentContentRootInfo.IDBlockInfo.ID
	 */
	String getDocContDocContRootInfoBlockID();

	/**
	 * @return the DocumentContent.DocumentContentRootInfo.VersionBlockInfo.Version
	 */
	String getDocContDocContRootInfoVersion();
}
