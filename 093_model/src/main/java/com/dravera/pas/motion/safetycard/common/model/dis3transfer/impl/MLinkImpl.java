package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.MLink;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>MLink</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.MLinkImpl#getCable_length_A <em>Cable length A</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.MLinkImpl#getCable_length_B <em>Cable length B</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.MLinkImpl#getLast_device <em>Last device</em>}</li>
 *   </ul>
 * </p>
 *
 * @generated
 */
public class MLinkImpl extends MinimalEObjectImpl.Container implements MLink {
	/**
	 * The default value of the '{@link #getCable_length_A() <em>Cable length A</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCable_length_A()
	 * @generated
	 * @ordered
	 */
	protected static final String CABLE_LENGTH_A_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCable_length_A() <em>Cable length A</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCable_length_A()
	 * @generated
	 * @ordered
	 */
	protected String cable_length_A = CABLE_LENGTH_A_EDEFAULT;

	/**
	 * The default value of the '{@link #getCable_length_B() <em>Cable length B</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCable_length_B()
	 * @generated
	 * @ordered
	 */
	protected static final String CABLE_LENGTH_B_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCable_length_B() <em>Cable length B</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCable_length_B()
	 * @generated
	 * @ordered
	 */
	protected String cable_length_B = CABLE_LENGTH_B_EDEFAULT;

	/**
	 * The default value of the '{@link #getLast_device() <em>Last device</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLast_device()
	 * @generated
	 * @ordered
	 */
	protected static final String LAST_DEVICE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLast_device() <em>Last device</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLast_device()
	 * @generated
	 * @ordered
	 */
	protected String last_device = LAST_DEVICE_EDEFAULT;

	protected MLinkImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.MLINK;
	}

	@Override
	public String getCable_length_A() {
		return cable_length_A;
	}

	@Override
	public void setCable_length_A(String newCable_length_A) {
		String oldCable_length_A = cable_length_A;
		cable_length_A = newCable_length_A;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCable_length_A, cable_length_A));
	}

	@Override
	public String getCable_length_B() {
		return cable_length_B;
	}

	@Override
	public void setCable_length_B(String newCable_length_B) {
		String oldCable_length_B = cable_length_B;
		cable_length_B = newCable_length_B;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCable_length_B, cable_length_B));
	}

	@Override
	public String getLast_device() {
		return last_device;
	}

	@Override
	public void setLast_device(String newLast_device) {
		String oldLast_device = last_device;
		last_device = newLast_device;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLast_device, last_device));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCable_length_A();
			case 1:
				return getCable_length_B();
			case 2:
				return getLast_device();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setCable_length_A((String)newValue);
				return;
			case 1:
				setCable_length_B((String)newValue);
				return;
			case 2:
				setLast_device((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setCable_length_A(CABLE_LENGTH_A_EDEFAULT);
				return;
			case 1:
				setCable_length_B(CABLE_LENGTH_B_EDEFAULT);
				return;
			case 2:
				setLast_device(LAST_DEVICE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return CABLE_LENGTH_A_EDEFAULT == null ? cable_length_A != null : !CABLE_LENGTH_A_EDEFAULT.equals(cable_length_A);
			case 1:
				return CABLE_LENGTH_B_EDEFAULT == null ? cable_length_B != null : !CABLE_LENGTH_B_EDEFAULT.equals(cable_length_B);
			case 2:
				return LAST_DEVICE_EDEFAULT == null ? last_device != null : !LAST_DEVICE_EDEFAULT.equals(last_device);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (cable_length_A: ");
		result.append(cable_length_A);
		result.append(", cable_length_B: ");
		result.append(cable_length_B);
		result.append(", last_device: ");
		result.append(last_device);
		result.append(')');
		return result.toString();
	}

} //MLinkImpl
