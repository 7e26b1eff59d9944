package com.dravera.pas.motion.unitwizard.model.model.impl;

import com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Gear Belt2 Application</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.GearBelt2ApplicationImpl#getTeeth <em>Teeth</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.GearBelt2ApplicationImpl#getTeeth1 <em>Teeth1</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.GearBelt2ApplicationImpl#getScaling <em>Scaling</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class GearBelt2ApplicationImpl extends AApplicationDataImpl implements GearBelt2Application {
	/**
	 * The default value of the '{@link #getTeeth() <em>Teeth</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTeeth()
	 * @generated
	 * @ordered
	 */
	protected static final int TEETH_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getTeeth() <em>Teeth</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTeeth()
	 * @generated
	 * @ordered
	 */
	protected int teeth = TEETH_EDEFAULT;

	/**
	 * The default value of the '{@link #getTeeth1() <em>Teeth1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTeeth1()
	 * @generated
	 * @ordered
	 */
	protected static final int TEETH1_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getTeeth1() <em>Teeth1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTeeth1()
	 * @generated
	 * @ordered
	 */
	protected int teeth1 = TEETH1_EDEFAULT;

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
	protected GearBelt2ApplicationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.GEAR_BELT2_APPLICATION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTeeth() {
		return teeth;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTeeth(int newTeeth) {
		int oldTeeth = teeth;
		teeth = newTeeth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GEAR_BELT2_APPLICATION__TEETH, oldTeeth, teeth));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTeeth1() {
		return teeth1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTeeth1(int newTeeth1) {
		int oldTeeth1 = teeth1;
		teeth1 = newTeeth1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GEAR_BELT2_APPLICATION__TEETH1, oldTeeth1, teeth1));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GEAR_BELT2_APPLICATION__SCALING, oldScaling, scaling));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.GEAR_BELT2_APPLICATION__TEETH:
				return getTeeth();
			case ModelPackage.GEAR_BELT2_APPLICATION__TEETH1:
				return getTeeth1();
			case ModelPackage.GEAR_BELT2_APPLICATION__SCALING:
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
			case ModelPackage.GEAR_BELT2_APPLICATION__TEETH:
				setTeeth((Integer)newValue);
				return;
			case ModelPackage.GEAR_BELT2_APPLICATION__TEETH1:
				setTeeth1((Integer)newValue);
				return;
			case ModelPackage.GEAR_BELT2_APPLICATION__SCALING:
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
			case ModelPackage.GEAR_BELT2_APPLICATION__TEETH:
				setTeeth(TEETH_EDEFAULT);
				return;
			case ModelPackage.GEAR_BELT2_APPLICATION__TEETH1:
				setTeeth1(TEETH1_EDEFAULT);
				return;
			case ModelPackage.GEAR_BELT2_APPLICATION__SCALING:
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
			case ModelPackage.GEAR_BELT2_APPLICATION__TEETH:
				return teeth != TEETH_EDEFAULT;
			case ModelPackage.GEAR_BELT2_APPLICATION__TEETH1:
				return teeth1 != TEETH1_EDEFAULT;
			case ModelPackage.GEAR_BELT2_APPLICATION__SCALING:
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
		result.append(" (teeth: ");
		result.append(teeth);
		result.append(", teeth1: ");
		result.append(teeth1);
		result.append(", scaling: ");
		result.append(scaling);
		result.append(')');
		return result.toString();
	}

} //GearBelt2ApplicationImpl
