/*
 * Stores one runtime module's data: two module names and three int values, each behind a typed
 * getter and setter. The reflective eGet, eSet, eUnset and eIsSet methods switch on the
 * RuntimePackage feature IDs and call those same accessors, so a reflective write notifies exactly
 * like a direct call. eUnset writes each static default back through its setter, after which
 * eIsSet reports that feature as unset. ProfibusRuntimeConfigurationImpl holds these objects in
 * its modules containment list, and RuntimeFactoryImpl creates them.
 */
package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Model object for a runtime module holding two module names and three integer octets; every
 * setter raises an EMF SET notification so adapters and editors see changes.
 */
public class ProfibusRuntimeModuleImpl extends EObjectImpl implements ProfibusRuntimeModule {
	/**
	 * A null default means a fresh instance reports the master name as unset until a non-null
	 * value is stored.
	 */
	protected static final String MASTER_MODULE_NAME_EDEFAULT = null;
	protected String masterModuleName = MASTER_MODULE_NAME_EDEFAULT;
	/**
	 * Each octet defaults to 0, so eIsSet treats an explicit 0 the same as never set, and
	 * serialization may omit it.
	 */
	protected static final int OCTET1_EDEFAULT = 0;
	protected int octet1 = OCTET1_EDEFAULT;
	protected static final int OCTET2_EDEFAULT = 0;
	protected int octet2 = OCTET2_EDEFAULT;
	protected static final int OCTET3_EDEFAULT = 0;
	protected int octet3 = OCTET3_EDEFAULT;
	/**
	 * As with the master name, the default is null, so eIsSet for the slave name is true exactly
	 * when the field holds a non-null string.
	 */
	protected static final String SLAVE_MODULE_NAME_EDEFAULT = null;
	protected String slaveModuleName = SLAVE_MODULE_NAME_EDEFAULT;
	/**
	 * Protected so instances come from the package factory, which ties them to their EClass.
	 */
	protected ProfibusRuntimeModuleImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		// The feature IDs used in the switches below index the features of this EClass, so this
		// literal and those constants must come from the same RuntimePackage.
		return RuntimePackage.Literals.PROFIBUS_RUNTIME_MODULE;
	}
	@Override
	public String getMasterModuleName() {
		return masterModuleName;
	}
	@Override
	public void setMasterModuleName(String newMasterModuleName) {
		// The old value is captured before assignment so the notification can carry both old and
		// new values.
		String oldMasterModuleName = masterModuleName;
		masterModuleName = newMasterModuleName;
		// Notifications are built only when some adapter listens, which avoids allocation on
		// unobserved objects.
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.PROFIBUS_RUNTIME_MODULE__MASTER_MODULE_NAME, oldMasterModuleName, masterModuleName));
	}
	@Override
	public int getOctet1() {
		return octet1;
	}
	@Override
	public void setOctet1(int newOctet1) {
		// No range check is made; any int is stored, including values outside a single octet such
		// as 256 or -1.
		int oldOctet1 = octet1;
		octet1 = newOctet1;
		// The setter never compares the old and new values, so storing the same value again still
		// sends a SET notification. For example, 5 followed by 5 sends two notifications, both
		// with old value 5.
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET1, oldOctet1, octet1));
	}
	@Override
	public int getOctet2() {
		return octet2;
	}
	@Override
	public void setOctet2(int newOctet2) {
		int oldOctet2 = octet2;
		octet2 = newOctet2;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET2, oldOctet2, octet2));
	}
	@Override
	public int getOctet3() {
		return octet3;
	}
	@Override
	public void setOctet3(int newOctet3) {
		int oldOctet3 = octet3;
		octet3 = newOctet3;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET3, oldOctet3, octet3));
	}
	@Override
	public String getSlaveModuleName() {
		return slaveModuleName;
	}
	@Override
	public void setSlaveModuleName(String newSlaveModuleName) {
		String oldSlaveModuleName = slaveModuleName;
		slaveModuleName = newSlaveModuleName;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.PROFIBUS_RUNTIME_MODULE__SLAVE_MODULE_NAME, oldSlaveModuleName, slaveModuleName));
	}
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The int getters autobox to Integer here. The resolve and coreType flags are ignored
		// because none of these features is a reference. Any other ID goes to EObjectImpl.
		switch (featureID) {
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__MASTER_MODULE_NAME:
				return this.getMasterModuleName();
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET1:
				return this.getOctet1();
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET2:
				return this.getOctet2();
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET3:
				return this.getOctet3();
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__SLAVE_MODULE_NAME:
				return this.getSlaveModuleName();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case casts newValue before its setter runs. A non-Integer value for an octet throws
		// ClassCastException, and a null value for an octet throws NullPointerException on
		// unboxing. In both cases the field stays unchanged and nothing is notified.
		switch (featureID) {
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__MASTER_MODULE_NAME:
				this.setMasterModuleName((String)newValue);
				return;
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET1:
				this.setOctet1((Integer)newValue);
				return;
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET2:
				this.setOctet2((Integer)newValue);
				return;
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET3:
				this.setOctet3((Integer)newValue);
				return;
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__SLAVE_MODULE_NAME:
				this.setSlaveModuleName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setters, so listeners get an ordinary SET notification
		// carrying the default as the new value, not a distinct unset event.
		switch (featureID) {
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__MASTER_MODULE_NAME:
				this.setMasterModuleName(MASTER_MODULE_NAME_EDEFAULT);
				return;
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET1:
				this.setOctet1(OCTET1_EDEFAULT);
				return;
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET2:
				this.setOctet2(OCTET2_EDEFAULT);
				return;
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET3:
				this.setOctet3(OCTET3_EDEFAULT);
				return;
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__SLAVE_MODULE_NAME:
				this.setSlaveModuleName(SLAVE_MODULE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	@Override
	public boolean eIsSet(int featureID) {
		// For the names, only null equals the default, so a stored empty string counts as set. For
		// the octets, any nonzero value, including a negative one, counts as set.
		switch (featureID) {
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__MASTER_MODULE_NAME:
				// The null check on the default keeps this comparison from calling equals on null.
				return MASTER_MODULE_NAME_EDEFAULT == null ? masterModuleName != null : !MASTER_MODULE_NAME_EDEFAULT.equals(masterModuleName);
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET1:
				return octet1 != OCTET1_EDEFAULT;
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET2:
				return octet2 != OCTET2_EDEFAULT;
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__OCTET3:
				return octet3 != OCTET3_EDEFAULT;
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE__SLAVE_MODULE_NAME:
				return SLAVE_MODULE_NAME_EDEFAULT == null ? slaveModuleName != null : !SLAVE_MODULE_NAME_EDEFAULT.equals(slaveModuleName);
		}
		return super.eIsSet(featureID);
	}
	@Override
	public String toString() {
		// A proxy has not been resolved, so its fields hold no loaded data and only the superclass
		// form is printed.
		if (eIsProxy()) return super.toString();
		// The five attribute values follow the superclass text in declaration order. For example,
		// names "A" and null with octet1 set to 23 give " (masterModuleName: A, octet1: 23,
		// octet2: 0, octet3: 0, slaveModuleName: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (masterModuleName: ");
		result.append(masterModuleName);
		result.append(", octet1: ");
		result.append(octet1);
		result.append(", octet2: ");
		result.append(octet2);
		result.append(", octet3: ");
		result.append(octet3);
		result.append(", slaveModuleName: ");
		result.append(slaveModuleName);
		result.append(')');
		return result.toString();
	}
}
