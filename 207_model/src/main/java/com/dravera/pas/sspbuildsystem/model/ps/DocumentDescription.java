package com.dravera.pas.sspbuildsystem.model.ps;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DocumentDescription</b></em>'.
 * A binary document of the project server, with one channel id per channel it was made for.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescription()
 * @model
 * @generated
 */
public interface DocumentDescription extends EObject {
	/**
	 * Returns the value of the '<em><b>DocumentName</b></em>' attribute.
	 * The name of the document.
	 * @see #setDocumentName(String)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescription_DocumentName()
	 * @generated
	 */
	String getDocumentName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getDocumentName <em>DocumentName</em>}' attribute.
	 * @see #getDocumentName()
	 * @generated
	 */
	void setDocumentName(String value);

	/**
	 * Returns the value of the '<em><b>StorageType</b></em>' attribute.
	 * How the project server stores the document, e.g. remanent.
	 * @see #setStorageType(String)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescription_StorageType()
	 * @generated
	 */
	String getStorageType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getStorageType <em>StorageType</em>}' attribute.
	 * @see #getStorageType()
	 * @generated
	 */
	void setStorageType(String value);

	/**
	 * Returns the value of the '<em><b>DocumentModel</b></em>' attribute.
	 * The XML model of the document while it is built; not saved.
	 * @see #setDocumentModel(Object)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescription_DocumentModel()
	 * @generated
	 */
	Object getDocumentModel();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getDocumentModel <em>DocumentModel</em>}' attribute.
	 * @see #getDocumentModel()
	 * @generated
	 */
	void setDocumentModel(Object value);

	/**
	 * Returns the value of the '<em><b>SspChids</b></em>' containment reference list.
	 * One entry per channel the binary document was made for.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescription_SspChids()
	 * @generated
	 */
	EList<DocumentDescriptionChId> getSspChids();

} // DocumentDescription
