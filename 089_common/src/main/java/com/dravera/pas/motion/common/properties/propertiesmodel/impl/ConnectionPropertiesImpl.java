package com.dravera.pas.motion.common.properties.propertiesmodel.impl;

import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage;
import com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Connection Properties</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl#getCanaddress <em>Canaddress</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl#getCannodenumber <em>Cannodenumber</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl#getCanchannelnumber <em>Canchannelnumber</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl#getNetworklevel <em>Networklevel</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl#getSerial <em>Serial</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl#getHardwareString <em>Hardware String</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl#getEthernetPort <em>Ethernet Port</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.properties.propertiesmodel.impl.ConnectionPropertiesImpl#getIpAddress <em>Ip Address</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConnectionPropertiesImpl extends EObjectImpl implements ConnectionProperties {
	/**
	 * The default value of the '{@link #getCanaddress() <em>Canaddress</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCanaddress()
	 * @generated
	 * @ordered
	 */
	protected static final String CANADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCanaddress() <em>Canaddress</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCanaddress()
	 * @generated
	 * @ordered
	 */
	protected String canaddress = CANADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCannodenumber() <em>Cannodenumber</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCannodenumber()
	 * @generated
	 * @ordered
	 */
	protected static final String CANNODENUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCannodenumber() <em>Cannodenumber</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCannodenumber()
	 * @generated
	 * @ordered
	 */
	protected String cannodenumber = CANNODENUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getCanchannelnumber() <em>Canchannelnumber</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCanchannelnumber()
	 * @generated
	 * @ordered
	 */
	protected static final String CANCHANNELNUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCanchannelnumber() <em>Canchannelnumber</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCanchannelnumber()
	 * @generated
	 * @ordered
	 */
	protected String canchannelnumber = CANCHANNELNUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getNetworklevel() <em>Networklevel</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNetworklevel()
	 * @generated
	 * @ordered
	 */
	protected static final String NETWORKLEVEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNetworklevel() <em>Networklevel</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNetworklevel()
	 * @generated
	 * @ordered
	 */
	protected String networklevel = NETWORKLEVEL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSerial() <em>Serial</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSerial()
	 * @generated
	 * @ordered
	 */
	protected SerialProperties serial;

	/**
	 * The default value of the '{@link #getHardwareString() <em>Hardware String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHardwareString()
	 * @generated
	 * @ordered
	 */
	protected static final String HARDWARE_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHardwareString() <em>Hardware String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHardwareString()
	 * @generated
	 * @ordered
	 */
	protected String hardwareString = HARDWARE_STRING_EDEFAULT;

	/**
	 * The default value of the '{@link #getEthernetPort() <em>Ethernet Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEthernetPort()
	 * @generated
	 * @ordered
	 */
	protected static final int ETHERNET_PORT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getEthernetPort() <em>Ethernet Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEthernetPort()
	 * @generated
	 * @ordered
	 */
	protected int ethernetPort = ETHERNET_PORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIpAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String IP_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIpAddress()
	 * @generated
	 * @ordered
	 */
	protected String ipAddress = IP_ADDRESS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ConnectionPropertiesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PropertiesModelPackage.Literals.CONNECTION_PROPERTIES;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCanaddress() {
		return canaddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCanaddress(String newCanaddress) {
		String oldCanaddress = canaddress;
		canaddress = newCanaddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesModelPackage.CONNECTION_PROPERTIES__CANADDRESS, oldCanaddress, canaddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCannodenumber() {
		return cannodenumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCannodenumber(String newCannodenumber) {
		String oldCannodenumber = cannodenumber;
		cannodenumber = newCannodenumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesModelPackage.CONNECTION_PROPERTIES__CANNODENUMBER, oldCannodenumber, cannodenumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCanchannelnumber() {
		return canchannelnumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCanchannelnumber(String newCanchannelnumber) {
		String oldCanchannelnumber = canchannelnumber;
		canchannelnumber = newCanchannelnumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesModelPackage.CONNECTION_PROPERTIES__CANCHANNELNUMBER, oldCanchannelnumber, canchannelnumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getNetworklevel() {
		return networklevel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNetworklevel(String newNetworklevel) {
		String oldNetworklevel = networklevel;
		networklevel = newNetworklevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesModelPackage.CONNECTION_PROPERTIES__NETWORKLEVEL, oldNetworklevel, networklevel));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SerialProperties getSerial() {
		return serial;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSerial(SerialProperties newSerial, NotificationChain msgs) {
		SerialProperties oldSerial = serial;
		serial = newSerial;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PropertiesModelPackage.CONNECTION_PROPERTIES__SERIAL, oldSerial, newSerial);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSerial(SerialProperties newSerial) {
		if (newSerial != serial) {
			NotificationChain msgs = null;
			if (serial != null)
				msgs = ((InternalEObject)serial).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PropertiesModelPackage.CONNECTION_PROPERTIES__SERIAL, null, msgs);
			if (newSerial != null)
				msgs = ((InternalEObject)newSerial).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PropertiesModelPackage.CONNECTION_PROPERTIES__SERIAL, null, msgs);
			msgs = basicSetSerial(newSerial, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesModelPackage.CONNECTION_PROPERTIES__SERIAL, newSerial, newSerial));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getHardwareString() {
		return hardwareString;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setHardwareString(String newHardwareString) {
		String oldHardwareString = hardwareString;
		hardwareString = newHardwareString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesModelPackage.CONNECTION_PROPERTIES__HARDWARE_STRING, oldHardwareString, hardwareString));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getEthernetPort() {
		return ethernetPort;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEthernetPort(int newEthernetPort) {
		int oldEthernetPort = ethernetPort;
		ethernetPort = newEthernetPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesModelPackage.CONNECTION_PROPERTIES__ETHERNET_PORT, oldEthernetPort, ethernetPort));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIpAddress(String newIpAddress) {
		String oldIpAddress = ipAddress;
		ipAddress = newIpAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesModelPackage.CONNECTION_PROPERTIES__IP_ADDRESS, oldIpAddress, ipAddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PropertiesModelPackage.CONNECTION_PROPERTIES__SERIAL:
				return basicSetSerial(null, msgs);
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
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANADDRESS:
				return getCanaddress();
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANNODENUMBER:
				return getCannodenumber();
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANCHANNELNUMBER:
				return getCanchannelnumber();
			case PropertiesModelPackage.CONNECTION_PROPERTIES__NETWORKLEVEL:
				return getNetworklevel();
			case PropertiesModelPackage.CONNECTION_PROPERTIES__SERIAL:
				return getSerial();
			case PropertiesModelPackage.CONNECTION_PROPERTIES__HARDWARE_STRING:
				return getHardwareString();
			case PropertiesModelPackage.CONNECTION_PROPERTIES__ETHERNET_PORT:
				return getEthernetPort();
			case PropertiesModelPackage.CONNECTION_PROPERTIES__IP_ADDRESS:
				return getIpAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANADDRESS:
				setCanaddress((String)newValue);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANNODENUMBER:
				setCannodenumber((String)newValue);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANCHANNELNUMBER:
				setCanchannelnumber((String)newValue);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__NETWORKLEVEL:
				setNetworklevel((String)newValue);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__SERIAL:
				setSerial((SerialProperties)newValue);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__HARDWARE_STRING:
				setHardwareString((String)newValue);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__ETHERNET_PORT:
				setEthernetPort((Integer)newValue);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__IP_ADDRESS:
				setIpAddress((String)newValue);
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
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANADDRESS:
				setCanaddress(CANADDRESS_EDEFAULT);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANNODENUMBER:
				setCannodenumber(CANNODENUMBER_EDEFAULT);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANCHANNELNUMBER:
				setCanchannelnumber(CANCHANNELNUMBER_EDEFAULT);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__NETWORKLEVEL:
				setNetworklevel(NETWORKLEVEL_EDEFAULT);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__SERIAL:
				setSerial((SerialProperties)null);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__HARDWARE_STRING:
				setHardwareString(HARDWARE_STRING_EDEFAULT);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__ETHERNET_PORT:
				setEthernetPort(ETHERNET_PORT_EDEFAULT);
				return;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__IP_ADDRESS:
				setIpAddress(IP_ADDRESS_EDEFAULT);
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
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANADDRESS:
				return CANADDRESS_EDEFAULT == null ? canaddress != null : !CANADDRESS_EDEFAULT.equals(canaddress);
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANNODENUMBER:
				return CANNODENUMBER_EDEFAULT == null ? cannodenumber != null : !CANNODENUMBER_EDEFAULT.equals(cannodenumber);
			case PropertiesModelPackage.CONNECTION_PROPERTIES__CANCHANNELNUMBER:
				return CANCHANNELNUMBER_EDEFAULT == null ? canchannelnumber != null : !CANCHANNELNUMBER_EDEFAULT.equals(canchannelnumber);
			case PropertiesModelPackage.CONNECTION_PROPERTIES__NETWORKLEVEL:
				return NETWORKLEVEL_EDEFAULT == null ? networklevel != null : !NETWORKLEVEL_EDEFAULT.equals(networklevel);
			case PropertiesModelPackage.CONNECTION_PROPERTIES__SERIAL:
				return serial != null;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__HARDWARE_STRING:
				return HARDWARE_STRING_EDEFAULT == null ? hardwareString != null : !HARDWARE_STRING_EDEFAULT.equals(hardwareString);
			case PropertiesModelPackage.CONNECTION_PROPERTIES__ETHERNET_PORT:
				return ethernetPort != ETHERNET_PORT_EDEFAULT;
			case PropertiesModelPackage.CONNECTION_PROPERTIES__IP_ADDRESS:
				return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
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

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (canaddress: ");
		result.append(canaddress);
		result.append(", cannodenumber: ");
		result.append(cannodenumber);
		result.append(", canchannelnumber: ");
		result.append(canchannelnumber);
		result.append(", networklevel: ");
		result.append(networklevel);
		result.append(", hardwareString: ");
		result.append(hardwareString);
		result.append(", ethernetPort: ");
		result.append(ethernetPort);
		result.append(", ipAddress: ");
		result.append(ipAddress);
		result.append(')');
		return result.toString();
	}

} //ConnectionPropertiesImpl
