/*
 * Holds controller data as an EMF object: three string attributes and one contained
 * FirmwareVersion. Internally they are identified by feature IDs 0 to 3, which the setters'
 * notifications and the reflective eGet, eSet, eUnset and eIsSet switches share. Each setter keeps
 * the old value and notifies only when eNotificationRequired reports listeners. The firmware
 * version is a containment, so setting, clearing or resolving it also moves the child's container
 * link through eInverseAdd and eInverseRemove before the notifications are dispatched together.
 */
package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.FirmwareVersion;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Controller Motion Capability</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.ControllerMotionCapabilityImpl#getSerialNumber <em>Serial Number</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.ControllerMotionCapabilityImpl#getFirmwareVersion <em>Firmware Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.ControllerMotionCapabilityImpl#getCpuSpeed <em>Cpu Speed</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.ControllerMotionCapabilityImpl#getBootLoaderVersion <em>Boot Loader Version</em>}</li>
 * </ul>
 */
public class ControllerMotionCapabilityImpl extends EObjectImpl implements ControllerMotionCapability {
	/**
	 * The default value of the '{@link #getSerialNumber() <em>Serial Number</em>}' attribute.
	 * @see #getSerialNumber()
	 */
	protected static final String SERIAL_NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSerialNumber() <em>Serial Number</em>}' attribute.
	 * @see #getSerialNumber()
	 */
	protected String serialNumber = SERIAL_NUMBER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFirmwareVersion() <em>Firmware Version</em>}' containment reference.
	 * @see #getFirmwareVersion()
	 */
	protected FirmwareVersion firmwareVersion;

	/**
	 * The default value of the '{@link #getCpuSpeed() <em>Cpu Speed</em>}' attribute.
	 * @see #getCpuSpeed()
	 */
	protected static final String CPU_SPEED_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCpuSpeed() <em>Cpu Speed</em>}' attribute.
	 * @see #getCpuSpeed()
	 */
	protected String cpuSpeed = CPU_SPEED_EDEFAULT;

	/**
	 * The default value of the '{@link #getBootLoaderVersion() <em>Boot Loader Version</em>}' attribute.
	 * @see #getBootLoaderVersion()
	 */
	protected static final String BOOT_LOADER_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBootLoaderVersion() <em>Boot Loader Version</em>}' attribute.
	 * @see #getBootLoaderVersion()
	 */
	protected String bootLoaderVersion = BOOT_LOADER_VERSION_EDEFAULT;

	/**
	 * Protected, so code outside the package that is not a subclass gets instances through the
	 * factory's createControllerMotionCapability.
	 */
	protected ControllerMotionCapabilityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.CONTROLLER_MOTION_CAPABILITY;
	}

	@Override
	public String getSerialNumber() {
		return serialNumber;
	}

	@Override
	public void setSerialNumber(String newSerialNumber) {
		String oldSerialNumber = serialNumber;
		serialNumber = newSerialNumber;
		// Sends a SET notification for feature ID 0 even when the new string equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSerialNumber, serialNumber));
	}

	@Override
	public FirmwareVersion getFirmwareVersion() {
		// Resolves the reference lazily while it is still a proxy, replacing the field with what
		// eResolveProxy returns.
		if (firmwareVersion != null && firmwareVersion.eIsProxy()) {
			InternalEObject oldFirmwareVersion = (InternalEObject)firmwareVersion;
			firmwareVersion = (FirmwareVersion)eResolveProxy(oldFirmwareVersion);
			// Only when resolution gave a different object: the proxy gives up this container, the
			// resolved object takes it unless it already has one, and a RESOLVE notification for
			// feature 1 follows the dispatched chain.
			if (firmwareVersion != oldFirmwareVersion) {
				InternalEObject newFirmwareVersion = (InternalEObject)firmwareVersion;
				// EOPPOSITE_FEATURE_BASE - 1 is the EMF encoding for the container side of feature
				// 1 when the containment has no opposite reference.
				NotificationChain msgs = oldFirmwareVersion.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, null);
				if (newFirmwareVersion.eInternalContainer() == null) {
					msgs = newFirmwareVersion.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldFirmwareVersion, firmwareVersion));
			}
		}
		return firmwareVersion;
	}

	/**
	 * Returns the stored field without proxy resolution; eGet uses it when resolve is false.
	 */
	public FirmwareVersion basicGetFirmwareVersion() {
		return firmwareVersion;
	}

	/**
	 * Stores the value without touching the child's container link and only adds the SET
	 * notification to msgs, starting a chain when msgs is null. The caller must dispatch the
	 * returned chain, or listeners never hear of the change.
	 */
	public NotificationChain basicSetFirmwareVersion(FirmwareVersion newFirmwareVersion, NotificationChain msgs) {
		FirmwareVersion oldFirmwareVersion = firmwareVersion;
		firmwareVersion = newFirmwareVersion;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldFirmwareVersion, newFirmwareVersion);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFirmwareVersion(FirmwareVersion newFirmwareVersion) {
		// For a different value, the old child is detached and the new one attached before the
		// field changes, so container links agree with the field before any listener is told.
		// Setting the same object again still sends a SET whose old and new values are equal.
		if (newFirmwareVersion != firmwareVersion) {
			NotificationChain msgs = null;
			if (firmwareVersion != null)
				msgs = ((InternalEObject)firmwareVersion).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newFirmwareVersion != null)
				msgs = ((InternalEObject)newFirmwareVersion).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetFirmwareVersion(newFirmwareVersion, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newFirmwareVersion, newFirmwareVersion));
	}

	@Override
	public String getCpuSpeed() {
		return cpuSpeed;
	}

	@Override
	public void setCpuSpeed(String newCpuSpeed) {
		String oldCpuSpeed = cpuSpeed;
		cpuSpeed = newCpuSpeed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCpuSpeed, cpuSpeed));
	}

	@Override
	public String getBootLoaderVersion() {
		return bootLoaderVersion;
	}

	@Override
	public void setBootLoaderVersion(String newBootLoaderVersion) {
		String oldBootLoaderVersion = bootLoaderVersion;
		bootLoaderVersion = newBootLoaderVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldBootLoaderVersion, bootLoaderVersion));
	}

	/**
	 * Called when the contained firmware version is being detached from the child's side. Feature
	 * 1 then only clears the field through basicSetFirmwareVersion, because the link is already
	 * being undone; other IDs go to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return basicSetFirmwareVersion(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getSerialNumber();
			case 1:
				if (resolve) return getFirmwareVersion();
				return basicGetFirmwareVersion();
			case 2:
				return getCpuSpeed();
			case 3:
				return getBootLoaderVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setSerialNumber((String)newValue);
				return;
			case 1:
				setFirmwareVersion((FirmwareVersion)newValue);
				return;
			case 2:
				setCpuSpeed((String)newValue);
				return;
			case 3:
				setBootLoaderVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each case goes through the public setter, so unsetting still notifies listeners and, for
	 * feature 1, detaches the child.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setSerialNumber(SERIAL_NUMBER_EDEFAULT);
				return;
			case 1:
				setFirmwareVersion((FirmwareVersion)null);
				return;
			case 2:
				setCpuSpeed(CPU_SPEED_EDEFAULT);
				return;
			case 3:
				setBootLoaderVersion(BOOT_LOADER_VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * All three string defaults are null, so each attribute test reduces to value != null; an
	 * empty string counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return SERIAL_NUMBER_EDEFAULT == null ? serialNumber != null : !SERIAL_NUMBER_EDEFAULT.equals(serialNumber);
			case 1:
				return firmwareVersion != null;
			case 2:
				return CPU_SPEED_EDEFAULT == null ? cpuSpeed != null : !CPU_SPEED_EDEFAULT.equals(cpuSpeed);
			case 3:
				return BOOT_LOADER_VERSION_EDEFAULT == null ? bootLoaderVersion != null : !BOOT_LOADER_VERSION_EDEFAULT.equals(bootLoaderVersion);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the base form, and firmwareVersion is left out. A fresh object ends in
	 * (serialNumber: null, cpuSpeed: null, bootLoaderVersion: null).
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (serialNumber: ");
		result.append(serialNumber);
		result.append(", cpuSpeed: ");
		result.append(cpuSpeed);
		result.append(", bootLoaderVersion: ");
		result.append(bootLoaderVersion);
		result.append(')');
		return result.toString();
	}

}
