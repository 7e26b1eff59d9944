package com.dravera.pas.sspbuildsystem.model.ps;

import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ProjectServer</b></em>'.
 * The project server of a device: it holds the binary documents of the project and hands them to the device.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getProjectServer()
 * @model
 * @generated
 */
public interface ProjectServer extends ISystemEntity {
	/**
	 * Returns the value of the '<em><b>ProjectServerConfigDocumentName</b></em>' attribute.
	 * The name of the project server configuration document.
	 * @see #setProjectServerConfigDocumentName(String)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getProjectServer_ProjectServerConfigDocumentName()
	 * @generated
	 */
	String getProjectServerConfigDocumentName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.ProjectServer#getProjectServerConfigDocumentName <em>ProjectServerConfigDocumentName</em>}' attribute.
	 * @see #getProjectServerConfigDocumentName()
	 * @generated
	 */
	void setProjectServerConfigDocumentName(String value);

	/**
	 * Returns the value of the '<em><b>DocumentDescriptions</b></em>' reference list.
	 * The binary documents the project server distributes.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getProjectServer_DocumentDescriptions()
	 * @generated
	 */
	EList<DocumentDescription> getDocumentDescriptions();

} // ProjectServer
