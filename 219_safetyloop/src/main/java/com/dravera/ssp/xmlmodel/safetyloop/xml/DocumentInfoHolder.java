/*
 * Holds the header data of one XML document as plain strings. That data is the XSD name; the ID
 * name, ID and version of the document root info, the document header block info and the content
 * root info; the header's document type ID name and ID; and the document name and version. All
 * fourteen fields start as null and change only through their setters. Each getter returns its
 * field with no check, conversion or default, so any part never set reads back as null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;

/**
 * This class implements the XmlDocument interface to provide the information about
 * an xml-document of the SSP stack.
 *
 */
public class DocumentInfoHolder implements XmlDocument {

	/**
	 * The name of used XSD
	 */
	private String docXSD = null;

	/**
	 * The DocumentRootInfo.IDBlockInfo.IDName
	 */
	private String docRootInfoBlockIDName = null;
	
	/**
	 * The DocumentRootInfo.IDBlockInfo.ID
	 */
	private String docRootInfoBlockID = null;
	
	/**
	 * The DocumentRootInfo.VersionBlockInfo.Version
	 */
	private String docRootInfoVersion = null;
	
	/**
	 * The DocumentHeader.IDBlockInfo.IDName
	 */
	private String docHeadBlockInfoBlockIDName = null;
	
	/**
	 * The DocumentHeader.IDBlockInfo.ID
	 */
	private String docHeadBlockInfoBlockID = null;
	
	/**
	 * The DocumentHeader.VersionBlockInfo.Version
	 */
	private String docHeadBlockInfoVersion = null;
	
	/**
	 *  The DocumentHeader.DocTypeID.IDName
	 */
	private String docHeadDocTypeIDName = null;
	
	/**
	 * The DocumentHeader.DocTypeID.ID
	 */
	private String docHeadDocTypeID = null;
	
	/**
	 * The DocumentHeader.DocName
	 */
	private String docHeadDocName = null;
	
	/**                                
	 * The DocumentHeader.DocVersion
	 */
	private String docHeadDocVersion = null;

	/**
	 * The DocumentContent.DocumentContentRootInfo.IDBlockInfo.IDName
	 */
	private String docContDocContRootInfoBlockIDName = null;
	
	/**
	 * The DocumentContent.DocumentContentRootInfo.IDBlockInfo.ID
	 */
	private String docContDocContRootInfoBlockID = null;
	
	/**
	 * The DocumentContent.DocumentContentRootInfo.VersionBlockInfo.Version
	 */
	private String docContDocContRootInfoVersion = null;

	
	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocXSD()
	 */
	@Override
	public String getDocXSD() {
		// Returns the XSD name as stored; nothing here reads or checks the schema.
		return docXSD;
	}

