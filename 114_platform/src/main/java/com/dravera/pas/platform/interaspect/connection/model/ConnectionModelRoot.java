package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * The root of the connection model: it contains every connection between interfaces.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage#getConnectionModelRoot()
 * @model
 * @generated
 */
public interface ConnectionModelRoot extends PBaseObject {
	/**
	 * Returns the value of the '<em><b>Connections</b></em>' containment reference list.
	 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage#getConnectionModelRoot_Connections()
	 * @model containment="true"
	 * @generated
	 */
	EList<IACConnection> getConnections();

} // ConnectionModelRoot
