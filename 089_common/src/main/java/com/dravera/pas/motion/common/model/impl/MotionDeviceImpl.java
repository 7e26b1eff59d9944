package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.CommunicationCapability;
import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.Connector;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Motion Device</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.common.model.impl.MotionDeviceImpl#getConnectionProperties <em>Connection Properties</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.MotionDeviceImpl#getDriveMotionCapability <em>Drive Motion Capability</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.MotionDeviceImpl#getControllerMotionCapability <em>Controller Motion Capability</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.MotionDeviceImpl#getDeviceType <em>Device Type</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.MotionDeviceImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.MotionDeviceImpl#getCommunicationMode <em>Communication Mode</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.MotionDeviceImpl#getDeviceId <em>Device Id</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.MotionDeviceImpl#getCommunicationCapability <em>Communication Capability</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.MotionDeviceImpl#getConnectors <em>Connectors</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class MotionDeviceImpl extends EObjectImpl implements MotionDevice {
	/**
	 * The cached value of the '{@link #getConnectionProperties() <em>Connection Properties</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionProperties()
	 * @generated
	 * @ordered
	 */
	protected ConnectionProperties connectionProperties;

	/**
	 * The cached value of the '{@link #getDriveMotionCapability() <em>Drive Motion Capability</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriveMotionCapability()
	 * @generated
	 * @ordered
	 */
	protected DriveMotionCapability driveMotionCapability;

	/**
	 * The cached value of the '{@link #getControllerMotionCapability() <em>Controller Motion Capability</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getControllerMotionCapability()
	 * @generated
	 * @ordered
	 */
	protected ControllerMotionCapability controllerMotionCapability;

	/**
	 * The default value of the '{@link #getDeviceType() <em>Device Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceType()
	 * @generated
	 * @ordered
	 */
	protected static final DeviceType DEVICE_TYPE_EDEFAULT = DeviceType.PRIMO16;

	/**
	 * The cached value of the '{@link #getDeviceType() <em>Device Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceType()
	 * @generated
	 * @ordered
	 */
	protected DeviceType deviceType = DEVICE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommunicationMode() <em>Communication Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommunicationMode()
	 * @generated
	 * @ordered
	 */
	protected static final CommMode COMMUNICATION_MODE_EDEFAULT = CommMode.DISCONNECTED;

	/**
	 * The cached value of the '{@link #getCommunicationMode() <em>Communication Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommunicationMode()
	 * @generated
	 * @ordered
	 */
	protected CommMode communicationMode = COMMUNICATION_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceId() <em>Device Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceId()
	 * @generated
	 * @ordered
	 */
	protected static final String DEVICE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceId() <em>Device Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceId()
	 * @generated
	 * @ordered
	 */
	protected String deviceId = DEVICE_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCommunicationCapability() <em>Communication Capability</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommunicationCapability()
	 * @generated
	 * @ordered
	 */
	protected CommunicationCapability communicationCapability;

	/**
	 * The cached value of the '{@link #getConnectors() <em>Connectors</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectors()
	 * @generated
	 * @ordered
	 */
	protected EList<Connector> connectors;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MotionDeviceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.MOTION_DEVICE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConnectionProperties getConnectionProperties() {
		if (connectionProperties != null && connectionProperties.eIsProxy()) {
			InternalEObject oldConnectionProperties = (InternalEObject)connectionProperties;
			connectionProperties = (ConnectionProperties)eResolveProxy(oldConnectionProperties);
			if (connectionProperties != oldConnectionProperties) {
				InternalEObject newConnectionProperties = (InternalEObject)connectionProperties;
				NotificationChain msgs = oldConnectionProperties.eInverseRemove(this, -1, null, null);
				if (newConnectionProperties.eInternalContainer() == null) {
					msgs = newConnectionProperties.eInverseAdd(this, -1, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldConnectionProperties, connectionProperties));
			}
		}
		return connectionProperties;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConnectionProperties basicGetConnectionProperties() {
		return connectionProperties;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetConnectionProperties(ConnectionProperties newConnectionProperties, NotificationChain msgs) {
		ConnectionProperties oldConnectionProperties = connectionProperties;
		connectionProperties = newConnectionProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldConnectionProperties, newConnectionProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setConnectionProperties(ConnectionProperties newConnectionProperties) {
		if (newConnectionProperties != connectionProperties) {
			NotificationChain msgs = null;
			if (connectionProperties != null)
				msgs = ((InternalEObject)connectionProperties).eInverseRemove(this, -1, null, msgs);
			if (newConnectionProperties != null)
				msgs = ((InternalEObject)newConnectionProperties).eInverseAdd(this, -1, null, msgs);
			msgs = basicSetConnectionProperties(newConnectionProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newConnectionProperties, newConnectionProperties));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DriveMotionCapability getDriveMotionCapability() {
		if (driveMotionCapability != null && driveMotionCapability.eIsProxy()) {
			InternalEObject oldDriveMotionCapability = (InternalEObject)driveMotionCapability;
			driveMotionCapability = (DriveMotionCapability)eResolveProxy(oldDriveMotionCapability);
			if (driveMotionCapability != oldDriveMotionCapability) {
				InternalEObject newDriveMotionCapability = (InternalEObject)driveMotionCapability;
				NotificationChain msgs = oldDriveMotionCapability.eInverseRemove(this, -2, null, null);
				if (newDriveMotionCapability.eInternalContainer() == null) {
					msgs = newDriveMotionCapability.eInverseAdd(this, -2, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldDriveMotionCapability, driveMotionCapability));
			}
		}
		return driveMotionCapability;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DriveMotionCapability basicGetDriveMotionCapability() {
		return driveMotionCapability;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDriveMotionCapability(DriveMotionCapability newDriveMotionCapability, NotificationChain msgs) {
		DriveMotionCapability oldDriveMotionCapability = driveMotionCapability;
		driveMotionCapability = newDriveMotionCapability;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldDriveMotionCapability, newDriveMotionCapability);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDriveMotionCapability(DriveMotionCapability newDriveMotionCapability) {
		if (newDriveMotionCapability != driveMotionCapability) {
			NotificationChain msgs = null;
			if (driveMotionCapability != null)
				msgs = ((InternalEObject)driveMotionCapability).eInverseRemove(this, -2, null, msgs);
			if (newDriveMotionCapability != null)
				msgs = ((InternalEObject)newDriveMotionCapability).eInverseAdd(this, -2, null, msgs);
			msgs = basicSetDriveMotionCapability(newDriveMotionCapability, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newDriveMotionCapability, newDriveMotionCapability));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ControllerMotionCapability getControllerMotionCapability() {
		if (controllerMotionCapability != null && controllerMotionCapability.eIsProxy()) {
			InternalEObject oldControllerMotionCapability = (InternalEObject)controllerMotionCapability;
			controllerMotionCapability = (ControllerMotionCapability)eResolveProxy(oldControllerMotionCapability);
			if (controllerMotionCapability != oldControllerMotionCapability) {
				InternalEObject newControllerMotionCapability = (InternalEObject)controllerMotionCapability;
				NotificationChain msgs = oldControllerMotionCapability.eInverseRemove(this, -3, null, null);
				if (newControllerMotionCapability.eInternalContainer() == null) {
					msgs = newControllerMotionCapability.eInverseAdd(this, -3, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldControllerMotionCapability, controllerMotionCapability));
			}
		}
		return controllerMotionCapability;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ControllerMotionCapability basicGetControllerMotionCapability() {
		return controllerMotionCapability;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetControllerMotionCapability(ControllerMotionCapability newControllerMotionCapability, NotificationChain msgs) {
		ControllerMotionCapability oldControllerMotionCapability = controllerMotionCapability;
		controllerMotionCapability = newControllerMotionCapability;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldControllerMotionCapability, newControllerMotionCapability);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setControllerMotionCapability(ControllerMotionCapability newControllerMotionCapability) {
		if (newControllerMotionCapability != controllerMotionCapability) {
			NotificationChain msgs = null;
			if (controllerMotionCapability != null)
				msgs = ((InternalEObject)controllerMotionCapability).eInverseRemove(this, -3, null, msgs);
			if (newControllerMotionCapability != null)
				msgs = ((InternalEObject)newControllerMotionCapability).eInverseAdd(this, -3, null, msgs);
			msgs = basicSetControllerMotionCapability(newControllerMotionCapability, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newControllerMotionCapability, newControllerMotionCapability));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DeviceType getDeviceType() {
		return deviceType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDeviceType(DeviceType newDeviceType) {
		DeviceType oldDeviceType = deviceType;
		deviceType = newDeviceType == null ? DEVICE_TYPE_EDEFAULT : newDeviceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDeviceType, deviceType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommMode getCommunicationMode() {
		return communicationMode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCommunicationMode(CommMode newCommunicationMode) {
		CommMode oldCommunicationMode = communicationMode;
		communicationMode = newCommunicationMode == null ? COMMUNICATION_MODE_EDEFAULT : newCommunicationMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCommunicationMode, communicationMode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDeviceId(String newDeviceId) {
		String oldDeviceId = deviceId;
		deviceId = newDeviceId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDeviceId, deviceId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommunicationCapability getCommunicationCapability() {
		if (communicationCapability != null && communicationCapability.eIsProxy()) {
			InternalEObject oldCommunicationCapability = (InternalEObject)communicationCapability;
			communicationCapability = (CommunicationCapability)eResolveProxy(oldCommunicationCapability);
			if (communicationCapability != oldCommunicationCapability) {
				InternalEObject newCommunicationCapability = (InternalEObject)communicationCapability;
				NotificationChain msgs = oldCommunicationCapability.eInverseRemove(this, -8, null, null);
				if (newCommunicationCapability.eInternalContainer() == null) {
					msgs = newCommunicationCapability.eInverseAdd(this, -8, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldCommunicationCapability, communicationCapability));
			}
		}
		return communicationCapability;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommunicationCapability basicGetCommunicationCapability() {
		return communicationCapability;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetCommunicationCapability(CommunicationCapability newCommunicationCapability, NotificationChain msgs) {
		CommunicationCapability oldCommunicationCapability = communicationCapability;
		communicationCapability = newCommunicationCapability;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldCommunicationCapability, newCommunicationCapability);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCommunicationCapability(CommunicationCapability newCommunicationCapability) {
		if (newCommunicationCapability != communicationCapability) {
			NotificationChain msgs = null;
			if (communicationCapability != null)
				msgs = ((InternalEObject)communicationCapability).eInverseRemove(this, -8, null, msgs);
			if (newCommunicationCapability != null)
				msgs = ((InternalEObject)newCommunicationCapability).eInverseAdd(this, -8, null, msgs);
			msgs = basicSetCommunicationCapability(newCommunicationCapability, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newCommunicationCapability, newCommunicationCapability));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<Connector> getConnectors() {
		if (connectors == null) {
			connectors = new EDataTypeUniqueEList<Connector>(Connector.class, this, 8);
		}
		return connectors;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetConnectionProperties(null, msgs);
			case 1:
				return basicSetDriveMotionCapability(null, msgs);
			case 2:
				return basicSetControllerMotionCapability(null, msgs);
			case 7:
				return basicSetCommunicationCapability(null, msgs);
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
			case 0:
				if (resolve) return getConnectionProperties();
				return basicGetConnectionProperties();
			case 1:
				if (resolve) return getDriveMotionCapability();
				return basicGetDriveMotionCapability();
			case 2:
				if (resolve) return getControllerMotionCapability();
				return basicGetControllerMotionCapability();
			case 3:
				return getDeviceType();
			case 4:
				return getName();
			case 5:
				return getCommunicationMode();
			case 6:
				return getDeviceId();
			case 7:
				if (resolve) return getCommunicationCapability();
				return basicGetCommunicationCapability();
			case 8:
				return getConnectors();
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
			case 0:
				setConnectionProperties((ConnectionProperties)newValue);
				return;
			case 1:
				setDriveMotionCapability((DriveMotionCapability)newValue);
				return;
			case 2:
				setControllerMotionCapability((ControllerMotionCapability)newValue);
				return;
			case 3:
				setDeviceType((DeviceType)newValue);
				return;
			case 4:
				setName((String)newValue);
				return;
			case 5:
				setCommunicationMode((CommMode)newValue);
				return;
			case 6:
				setDeviceId((String)newValue);
				return;
			case 7:
				setCommunicationCapability((CommunicationCapability)newValue);
				return;
			case 8:
				getConnectors().clear();
				getConnectors().addAll((Collection<? extends Connector>)newValue);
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
			case 0:
				setConnectionProperties((ConnectionProperties)null);
				return;
			case 1:
				setDriveMotionCapability((DriveMotionCapability)null);
				return;
			case 2:
				setControllerMotionCapability((ControllerMotionCapability)null);
				return;
			case 3:
				setDeviceType(DEVICE_TYPE_EDEFAULT);
				return;
			case 4:
				setName(NAME_EDEFAULT);
				return;
			case 5:
				setCommunicationMode(COMMUNICATION_MODE_EDEFAULT);
				return;
			case 6:
				setDeviceId(DEVICE_ID_EDEFAULT);
				return;
			case 7:
				setCommunicationCapability((CommunicationCapability)null);
				return;
			case 8:
				getConnectors().clear();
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
			case 0:
				return connectionProperties != null;
			case 1:
				return driveMotionCapability != null;
			case 2:
				return controllerMotionCapability != null;
			case 3:
				return deviceType != DEVICE_TYPE_EDEFAULT;
			case 4:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 5:
				return communicationMode != COMMUNICATION_MODE_EDEFAULT;
			case 6:
				return DEVICE_ID_EDEFAULT == null ? deviceId != null : !DEVICE_ID_EDEFAULT.equals(deviceId);
			case 7:
				return communicationCapability != null;
			case 8:
				return connectors != null && !connectors.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (deviceType: ");
		result.append(deviceType);
		result.append(", name: ");
		result.append(name);
		result.append(", communicationMode: ");
		result.append(communicationMode);
		result.append(", deviceId: ");
		result.append(deviceId);
		result.append(", connectors: ");
		result.append(connectors);
		result.append(')');
		return result.toString();
	}

} //MotionDeviceImpl