	/**
	 * @param docXSD
	 */
	public void setDocXSD(final String docXSD) {
		// Stores the reference as given, null included. A later call overwrites it.
		this.docXSD = docXSD;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocRootInfoBlockIDName()
	 */
	@Override
	public String getDocRootInfoBlockIDName() {
		return docRootInfoBlockIDName;
	}

	/**
	 * @param docRootInfoBlockIDName
	 */
	public void setDocRootInfoBlockIDName(final String docRootInfoBlockIDName) {
		// The ID name and the ID are set through separate methods, so nothing keeps the two
		// consistent.
		this.docRootInfoBlockIDName = docRootInfoBlockIDName;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocRootInfoBlockID()
	 */
	@Override
	public String getDocRootInfoBlockID() {
		return docRootInfoBlockID;
	}

	/**
	 * @param docRootInfoBlockID
	 */
	public void setDocRootInfoBlockID(final String docRootInfoBlockID) {
		this.docRootInfoBlockID = docRootInfoBlockID;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocRootInfoVersion()
	 */
	@Override
	public String getDocRootInfoVersion() {
		// The version is kept as a string, so no numeric range or format is enforced. A value such
		// as "1.0" or "abc" comes back unchanged.
		return docRootInfoVersion;
	}

	/**
	 * @param docRootInfoVersion
	 */
	public void setDocRootInfoVersion(final String docRootInfoVersion) {
		this.docRootInfoVersion = docRootInfoVersion;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocHeadBlockInfoBlockIDName()
	 */
	@Override
	public String getDocHeadBlockInfoBlockIDName() {
		return docHeadBlockInfoBlockIDName;
	}

	/**
	 * @param docHeadBlockInfoBlockIDName
	 */
	public void setDocHeadBlockInfoBlockIDName(final String docHeadBlockInfoBlockIDName) {
		// The header block info repeats the root info triple of ID name, ID and version in its own
		// fields. Setting one triple never fills the other.
		this.docHeadBlockInfoBlockIDName = docHeadBlockInfoBlockIDName;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocHeadBlockInfoBlockID()
	 */
	@Override
	public String getDocHeadBlockInfoBlockID() {
		return docHeadBlockInfoBlockID;
	}

	/**
	 * @param docHeadBlockInfoBlockID
	 */
	public void setDocHeadBlockInfoBlockID(final String docHeadBlockInfoBlockID) {
		this.docHeadBlockInfoBlockID = docHeadBlockInfoBlockID;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocHeadBlockInfoVersion()
	 */
	@Override
	public String getDocHeadBlockInfoVersion() {
		return docHeadBlockInfoVersion;
	}

	/**
	 * @param docHeadBlockInfoVersion
	 */
	public void setDocHeadBlockInfoVersion(final String docHeadBlockInfoVersion) {
		// Independent of setDocRootInfoVersion. Giving both the same value is up to the caller.
		this.docHeadBlockInfoVersion = docHeadBlockInfoVersion;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocHeadDocTypeIDName()
	 */
	@Override
	public String getDocHeadDocTypeIDName() {
		return docHeadDocTypeIDName;
	}

	/**
	 * @param docHeadDocTypeIDName
	 */
	public void setDocHeadDocTypeIDName(final String docHeadDocTypeIDName) {
		// The document type ID name and ID form another pair with no link between their setters.
		this.docHeadDocTypeIDName = docHeadDocTypeIDName;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocHeadDocTypeID()
	 */
	@Override
	public String getDocHeadDocTypeID() {
		return docHeadDocTypeID;
	}

	/**
	 * @param docHeadDocTypeID
	 */
	public void setDocHeadDocTypeID(final String docHeadDocTypeID) {
		this.docHeadDocTypeID = docHeadDocTypeID;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocHeadDocName()
	 */
	@Override
	public String getDocHeadDocName() {
		return docHeadDocName;
	}

	/**
	 * @param docHeadDocName
	 */
	public void setDocHeadDocName(final String docHeadDocName) {
		this.docHeadDocName = docHeadDocName;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocHeadDocVersion()
	 */
	@Override
	public String getDocHeadDocVersion() {
		// Differs from getDocHeadBlockInfoVersion: that getter holds the header block info
		// version, and this one the document's own version. Either can be null while the other is
		// set.
		return docHeadDocVersion;
	}

	/**
	 * @param docHeadDocVersion
	 */
	public void setDocHeadDocVersion(final String docHeadDocVersion) {
		this.docHeadDocVersion = docHeadDocVersion;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocContDocContRootInfoBlockIDName()
	 */
	@Override
	public String getDocContDocContRootInfoBlockIDName() {
		return docContDocContRootInfoBlockIDName;
	}

	/**
	 * @param docContDocContRootInfoBlockIDName
	 */
	public void setDocContDocContRootInfoBlockIDName(
			final String docContDocContRootInfoBlockIDName) {
		// The content root info holds the third ID name, ID and version triple, with the same
		// set-as-given behaviour.
		this.docContDocContRootInfoBlockIDName = docContDocContRootInfoBlockIDName;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocContDocContRootInfoBlockID()
	 */
	@Override
	public String getDocContDocContRootInfoBlockID() {
		return docContDocContRootInfoBlockID;
	}

	/**
	 * @param docContDocContRootInfoBlockID
	 */
	public void setDocContDocContRootInfoBlockID(
			final String docContDocContRootInfoBlockID) {
		this.docContDocContRootInfoBlockID = docContDocContRootInfoBlockID;
	}

	/**
	 * @return
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument#getDocContDocContRootInfoVersion()
	 */
	@Override
	public String getDocContDocContRootInfoVersion() {
		// Returns null until setDocContDocContRootInfoVersion has been called.
		return docContDocContRootInfoVersion;
	}

	/**
	 * @param docContDocContRootInfoVersion
	 */
	public void setDocContDocContRootInfoVersion(
			final String docContDocContRootInfoVersion) {
		// Like every setter here, it does no validation. A caller that needs a complete document
		// must check each getter for null itself.
		this.docContDocContRootInfoVersion = docContDocContRootInfoVersion;
	}
	
}
