package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IAC Connection</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public abstract class IACConnectionImpl extends PObjectImpl implements IACConnection {
	private static final long serialVersionUID = 1L;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final boolean LEFT_ALREADY_SET_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean leftAlreadySet = LEFT_ALREADY_SET_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected ConnectionConfiguration configuration;

	/**
	 * The cached value of the '{@link #getConnectedInterfaces() <em>Connected Interfaces</em>}' reference list.
	 * @generated
	 * @ordered
	 */
	protected EList<IMInterface> connectedInterfaces;

	/**
	 * The cached value of the '{@link #getConnectedInterfaceIds() <em>Connected Interface Ids</em>}' attribute list.
	 * @generated
	 * @ordered
	 */
	protected EList<String> connectedInterfaceIds;

	/**
	 * The cached value of the '{@link #getLeft() <em>Left</em>}' reference.
	 * @generated
	 * @ordered
	 */
	protected IMInterface left;

	/**
	 * The cached value of the '{@link #getRight() <em>Right</em>}' reference.
	 * @generated
	 * @ordered
	 */
	protected IMInterface right;

	/**
	 * @generated
	 */
	protected IACConnectionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConnectionPackage.Literals.IAC_CONNECTION;
	}

	/**
	 * @generated
	 */
	@Override
	public boolean isLeftAlreadySet() {
		return leftAlreadySet;
	}

	/**
	 * @generated
	 */
	@Override
	public void setLeftAlreadySet(boolean newLeftAlreadySet) {
		boolean oldLeftAlreadySet = leftAlreadySet;
		leftAlreadySet = newLeftAlreadySet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConnectionPackage.IAC_CONNECTION__LEFT_ALREADY_SET, oldLeftAlreadySet, leftAlreadySet));
	}

	/**
	 * @generated
	 */
	@Override
	public ConnectionConfiguration getConfiguration() {
		return configuration;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetConfiguration(ConnectionConfiguration newConfiguration, NotificationChain msgs) {
		ConnectionConfiguration oldConfiguration = configuration;
		configuration = newConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ConnectionPackage.IAC_CONNECTION__CONFIGURATION, oldConfiguration, newConfiguration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setConfiguration(ConnectionConfiguration newConfiguration) {
		if (newConfiguration != configuration) {
			NotificationChain msgs = null;
			if (configuration != null)
				msgs = ((InternalEObject)configuration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ConnectionPackage.IAC_CONNECTION__CONFIGURATION, null, msgs);
			if (newConfiguration != null)
				msgs = ((InternalEObject)newConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ConnectionPackage.IAC_CONNECTION__CONFIGURATION, null, msgs);
			msgs = basicSetConfiguration(newConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConnectionPackage.IAC_CONNECTION__CONFIGURATION, newConfiguration, newConfiguration));
	}

	/**
	 * @generated
	 */
	@Override
	public EList<IMInterface> getConnectedInterfaces() {
		if (connectedInterfaces == null) {
			connectedInterfaces = new EObjectResolvingEList<IMInterface>(IMInterface.class, this, ConnectionPackage.IAC_CONNECTION__CONNECTED_INTERFACES);
		}
		return connectedInterfaces;
	}

	/**
	 * @generated
	 */
	@Override
	public EList<String> getConnectedInterfaceIds() {
		if (connectedInterfaceIds == null) {
			connectedInterfaceIds = new EDataTypeEList<String>(String.class, this, ConnectionPackage.IAC_CONNECTION__CONNECTED_INTERFACE_IDS);
		}
		return connectedInterfaceIds;
	}

	/**
	 * @generated
	 */
	@Override
	public IMInterface getLeft() {
		if (left != null && left.eIsProxy()) {
			InternalEObject oldLeft = (InternalEObject)left;
			left = (IMInterface)eResolveProxy(oldLeft);
			if (left != oldLeft) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConnectionPackage.IAC_CONNECTION__LEFT, oldLeft, left));
			}
		}
		return left;
	}

	/**
	 * @generated
	 */
	public IMInterface basicGetLeft() {
		return left;
	}

	/**
	 * @generated
	 */
	@Override
	public void setLeft(IMInterface newLeft) {
		IMInterface oldLeft = left;
		left = newLeft;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConnectionPackage.IAC_CONNECTION__LEFT, oldLeft, left));
	}

	/**
	 * @generated
	 */
	@Override
	public IMInterface getRight() {
		if (right != null && right.eIsProxy()) {
			InternalEObject oldRight = (InternalEObject)right;
			right = (IMInterface)eResolveProxy(oldRight);
			if (right != oldRight) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConnectionPackage.IAC_CONNECTION__RIGHT, oldRight, right));
			}
		}
		return right;
	}

	/**
	 * @generated
	 */
	public IMInterface basicGetRight() {
		return right;
	}

	/**
	 * @generated
	 */
	@Override
	public void setRight(IMInterface newRight) {
		IMInterface oldRight = right;
		right = newRight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConnectionPackage.IAC_CONNECTION__RIGHT, oldRight, right));
	}

	/**
	 * The first of the connected interfaces.
	 * @generated NOT
	 */
	@Override
	public IMInterface getIMInterfaceOne() {
		return getConnectedInterfaces().isEmpty() ? null : getConnectedInterfaces().get(0);
	}

	/**
	 * The second of the connected interfaces.
	 * @generated NOT
	 */
	@Override
	public IMInterface getIMInterfaceTwo() {
		return getConnectedInterfaces().size() < 2 ? null : getConnectedInterfaces().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ConnectionPackage.IAC_CONNECTION__CONFIGURATION:
				return basicSetConfiguration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConnectionPackage.IAC_CONNECTION__LEFT_ALREADY_SET:
				return isLeftAlreadySet();
			case ConnectionPackage.IAC_CONNECTION__CONFIGURATION:
				return getConfiguration();
			case ConnectionPackage.IAC_CONNECTION__CONNECTED_INTERFACES:
				return getConnectedInterfaces();
			case ConnectionPackage.IAC_CONNECTION__CONNECTED_INTERFACE_IDS:
				return getConnectedInterfaceIds();
			case ConnectionPackage.IAC_CONNECTION__LEFT:
				if (resolve) return getLeft();
				return basicGetLeft();
			case ConnectionPackage.IAC_CONNECTION__RIGHT:
				if (resolve) return getRight();
				return basicGetRight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConnectionPackage.IAC_CONNECTION__LEFT_ALREADY_SET:
				setLeftAlreadySet((Boolean)newValue);
				return;
			case ConnectionPackage.IAC_CONNECTION__CONFIGURATION:
				setConfiguration((ConnectionConfiguration)newValue);
				return;
			case ConnectionPackage.IAC_CONNECTION__CONNECTED_INTERFACES:
				getConnectedInterfaces().clear();
				getConnectedInterfaces().addAll((Collection<? extends IMInterface>)newValue);
				return;
			case ConnectionPackage.IAC_CONNECTION__CONNECTED_INTERFACE_IDS:
				getConnectedInterfaceIds().clear();
				getConnectedInterfaceIds().addAll((Collection<? extends String>)newValue);
				return;
			case ConnectionPackage.IAC_CONNECTION__LEFT:
				setLeft((IMInterface)newValue);
				return;
			case ConnectionPackage.IAC_CONNECTION__RIGHT:
				setRight((IMInterface)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConnectionPackage.IAC_CONNECTION__LEFT_ALREADY_SET:
				setLeftAlreadySet(LEFT_ALREADY_SET_EDEFAULT);
				return;
			case ConnectionPackage.IAC_CONNECTION__CONFIGURATION:
				setConfiguration((ConnectionConfiguration)null);
				return;
			case ConnectionPackage.IAC_CONNECTION__CONNECTED_INTERFACES:
				getConnectedInterfaces().clear();
				return;
			case ConnectionPackage.IAC_CONNECTION__CONNECTED_INTERFACE_IDS:
				getConnectedInterfaceIds().clear();
				return;
			case ConnectionPackage.IAC_CONNECTION__LEFT:
				setLeft((IMInterface)null);
				return;
			case ConnectionPackage.IAC_CONNECTION__RIGHT:
				setRight((IMInterface)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConnectionPackage.IAC_CONNECTION__LEFT_ALREADY_SET:
				return leftAlreadySet != LEFT_ALREADY_SET_EDEFAULT;
			case ConnectionPackage.IAC_CONNECTION__CONFIGURATION:
				return configuration != null;
			case ConnectionPackage.IAC_CONNECTION__CONNECTED_INTERFACES:
				return connectedInterfaces != null && !connectedInterfaces.isEmpty();
			case ConnectionPackage.IAC_CONNECTION__CONNECTED_INTERFACE_IDS:
				return connectedInterfaceIds != null && !connectedInterfaceIds.isEmpty();
			case ConnectionPackage.IAC_CONNECTION__LEFT:
				return left != null;
			case ConnectionPackage.IAC_CONNECTION__RIGHT:
				return right != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (leftAlreadySet: ");
		result.append(leftAlreadySet);
		result.append(", connectedInterfaceIds: ");
		result.append(connectedInterfaceIds);
		result.append(')');
		return result.toString();
	}

} //IACConnectionImpl
