package com.dravera.pas.motion.common.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Networks Container</b></em>'.
 * Holds the networks of a project.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.NetworksContainer#getNetworks <em>Networks</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getNetworksContainer()
 * @model
 * @generated
 */
public interface NetworksContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Networks</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * The root nodes of the networks.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Networks</em>' containment reference list.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getNetworksContainer_Networks()
	 * @generated
	 */
	EList<NetworkNode> getNetworks();

} // NetworksContainer
