package com.dravera.pas.motion.unitwizard.model.model.impl;

import com.dravera.pas.motion.unitwizard.model.model.BeltApplication;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Belt Application</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.BeltApplicationImpl#getDiameter <em>Diameter</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.BeltApplicationImpl#getDiameter1 <em>Diameter1</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.BeltApplicationImpl#getScaling <em>Scaling</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class BeltApplicationImpl extends AApplicationDataImpl implements BeltApplication {
	/**
	 * The default value of the '{@link #getDiameter() <em>Diameter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiameter()
	 * @generated
	 * @ordered
	 */
	protected static final float DIAMETER_EDEFAULT = 1.0F;

	/**
	 * The cached value of the '{@link #getDiameter() <em>Diameter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiameter()
	 * @generated
	 * @ordered
	 */
	protected float diameter = DIAMETER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDiameter1() <em>Diameter1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiameter1()
	 * @generated
	 * @ordered
	 */
	protected static final float DIAMETER1_EDEFAULT = 1.0F;

	/**
	 * The cached value of the '{@link #getDiameter1() <em>Diameter1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiameter1()
	 * @generated
	 * @ordered
	 */
	protected float diameter1 = DIAMETER1_EDEFAULT;

	/**
	 * The default value of the '{@link #getScaling() <em>Scaling</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScaling()
	 * @generated
	 * @ordered
	 */
	protected static final int SCALING_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getScaling() <em>Scaling</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScaling()
	 * @generated
	 * @ordered
	 */
	protected int scaling = SCALING_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BeltApplicationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.BELT_APPLICATION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public float getDiameter() {
		return diameter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDiameter(float newDiameter) {
		float oldDiameter = diameter;
		diameter = newDiameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.BELT_APPLICATION__DIAMETER, oldDiameter, diameter));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public float getDiameter1() {
		return diameter1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDiameter1(float newDiameter1) {
		float oldDiameter1 = diameter1;
		diameter1 = newDiameter1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.BELT_APPLICATION__DIAMETER1, oldDiameter1, diameter1));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getScaling() {
		return scaling;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setScaling(int newScaling) {
		int oldScaling = scaling;
		scaling = newScaling;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.BELT_APPLICATION__SCALING, oldScaling, scaling));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.BELT_APPLICATION__DIAMETER:
				return getDiameter();
			case ModelPackage.BELT_APPLICATION__DIAMETER1:
				return getDiameter1();
			case ModelPackage.BELT_APPLICATION__SCALING:
				return getScaling();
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
			case ModelPackage.BELT_APPLICATION__DIAMETER:
				setDiameter((Float)newValue);
				return;
			case ModelPackage.BELT_APPLICATION__DIAMETER1:
				setDiameter1((Float)newValue);
				return;
			case ModelPackage.BELT_APPLICATION__SCALING:
				setScaling((Integer)newValue);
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
			case ModelPackage.BELT_APPLICATION__DIAMETER:
				setDiameter(DIAMETER_EDEFAULT);
				return;
			case ModelPackage.BELT_APPLICATION__DIAMETER1:
				setDiameter1(DIAMETER1_EDEFAULT);
				return;
			case ModelPackage.BELT_APPLICATION__SCALING:
				setScaling(SCALING_EDEFAULT);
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
			case ModelPackage.BELT_APPLICATION__DIAMETER:
				return diameter != DIAMETER_EDEFAULT;
			case ModelPackage.BELT_APPLICATION__DIAMETER1:
				return diameter1 != DIAMETER1_EDEFAULT;
			case ModelPackage.BELT_APPLICATION__SCALING:
				return scaling != SCALING_EDEFAULT;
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
		result.append(" (diameter: ");
		result.append(diameter);
		result.append(", diameter1: ");
		result.append(diameter1);
		result.append(", scaling: ");
		result.append(scaling);
		result.append(')');
		return result.toString();
	}

} //BeltApplicationImpl
