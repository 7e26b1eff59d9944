package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.logicaladdress.model.Link;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LocationInformation</b></em>'. <!-- end-user-doc -->
 * @generated
 */
public class LocationInformationImpl extends EObjectImpl implements LocationInformation {

	/**
	 * The default value of the '{@link #getLocationInformationType() <em>locationInformationType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int LOCATION_INFORMATION_TYPE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLocationInformationType() <em>locationInformationType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected int locationInformationType = LOCATION_INFORMATION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPhysicalLocation() <em>physicalLocation</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String PHYSICAL_LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPhysicalLocation() <em>physicalLocation</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String physicalLocation = PHYSICAL_LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getEquipmentID() <em>equipmentID</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String EQUIPMENT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEquipmentID() <em>equipmentID</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String equipmentID = EQUIPMENT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDevice() <em>device</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String DEVICE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDevice() <em>device</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String device = DEVICE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocationDescription() <em>locationDescription</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String LOCATION_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocationDescription() <em>locationDescription</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String locationDescription = LOCATION_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getMappedVar() <em>mappedVar</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final Link MAPPED_VAR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMappedVar() <em>mappedVar</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected Link mappedVar = MAPPED_VAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getSecondaryVar() <em>secondaryVar</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final Link SECONDARY_VAR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSecondaryVar() <em>secondaryVar</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected Link secondaryVar = SECONDARY_VAR_EDEFAULT;

	/**
	 * @generated
	 */
	protected LocationInformationImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.LOCATION_INFORMATION;
	}

	/**
	 * @generated
	 */
	public int getLocationInformationType() {
		return locationInformationType;
	}

	/**
	 * @generated
	 */
	public void setLocationInformationType(int newLocationInformationType) {
		int oldLocationInformationType = locationInformationType;
		locationInformationType = newLocationInformationType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.LOCATION_INFORMATION__LOCATION_INFORMATION_TYPE, oldLocationInformationType, locationInformationType));
		}
	}

	/**
	 * @generated
	 */
	public String getPhysicalLocation() {
		return physicalLocation;
	}

	/**
	 * @generated
	 */
	public void setPhysicalLocation(String newPhysicalLocation) {
		String oldPhysicalLocation = physicalLocation;
		physicalLocation = newPhysicalLocation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.LOCATION_INFORMATION__PHYSICAL_LOCATION, oldPhysicalLocation, physicalLocation));
		}
	}

	/**
	 * @generated
	 */
	public String getEquipmentID() {
		return equipmentID;
	}

	/**
	 * @generated
	 */
	public void setEquipmentID(String newEquipmentID) {
		String oldEquipmentID = equipmentID;
		equipmentID = newEquipmentID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.LOCATION_INFORMATION__EQUIPMENT_ID, oldEquipmentID, equipmentID));
		}
	}

	/**
	 * @generated
	 */
	public String getDevice() {
		return device;
	}

	/**
	 * @generated
	 */
	public void setDevice(String newDevice) {
		String oldDevice = device;
		device = newDevice;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.LOCATION_INFORMATION__DEVICE, oldDevice, device));
		}
	}

	/**
	 * @generated
	 */
	public String getLocationDescription() {
		return locationDescription;
	}

	/**
	 * @generated
	 */
	public void setLocationDescription(String newLocationDescription) {
		String oldLocationDescription = locationDescription;
		locationDescription = newLocationDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.LOCATION_INFORMATION__LOCATION_DESCRIPTION, oldLocationDescription, locationDescription));
		}
	}

	/**
	 * @generated
	 */
	public Link getMappedVar() {
		return mappedVar;
	}

	/**
	 * @generated
	 */
	public void setMappedVar(Link newMappedVar) {
		Link oldMappedVar = mappedVar;
		mappedVar = newMappedVar;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.LOCATION_INFORMATION__MAPPED_VAR, oldMappedVar, mappedVar));
		}
	}

	/**
	 * @generated
	 */
	public Link getSecondaryVar() {
		return secondaryVar;
	}

	/**
	 * @generated
	 */
	public void setSecondaryVar(Link newSecondaryVar) {
		Link oldSecondaryVar = secondaryVar;
		secondaryVar = newSecondaryVar;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.LOCATION_INFORMATION__SECONDARY_VAR, oldSecondaryVar, secondaryVar));
		}
	}

	public String getMappedVariableString() {
		return mappedVar == null ? "" : mappedVar.toString(); //$NON-NLS-1$
	}

	public String getSecondaryVariableString() {
		return secondaryVar == null ? "" : secondaryVar.toString(); //$NON-NLS-1$
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DiagnosticPackage.LOCATION_INFORMATION__LOCATION_INFORMATION_TYPE:
			return getLocationInformationType();
		case DiagnosticPackage.LOCATION_INFORMATION__PHYSICAL_LOCATION:
			return getPhysicalLocation();
		case DiagnosticPackage.LOCATION_INFORMATION__EQUIPMENT_ID:
			return getEquipmentID();
		case DiagnosticPackage.LOCATION_INFORMATION__DEVICE:
			return getDevice();
		case DiagnosticPackage.LOCATION_INFORMATION__LOCATION_DESCRIPTION:
			return getLocationDescription();
		case DiagnosticPackage.LOCATION_INFORMATION__MAPPED_VAR:
			return getMappedVar();
		case DiagnosticPackage.LOCATION_INFORMATION__SECONDARY_VAR:
			return getSecondaryVar();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DiagnosticPackage.LOCATION_INFORMATION__LOCATION_INFORMATION_TYPE:
			setLocationInformationType((Integer) newValue);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__PHYSICAL_LOCATION:
			setPhysicalLocation((String) newValue);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__EQUIPMENT_ID:
			setEquipmentID((String) newValue);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__DEVICE:
			setDevice((String) newValue);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__LOCATION_DESCRIPTION:
			setLocationDescription((String) newValue);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__MAPPED_VAR:
			setMappedVar((Link) newValue);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__SECONDARY_VAR:
			setSecondaryVar((Link) newValue);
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
		case DiagnosticPackage.LOCATION_INFORMATION__LOCATION_INFORMATION_TYPE:
			setLocationInformationType(LOCATION_INFORMATION_TYPE_EDEFAULT);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__PHYSICAL_LOCATION:
			setPhysicalLocation(PHYSICAL_LOCATION_EDEFAULT);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__EQUIPMENT_ID:
			setEquipmentID(EQUIPMENT_ID_EDEFAULT);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__DEVICE:
			setDevice(DEVICE_EDEFAULT);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__LOCATION_DESCRIPTION:
			setLocationDescription(LOCATION_DESCRIPTION_EDEFAULT);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__MAPPED_VAR:
			setMappedVar(MAPPED_VAR_EDEFAULT);
			return;
		case DiagnosticPackage.LOCATION_INFORMATION__SECONDARY_VAR:
			setSecondaryVar(SECONDARY_VAR_EDEFAULT);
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
		case DiagnosticPackage.LOCATION_INFORMATION__LOCATION_INFORMATION_TYPE:
			return locationInformationType != LOCATION_INFORMATION_TYPE_EDEFAULT;
		case DiagnosticPackage.LOCATION_INFORMATION__PHYSICAL_LOCATION:
			return PHYSICAL_LOCATION_EDEFAULT == null ? physicalLocation != null : !PHYSICAL_LOCATION_EDEFAULT.equals(physicalLocation);
		case DiagnosticPackage.LOCATION_INFORMATION__EQUIPMENT_ID:
			return EQUIPMENT_ID_EDEFAULT == null ? equipmentID != null : !EQUIPMENT_ID_EDEFAULT.equals(equipmentID);
		case DiagnosticPackage.LOCATION_INFORMATION__DEVICE:
			return DEVICE_EDEFAULT == null ? device != null : !DEVICE_EDEFAULT.equals(device);
		case DiagnosticPackage.LOCATION_INFORMATION__LOCATION_DESCRIPTION:
			return LOCATION_DESCRIPTION_EDEFAULT == null ? locationDescription != null : !LOCATION_DESCRIPTION_EDEFAULT.equals(locationDescription);
		case DiagnosticPackage.LOCATION_INFORMATION__MAPPED_VAR:
			return MAPPED_VAR_EDEFAULT == null ? mappedVar != null : !MAPPED_VAR_EDEFAULT.equals(mappedVar);
		case DiagnosticPackage.LOCATION_INFORMATION__SECONDARY_VAR:
			return SECONDARY_VAR_EDEFAULT == null ? secondaryVar != null : !SECONDARY_VAR_EDEFAULT.equals(secondaryVar);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (locationInformationType: ");
		result.append(locationInformationType);
		result.append(", physicalLocation: ");
		result.append(physicalLocation);
		result.append(", equipmentID: ");
		result.append(equipmentID);
		result.append(", device: ");
		result.append(device);
		result.append(", locationDescription: ");
		result.append(locationDescription);
		result.append(", mappedVar: ");
		result.append(mappedVar);
		result.append(", secondaryVar: ");
		result.append(secondaryVar);
		result.append(')');
		return result.toString();
	}
} // LocationInformationImpl
