package com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Fieldbus;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Fieldbus</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.FieldbusImpl#getAddress <em>Address</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.FieldbusImpl#getIoLength <em>Io Length</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.FieldbusImpl#getOffset <em>Offset</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.FieldbusImpl#isChanged <em>Changed</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FieldbusImpl extends EObjectImpl implements Fieldbus {
	/**
	 * The default value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String ADDRESS_EDEFAULT = "0";

	/**
	 * The cached value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAddress()
	 * @generated
	 * @ordered
	 */
	protected String address = ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIoLength() <em>Io Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIoLength()
	 * @generated
	 * @ordered
	 */
	protected static final String IO_LENGTH_EDEFAULT = "104";

	/**
	 * The cached value of the '{@link #getIoLength() <em>Io Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIoLength()
	 * @generated
	 * @ordered
	 */
	protected String ioLength = IO_LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOffset()
	 * @generated
	 * @ordered
	 */
	protected static final String OFFSET_EDEFAULT = "0";

	/**
	 * The cached value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOffset()
	 * @generated
	 * @ordered
	 */
	protected String offset = OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CHANGED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
	protected boolean changed = CHANGED_EDEFAULT;

	protected FieldbusImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return BasiccontrollerconfigurationPackage.Literals.FIELDBUS;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String newAddress) {
		String oldAddress = address;
		address = newAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.FIELDBUS__ADDRESS, oldAddress, address));
	}

	public String getIoLength() {
		return ioLength;
	}

	public void setIoLength(String newIoLength) {
		String oldIoLength = ioLength;
		ioLength = newIoLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.FIELDBUS__IO_LENGTH, oldIoLength, ioLength));
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String newOffset) {
		String oldOffset = offset;
		offset = newOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.FIELDBUS__OFFSET, oldOffset, offset));
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean newChanged) {
		boolean oldChanged = changed;
		changed = newChanged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.FIELDBUS__CHANGED, oldChanged, changed));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.FIELDBUS__ADDRESS:
				return getAddress();
			case BasiccontrollerconfigurationPackage.FIELDBUS__IO_LENGTH:
				return getIoLength();
			case BasiccontrollerconfigurationPackage.FIELDBUS__OFFSET:
				return getOffset();
			case BasiccontrollerconfigurationPackage.FIELDBUS__CHANGED:
				return isChanged();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.FIELDBUS__ADDRESS:
				setAddress((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.FIELDBUS__IO_LENGTH:
				setIoLength((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.FIELDBUS__OFFSET:
				setOffset((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.FIELDBUS__CHANGED:
				setChanged((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.FIELDBUS__ADDRESS:
				setAddress(ADDRESS_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.FIELDBUS__IO_LENGTH:
				setIoLength(IO_LENGTH_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.FIELDBUS__OFFSET:
				setOffset(OFFSET_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.FIELDBUS__CHANGED:
				setChanged(CHANGED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.FIELDBUS__ADDRESS:
				return ADDRESS_EDEFAULT == null ? address != null : !ADDRESS_EDEFAULT.equals(address);
			case BasiccontrollerconfigurationPackage.FIELDBUS__IO_LENGTH:
				return IO_LENGTH_EDEFAULT == null ? ioLength != null : !IO_LENGTH_EDEFAULT.equals(ioLength);
			case BasiccontrollerconfigurationPackage.FIELDBUS__OFFSET:
				return OFFSET_EDEFAULT == null ? offset != null : !OFFSET_EDEFAULT.equals(offset);
			case BasiccontrollerconfigurationPackage.FIELDBUS__CHANGED:
				return changed != CHANGED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (address: ");
		result.append(address);
		result.append(", ioLength: ");
		result.append(ioLength);
		result.append(", offset: ");
		result.append(offset);
		result.append(", changed: ");
		result.append(changed);
		result.append(')');
		return result.toString();
	}

} //FieldbusImpl
