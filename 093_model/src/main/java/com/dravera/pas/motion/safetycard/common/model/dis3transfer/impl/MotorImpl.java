package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Motor</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.MotorImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.MotorImpl#getPoles <em>Poles</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.MotorImpl#getBrake <em>Brake</em>}</li>
 *   </ul>
 * </p>
 *
 * @generated
 */
public class MotorImpl extends MinimalEObjectImpl.Container implements Motor {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPoles() <em>Poles</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPoles()
	 * @generated
	 * @ordered
	 */
	protected static final String POLES_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getPoles() <em>Poles</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPoles()
	 * @generated
	 * @ordered
	 */
	protected String poles = POLES_EDEFAULT;

	/**
	 * The default value of the '{@link #getBrake() <em>Brake</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBrake()
	 * @generated
	 * @ordered
	 */
	protected static final String BRAKE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getBrake() <em>Brake</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBrake()
	 * @generated
	 * @ordered
	 */
	protected String brake = BRAKE_EDEFAULT;

	protected MotorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.MOTOR;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldType, type));
	}

	@Override
	public String getPoles() {
		return poles;
	}

	@Override
	public void setPoles(String newPoles) {
		String oldPoles = poles;
		poles = newPoles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPoles, poles));
	}

	@Override
	public String getBrake() {
		return brake;
	}

	@Override
	public void setBrake(String newBrake) {
		String oldBrake = brake;
		brake = newBrake;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldBrake, brake));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getType();
			case 1:
				return getPoles();
			case 2:
				return getBrake();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setType((String)newValue);
				return;
			case 1:
				setPoles((String)newValue);
				return;
			case 2:
				setBrake((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setType(TYPE_EDEFAULT);
				return;
			case 1:
				setPoles(POLES_EDEFAULT);
				return;
			case 2:
				setBrake(BRAKE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 1:
				return POLES_EDEFAULT == null ? poles != null : !POLES_EDEFAULT.equals(poles);
			case 2:
				return BRAKE_EDEFAULT == null ? brake != null : !BRAKE_EDEFAULT.equals(brake);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", poles: ");
		result.append(poles);
		result.append(", brake: ");
		result.append(brake);
		result.append(')');
		return result.toString();
	}

} //MotorImpl
