package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pne Project 1 3</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneProject_1_3Impl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneProject_1_3Impl#isLocationInfo <em>Location Info</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneProject_1_3Impl#getPasConnectProjectLocation <em>Pas Connect Project Location</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneProject_1_3Impl#getSnpDeviceList <em>Snp Device List</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneProject_1_3Impl#getMappingList <em>Mapping List</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PneProject_1_3Impl extends MinimalEObjectImpl.Container implements PneProject_1_3 {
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
	 * The default value of the '{@link #isLocationInfo() <em>Location Info</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLocationInfo()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LOCATION_INFO_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLocationInfo() <em>Location Info</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLocationInfo()
	 * @generated
	 * @ordered
	 */
	protected boolean locationInfo = LOCATION_INFO_EDEFAULT;

	/**
	 * The default value of the '{@link #getPasConnectProjectLocation() <em>Pas Connect Project Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasConnectProjectLocation()
	 * @generated
	 * @ordered
	 */
	protected static final String PAS_CONNECT_PROJECT_LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPasConnectProjectLocation() <em>Pas Connect Project Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasConnectProjectLocation()
	 * @generated
	 * @ordered
	 */
	protected String pasConnectProjectLocation = PAS_CONNECT_PROJECT_LOCATION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSnpDeviceList() <em>Snp Device List</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSnpDeviceList()
	 * @generated
	 * @ordered
	 */
	protected EList<SnpDevice_1_3> snpDeviceList;

	/**
	 * The cached value of the '{@link #getMappingList() <em>Mapping List</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMappingList()
	 * @generated
	 * @ordered
	 */
	protected EList<Mapping_1_3> mappingList;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PneProject_1_3Impl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.PNE_PROJECT_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_PROJECT_1_3__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isLocationInfo() {
		return locationInfo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLocationInfo(boolean newLocationInfo) {
		boolean oldLocationInfo = locationInfo;
		locationInfo = newLocationInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_PROJECT_1_3__LOCATION_INFO, oldLocationInfo, locationInfo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getPasConnectProjectLocation() {
		return pasConnectProjectLocation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPasConnectProjectLocation(String newPasConnectProjectLocation) {
		String oldPasConnectProjectLocation = pasConnectProjectLocation;
		pasConnectProjectLocation = newPasConnectProjectLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_PROJECT_1_3__PAS_CONNECT_PROJECT_LOCATION, oldPasConnectProjectLocation, pasConnectProjectLocation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<SnpDevice_1_3> getSnpDeviceList() {
		if (snpDeviceList == null) {
			snpDeviceList = new EObjectContainmentEList<SnpDevice_1_3>(SnpDevice_1_3.class, this, PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST);
		}
		return snpDeviceList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Mapping_1_3> getMappingList() {
		if (mappingList == null) {
			mappingList = new EObjectContainmentEList<Mapping_1_3>(Mapping_1_3.class, this, PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST);
		}
		return mappingList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST:
				return ((InternalEList<?>)getSnpDeviceList()).basicRemove(otherEnd, msgs);
			case PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST:
				return ((InternalEList<?>)getMappingList()).basicRemove(otherEnd, msgs);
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
			case PneexportPackage.PNE_PROJECT_1_3__NAME:
				return getName();
			case PneexportPackage.PNE_PROJECT_1_3__LOCATION_INFO:
				return isLocationInfo();
			case PneexportPackage.PNE_PROJECT_1_3__PAS_CONNECT_PROJECT_LOCATION:
				return getPasConnectProjectLocation();
			case PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST:
				return getSnpDeviceList();
			case PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST:
				return getMappingList();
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
			case PneexportPackage.PNE_PROJECT_1_3__NAME:
				setName((String)newValue);
				return;
			case PneexportPackage.PNE_PROJECT_1_3__LOCATION_INFO:
				setLocationInfo((Boolean)newValue);
				return;
			case PneexportPackage.PNE_PROJECT_1_3__PAS_CONNECT_PROJECT_LOCATION:
				setPasConnectProjectLocation((String)newValue);
				return;
			case PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST:
				getSnpDeviceList().clear();
				getSnpDeviceList().addAll((Collection<? extends SnpDevice_1_3>)newValue);
				return;
			case PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST:
				getMappingList().clear();
				getMappingList().addAll((Collection<? extends Mapping_1_3>)newValue);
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
			case PneexportPackage.PNE_PROJECT_1_3__NAME:
				setName(NAME_EDEFAULT);
				return;
			case PneexportPackage.PNE_PROJECT_1_3__LOCATION_INFO:
				setLocationInfo(LOCATION_INFO_EDEFAULT);
				return;
			case PneexportPackage.PNE_PROJECT_1_3__PAS_CONNECT_PROJECT_LOCATION:
				setPasConnectProjectLocation(PAS_CONNECT_PROJECT_LOCATION_EDEFAULT);
				return;
			case PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST:
				getSnpDeviceList().clear();
				return;
			case PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST:
				getMappingList().clear();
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
			case PneexportPackage.PNE_PROJECT_1_3__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case PneexportPackage.PNE_PROJECT_1_3__LOCATION_INFO:
				return locationInfo != LOCATION_INFO_EDEFAULT;
			case PneexportPackage.PNE_PROJECT_1_3__PAS_CONNECT_PROJECT_LOCATION:
				return PAS_CONNECT_PROJECT_LOCATION_EDEFAULT == null ? pasConnectProjectLocation != null : !PAS_CONNECT_PROJECT_LOCATION_EDEFAULT.equals(pasConnectProjectLocation);
			case PneexportPackage.PNE_PROJECT_1_3__SNP_DEVICE_LIST:
				return snpDeviceList != null && !snpDeviceList.isEmpty();
			case PneexportPackage.PNE_PROJECT_1_3__MAPPING_LIST:
				return mappingList != null && !mappingList.isEmpty();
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
		result.append(" (name: ");
		result.append(name);
		result.append(", locationInfo: ");
		result.append(locationInfo);
		result.append(", pasConnectProjectLocation: ");
		result.append(pasConnectProjectLocation);
		result.append(')');
		return result.toString();
	}

} //PneProject_1_3Impl
