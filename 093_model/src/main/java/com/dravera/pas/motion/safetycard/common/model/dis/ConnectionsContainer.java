package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Connections Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer#getConnections <em>Connections</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getConnectionsContainer()
 * @model
 * @generated
 */
public interface ConnectionsContainer extends ICRC {
	/**
	 * Returns the value of the '<em><b>Connections</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connections</em>' containment reference list.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getConnectionsContainer_Connections()
	 * @generated
	 */
	EList<Connection> getConnections();

} // ConnectionsContainer
