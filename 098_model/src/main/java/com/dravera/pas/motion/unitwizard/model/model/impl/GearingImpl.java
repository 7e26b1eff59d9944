package com.dravera.pas.motion.unitwizard.model.model.impl;

import com.dravera.pas.motion.unitwizard.model.model.Gearing;
import com.dravera.pas.motion.unitwizard.model.model.GearingType;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Gearing</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.GearingImpl#getGearingLoad <em>Gearing Load</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.GearingImpl#getGearingMotor <em>Gearing Motor</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.GearingImpl#getGearingType <em>Gearing Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class GearingImpl extends EObjectImpl implements Gearing {
	/**
	 * The default value of the '{@link #getGearingLoad() <em>Gearing Load</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGearingLoad()
	 * @generated
	 * @ordered
	 */
	protected static final int GEARING_LOAD_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getGearingLoad() <em>Gearing Load</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGearingLoad()
	 * @generated
	 * @ordered
	 */
	protected int gearingLoad = GEARING_LOAD_EDEFAULT;

	/**
	 * The default value of the '{@link #getGearingMotor() <em>Gearing Motor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGearingMotor()
	 * @generated
	 * @ordered
	 */
	protected static final int GEARING_MOTOR_EDEFAULT = 2;

	/**
	 * The cached value of the '{@link #getGearingMotor() <em>Gearing Motor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGearingMotor()
	 * @generated
	 * @ordered
	 */
	protected int gearingMotor = GEARING_MOTOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getGearingType() <em>Gearing Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGearingType()
	 * @generated
	 * @ordered
	 */
	protected static final GearingType GEARING_TYPE_EDEFAULT = GearingType.NONE;

	/**
	 * The cached value of the '{@link #getGearingType() <em>Gearing Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGearingType()
	 * @generated
	 * @ordered
	 */
	protected GearingType gearingType = GEARING_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected GearingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.GEARING;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getGearingLoad() {
		return gearingLoad;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGearingLoad(int newGearingLoad) {
		int oldGearingLoad = gearingLoad;
		gearingLoad = newGearingLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GEARING__GEARING_LOAD, oldGearingLoad, gearingLoad));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getGearingMotor() {
		return gearingMotor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGearingMotor(int newGearingMotor) {
		int oldGearingMotor = gearingMotor;
		gearingMotor = newGearingMotor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GEARING__GEARING_MOTOR, oldGearingMotor, gearingMotor));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GearingType getGearingType() {
		return gearingType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGearingType(GearingType newGearingType) {
		GearingType oldGearingType = gearingType;
		gearingType = newGearingType == null ? GEARING_TYPE_EDEFAULT : newGearingType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GEARING__GEARING_TYPE, oldGearingType, gearingType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.GEARING__GEARING_LOAD:
				return getGearingLoad();
			case ModelPackage.GEARING__GEARING_MOTOR:
				return getGearingMotor();
			case ModelPackage.GEARING__GEARING_TYPE:
				return getGearingType();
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
			case ModelPackage.GEARING__GEARING_LOAD:
				setGearingLoad((Integer)newValue);
				return;
			case ModelPackage.GEARING__GEARING_MOTOR:
				setGearingMotor((Integer)newValue);
				return;
			case ModelPackage.GEARING__GEARING_TYPE:
				setGearingType((GearingType)newValue);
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
			case ModelPackage.GEARING__GEARING_LOAD:
				setGearingLoad(GEARING_LOAD_EDEFAULT);
				return;
			case ModelPackage.GEARING__GEARING_MOTOR:
				setGearingMotor(GEARING_MOTOR_EDEFAULT);
				return;
			case ModelPackage.GEARING__GEARING_TYPE:
				setGearingType(GEARING_TYPE_EDEFAULT);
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
			case ModelPackage.GEARING__GEARING_LOAD:
				return gearingLoad != GEARING_LOAD_EDEFAULT;
			case ModelPackage.GEARING__GEARING_MOTOR:
				return gearingMotor != GEARING_MOTOR_EDEFAULT;
			case ModelPackage.GEARING__GEARING_TYPE:
				return gearingType != GEARING_TYPE_EDEFAULT;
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
		result.append(" (gearingLoad: ");
		result.append(gearingLoad);
		result.append(", gearingMotor: ");
		result.append(gearingMotor);
		result.append(", gearingType: ");
		result.append(gearingType);
		result.append(')');
		return result.toString();
	}

} //GearingImpl
