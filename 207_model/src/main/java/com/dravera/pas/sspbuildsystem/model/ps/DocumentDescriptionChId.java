package com.dravera.pas.sspbuildsystem.model.ps;

import com.dravera.pas.sspbuildsystem.model.Fsst;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DocumentDescriptionChId</b></em>'.
 * The channel id of a binary document: channel, fail-safe or standard, and the MD5 of its SSP id.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescriptionChId()
 * @model
 * @generated
 */
public interface DocumentDescriptionChId extends EObject {
	/**
	 * Returns the value of the '<em><b>ChannelId</b></em>' attribute.
	 * The channel, 1 for channel A.
	 * @see #setChannelId(int)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescriptionChId_ChannelId()
	 * @generated
	 */
	int getChannelId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getChannelId <em>ChannelId</em>}' attribute.
	 * @see #getChannelId()
	 * @generated
	 */
	void setChannelId(int value);

	/**
	 * Returns the value of the '<em><b>Fsst</b></em>' attribute.
	 * Whether the binary is fail-safe or standard.
	 * @see #setFsst(Fsst)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescriptionChId_Fsst()
	 * @generated
	 */
	Fsst getFsst();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getFsst <em>Fsst</em>}' attribute.
	 * @see #getFsst()
	 * @generated
	 */
	void setFsst(Fsst value);

	/**
	 * Returns the value of the '<em><b>SppIdMd5</b></em>' attribute.
	 * The MD5 of the SSP id; the binary file is named by its hex form.
	 * @see #setSppIdMd5(byte[])
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescriptionChId_SppIdMd5()
	 * @generated
	 */
	byte[] getSppIdMd5();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getSppIdMd5 <em>SppIdMd5</em>}' attribute.
	 * @see #getSppIdMd5()
	 * @generated
	 */
	void setSppIdMd5(byte[] value);

	/**
	 * Returns the value of the '<em><b>ProjectServerReferenceAlgorithm</b></em>' attribute.
	 * The algorithm the project server references the document by.
	 * @see #setProjectServerReferenceAlgorithm(Object)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescriptionChId_ProjectServerReferenceAlgorithm()
	 * @generated
	 */
	Object getProjectServerReferenceAlgorithm();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getProjectServerReferenceAlgorithm <em>ProjectServerReferenceAlgorithm</em>}' attribute.
	 * @see #getProjectServerReferenceAlgorithm()
	 * @generated
	 */
	void setProjectServerReferenceAlgorithm(Object value);

} // DocumentDescriptionChId
