package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Network Node</b></em>'.
 * The parent reference is a plain reference with no opposite: setting it does not add this node
 * to the parent's children, and adding a child does not set its parent.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.NetworkNodeImpl#getParent <em>Parent</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.NetworkNodeImpl#getChildNetworkNodes <em>Child Network Nodes</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.NetworkNodeImpl#getDevice <em>Device</em>}</li>
 * </ul>
 *
 * @generated
 */
public class NetworkNodeImpl extends EObjectImpl implements NetworkNode {
	/**
	 * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParent()
	 * @generated
	 * @ordered
	 */
	protected NetworkNode parent;

	/**
	 * The cached value of the '{@link #getChildNetworkNodes() <em>Child Network Nodes</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildNetworkNodes()
	 * @generated
	 * @ordered
	 */
	protected EList<NetworkNode> childNetworkNodes;

	/**
	 * The cached value of the '{@link #getDevice() <em>Device</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDevice()
	 * @generated
	 * @ordered
	 */
	protected MotionDevice device;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected NetworkNodeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.NETWORK_NODE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NetworkNode getParent() {
		if (parent != null && parent.eIsProxy()) {
			InternalEObject oldParent = (InternalEObject)parent;
			parent = (NetworkNode)eResolveProxy(oldParent);
			if (parent != oldParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigurationModelPackage.NETWORK_NODE__PARENT, oldParent, parent));
			}
		}
		return parent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NetworkNode basicGetParent() {
		return parent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParent(NetworkNode newParent) {
		NetworkNode oldParent = parent;
		parent = newParent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.NETWORK_NODE__PARENT, oldParent, parent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<NetworkNode> getChildNetworkNodes() {
		if (childNetworkNodes == null) {
			childNetworkNodes = new EObjectContainmentEList.Resolving<NetworkNode>(NetworkNode.class, this, ConfigurationModelPackage.NETWORK_NODE__CHILD_NETWORK_NODES);
		}
		return childNetworkNodes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MotionDevice getDevice() {
		if (device != null && device.eIsProxy()) {
			InternalEObject oldDevice = (InternalEObject)device;
			device = (MotionDevice)eResolveProxy(oldDevice);
			if (device != oldDevice) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigurationModelPackage.NETWORK_NODE__DEVICE, oldDevice, device));
			}
		}
		return device;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MotionDevice basicGetDevice() {
		return device;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDevice(MotionDevice newDevice) {
		MotionDevice oldDevice = device;
		device = newDevice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.NETWORK_NODE__DEVICE, oldDevice, device));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ConfigurationModelPackage.NETWORK_NODE__CHILD_NETWORK_NODES:
				return ((InternalEList<?>)getChildNetworkNodes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConfigurationModelPackage.NETWORK_NODE__PARENT:
				if (resolve) return getParent();
				return basicGetParent();
			case ConfigurationModelPackage.NETWORK_NODE__CHILD_NETWORK_NODES:
				return getChildNetworkNodes();
			case ConfigurationModelPackage.NETWORK_NODE__DEVICE:
				if (resolve) return getDevice();
				return basicGetDevice();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConfigurationModelPackage.NETWORK_NODE__PARENT:
				setParent((NetworkNode)newValue);
				return;
			case ConfigurationModelPackage.NETWORK_NODE__CHILD_NETWORK_NODES:
				getChildNetworkNodes().clear();
				getChildNetworkNodes().addAll((Collection<? extends NetworkNode>)newValue);
				return;
			case ConfigurationModelPackage.NETWORK_NODE__DEVICE:
				setDevice((MotionDevice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConfigurationModelPackage.NETWORK_NODE__PARENT:
				setParent((NetworkNode)null);
				return;
			case ConfigurationModelPackage.NETWORK_NODE__CHILD_NETWORK_NODES:
				getChildNetworkNodes().clear();
				return;
			case ConfigurationModelPackage.NETWORK_NODE__DEVICE:
				setDevice((MotionDevice)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConfigurationModelPackage.NETWORK_NODE__PARENT:
				return parent != null;
			case ConfigurationModelPackage.NETWORK_NODE__CHILD_NETWORK_NODES:
				return childNetworkNodes != null && !childNetworkNodes.isEmpty();
			case ConfigurationModelPackage.NETWORK_NODE__DEVICE:
				return device != null;
		}
		return super.eIsSet(featureID);
	}

} //NetworkNodeImpl
