package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.ConnectionSettings;
import com.dravera.pas.motion.common.model.InterfaceDevice;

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
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Interface Device</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.common.model.impl.InterfaceDeviceImpl#getConnectionSettings
 * <em>Connection Settings</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.InterfaceDeviceImpl#getCommunicationMode
 * <em>Communication Mode</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.InterfaceDeviceImpl#getName
 * <em>Name</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class InterfaceDeviceImpl extends EObjectImpl implements InterfaceDevice {
	/**
	 * The cached value of the '{@link #getConnectionSettings() <em>Connection
	 * Settings</em>}' containment reference list. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getConnectionSettings()
	 * @generated
	 * @ordered
	 */
	protected EList<ConnectionSettings> connectionSettings;

	/**
	 * The default value of the '{@link #getCommunicationMode()
	 * <em>Communication Mode</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getCommunicationMode()
	 * @generated
	 * @ordered
	 */
	protected static final CommMode COMMUNICATION_MODE_EDEFAULT = CommMode.DISCONNECTED;

	/**
	 * The cached value of the '{@link #getCommunicationMode()
	 * <em>Communication Mode</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getCommunicationMode()
	 * @generated
	 * @ordered
	 */
	protected CommMode communicationMode = COMMUNICATION_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	protected InterfaceDeviceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.INTERFACE_DEVICE;
	}

	@Override
	public EList<ConnectionSettings> getConnectionSettings() {
		if (connectionSettings == null) {
			connectionSettings = new EObjectContainmentEList.Resolving<ConnectionSettings>(
					ConnectionSettings.class, this,
					0);
		}
		return connectionSettings;
	}

	@Override
	public CommMode getCommunicationMode() {
		return communicationMode;
	}

	@Override
	public void setCommunicationMode(CommMode newCommunicationMode) {
		CommMode oldCommunicationMode = communicationMode;
		communicationMode = newCommunicationMode == null ? COMMUNICATION_MODE_EDEFAULT
				: newCommunicationMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					1,
					oldCommunicationMode, communicationMode));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2,
					oldName, name));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return ((InternalEList<?>) getConnectionSettings()).basicRemove(
					otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getConnectionSettings();
		case 1:
			return getCommunicationMode();
		case 2:
			return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			getConnectionSettings().clear();
			getConnectionSettings().addAll(
					(Collection<? extends ConnectionSettings>) newValue);
			return;
		case 1:
			setCommunicationMode((CommMode) newValue);
			return;
		case 2:
			setName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getConnectionSettings().clear();
			return;
		case 1:
			setCommunicationMode(COMMUNICATION_MODE_EDEFAULT);
			return;
		case 2:
			setName(NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return connectionSettings != null && !connectionSettings.isEmpty();
		case 1:
			return communicationMode != COMMUNICATION_MODE_EDEFAULT;
		case 2:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT
					.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (communicationMode: ");
		result.append(communicationMode);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} // InterfaceDeviceImpl
