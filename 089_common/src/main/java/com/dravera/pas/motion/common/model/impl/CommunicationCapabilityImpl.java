package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.CommunicationCapability;
import com.dravera.pas.motion.common.model.ConfigurationModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Communication Capability</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.motion.common.model.impl.CommunicationCapabilityImpl#isSerialCapable
 * <em>Serial Capable</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.CommunicationCapabilityImpl#isEthernetCapable
 * <em>Ethernet Capable</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.CommunicationCapabilityImpl#isScanCapable
 * <em>Scan Capable</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class CommunicationCapabilityImpl extends EObjectImpl implements CommunicationCapability {
	/**
	 * The default value of the '{@link #isSerialCapable() <em>Serial Capable</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSerialCapable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SERIAL_CAPABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSerialCapable() <em>Serial Capable</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSerialCapable()
	 * @generated
	 * @ordered
	 */
	protected boolean serialCapable = SERIAL_CAPABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isEthernetCapable() <em>Ethernet Capable</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEthernetCapable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ETHERNET_CAPABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEthernetCapable() <em>Ethernet Capable</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEthernetCapable()
	 * @generated
	 * @ordered
	 */
	protected boolean ethernetCapable = ETHERNET_CAPABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isScanCapable() <em>Scan Capable</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isScanCapable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SCAN_CAPABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isScanCapable() <em>Scan Capable</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isScanCapable()
	 * @generated
	 * @ordered
	 */
	protected boolean scanCapable = SCAN_CAPABLE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected CommunicationCapabilityImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.COMMUNICATION_CAPABILITY;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSerialCapable() {
		return serialCapable;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setSerialCapable(boolean newSerialCapable) {
		boolean oldSerialCapable = serialCapable;
		serialCapable = newSerialCapable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConfigurationModelPackage.COMMUNICATION_CAPABILITY__SERIAL_CAPABLE,
					oldSerialCapable, serialCapable));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isEthernetCapable() {
		return ethernetCapable;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setEthernetCapable(boolean newEthernetCapable) {
		boolean oldEthernetCapable = ethernetCapable;
		ethernetCapable = newEthernetCapable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConfigurationModelPackage.COMMUNICATION_CAPABILITY__ETHERNET_CAPABLE,
					oldEthernetCapable, ethernetCapable));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isScanCapable() {
		return scanCapable;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setScanCapable(boolean newScanCapable) {
		boolean oldScanCapable = scanCapable;
		scanCapable = newScanCapable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ConfigurationModelPackage.COMMUNICATION_CAPABILITY__SCAN_CAPABLE,
					oldScanCapable, scanCapable));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__SERIAL_CAPABLE:
			return isSerialCapable();
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__ETHERNET_CAPABLE:
			return isEthernetCapable();
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__SCAN_CAPABLE:
			return isScanCapable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__SERIAL_CAPABLE:
			setSerialCapable((Boolean) newValue);
			return;
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__ETHERNET_CAPABLE:
			setEthernetCapable((Boolean) newValue);
			return;
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__SCAN_CAPABLE:
			setScanCapable((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__SERIAL_CAPABLE:
			setSerialCapable(SERIAL_CAPABLE_EDEFAULT);
			return;
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__ETHERNET_CAPABLE:
			setEthernetCapable(ETHERNET_CAPABLE_EDEFAULT);
			return;
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__SCAN_CAPABLE:
			setScanCapable(SCAN_CAPABLE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__SERIAL_CAPABLE:
			return serialCapable != SERIAL_CAPABLE_EDEFAULT;
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__ETHERNET_CAPABLE:
			return ethernetCapable != ETHERNET_CAPABLE_EDEFAULT;
		case ConfigurationModelPackage.COMMUNICATION_CAPABILITY__SCAN_CAPABLE:
			return scanCapable != SCAN_CAPABLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (serialCapable: ");
		result.append(serialCapable);
		result.append(", ethernetCapable: ");
		result.append(ethernetCapable);
		result.append(", scanCapable: ");
		result.append(scanCapable);
		result.append(')');
		return result.toString();
	}

} // CommunicationCapabilityImpl
