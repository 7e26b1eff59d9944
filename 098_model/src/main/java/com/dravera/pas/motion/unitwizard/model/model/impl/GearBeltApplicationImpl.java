package com.dravera.pas.motion.unitwizard.model.model.impl;

import com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Gear Belt Application</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.GearBeltApplicationImpl#getTeethTurn <em>Teeth Turn</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.GearBeltApplicationImpl#getTeeth <em>Teeth</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.GearBeltApplicationImpl#getLength <em>Length</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class GearBeltApplicationImpl extends AApplicationDataImpl implements GearBeltApplication {
	/**
	 * The default value of the '{@link #getTeethTurn() <em>Teeth Turn</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTeethTurn()
	 * @generated
	 * @ordered
	 */
	protected static final int TEETH_TURN_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getTeethTurn() <em>Teeth Turn</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTeethTurn()
	 * @generated
	 * @ordered
	 */
	protected int teethTurn = TEETH_TURN_EDEFAULT;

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
	 * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected static final float LENGTH_EDEFAULT = 1.0F;

	/**
	 * The cached value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected float length = LENGTH_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected GearBeltApplicationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.GEAR_BELT_APPLICATION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTeethTurn() {
		return teethTurn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTeethTurn(int newTeethTurn) {
		int oldTeethTurn = teethTurn;
		teethTurn = newTeethTurn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GEAR_BELT_APPLICATION__TEETH_TURN, oldTeethTurn, teethTurn));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GEAR_BELT_APPLICATION__TEETH, oldTeeth, teeth));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public float getLength() {
		return length;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLength(float newLength) {
		float oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.GEAR_BELT_APPLICATION__LENGTH, oldLength, length));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.GEAR_BELT_APPLICATION__TEETH_TURN:
				return getTeethTurn();
			case ModelPackage.GEAR_BELT_APPLICATION__TEETH:
				return getTeeth();
			case ModelPackage.GEAR_BELT_APPLICATION__LENGTH:
				return getLength();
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
			case ModelPackage.GEAR_BELT_APPLICATION__TEETH_TURN:
				setTeethTurn((Integer)newValue);
				return;
			case ModelPackage.GEAR_BELT_APPLICATION__TEETH:
				setTeeth((Integer)newValue);
				return;
			case ModelPackage.GEAR_BELT_APPLICATION__LENGTH:
				setLength((Float)newValue);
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
			case ModelPackage.GEAR_BELT_APPLICATION__TEETH_TURN:
				setTeethTurn(TEETH_TURN_EDEFAULT);
				return;
			case ModelPackage.GEAR_BELT_APPLICATION__TEETH:
				setTeeth(TEETH_EDEFAULT);
				return;
			case ModelPackage.GEAR_BELT_APPLICATION__LENGTH:
				setLength(LENGTH_EDEFAULT);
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
			case ModelPackage.GEAR_BELT_APPLICATION__TEETH_TURN:
				return teethTurn != TEETH_TURN_EDEFAULT;
			case ModelPackage.GEAR_BELT_APPLICATION__TEETH:
				return teeth != TEETH_EDEFAULT;
			case ModelPackage.GEAR_BELT_APPLICATION__LENGTH:
				return length != LENGTH_EDEFAULT;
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
		result.append(" (teethTurn: ");
		result.append(teethTurn);
		result.append(", teeth: ");
		result.append(teeth);
		result.append(", length: ");
		result.append(length);
		result.append(')');
		return result.toString();
	}

} //GearBeltApplicationImpl
