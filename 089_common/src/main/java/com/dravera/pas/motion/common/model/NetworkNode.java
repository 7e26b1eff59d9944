package com.dravera.pas.motion.common.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Network Node</b></em>'.
 * A node of a network tree, standing for one device.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.NetworkNode#getParent <em>Parent</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.NetworkNode#getChildNetworkNodes <em>Child Network Nodes</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.NetworkNode#getDevice <em>Device</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getNetworkNode()
 * @model
 * @generated
 */
public interface NetworkNode extends EObject {
	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * The parent node; null for a root node.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent</em>' reference.
	 * @see #setParent(NetworkNode)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getNetworkNode_Parent()
	 * @generated
	 */
	NetworkNode getParent();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.NetworkNode#getParent <em>Parent</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent</em>' reference.
	 * @see #getParent()
	 * @generated
	 */
	void setParent(NetworkNode value);

	/**
	 * Returns the value of the '<em><b>Child Network Nodes</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * The child nodes.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Child Network Nodes</em>' containment reference list.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getNetworkNode_ChildNetworkNodes()
	 * @generated
	 */
	EList<NetworkNode> getChildNetworkNodes();

	/**
	 * Returns the value of the '<em><b>Device</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * The device this node stands for.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device</em>' reference.
	 * @see #setDevice(MotionDevice)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getNetworkNode_Device()
	 * @generated
	 */
	MotionDevice getDevice();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.NetworkNode#getDevice <em>Device</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device</em>' reference.
	 * @see #getDevice()
	 * @generated
	 */
	void setDevice(MotionDevice value);

} // NetworkNode
