package com.dravera.pas.motion.unitwizard.model.model.impl;

import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.Output;
import com.dravera.pas.motion.unitwizard.model.model.Unit;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Output</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.OutputImpl#getResultDenominator <em>Result Denominator</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.OutputImpl#getResultNumerator <em>Result Numerator</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.OutputImpl#getUnit <em>Unit</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OutputImpl extends EObjectImpl implements Output {
	/**
	 * The default value of the '{@link #getResultDenominator() <em>Result Denominator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultDenominator()
	 * @generated
	 * @ordered
	 */
	protected static final double RESULT_DENOMINATOR_EDEFAULT = 1000.0;

	/**
	 * The cached value of the '{@link #getResultDenominator() <em>Result Denominator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultDenominator()
	 * @generated
	 * @ordered
	 */
	protected double resultDenominator = RESULT_DENOMINATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getResultNumerator() <em>Result Numerator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultNumerator()
	 * @generated
	 * @ordered
	 */
	protected static final double RESULT_NUMERATOR_EDEFAULT = 1.0;

	/**
	 * The cached value of the '{@link #getResultNumerator() <em>Result Numerator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultNumerator()
	 * @generated
	 * @ordered
	 */
	protected double resultNumerator = RESULT_NUMERATOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUnit() <em>Unit</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnit()
	 * @generated
	 * @ordered
	 */
	protected Unit unit;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OutputImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.OUTPUT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public double getResultDenominator() {
		return resultDenominator;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setResultDenominator(double newResultDenominator) {
		double oldResultDenominator = resultDenominator;
		resultDenominator = newResultDenominator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.OUTPUT__RESULT_DENOMINATOR, oldResultDenominator, resultDenominator));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public double getResultNumerator() {
		return resultNumerator;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setResultNumerator(double newResultNumerator) {
		double oldResultNumerator = resultNumerator;
		resultNumerator = newResultNumerator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.OUTPUT__RESULT_NUMERATOR, oldResultNumerator, resultNumerator));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Unit getUnit() {
		return unit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetUnit(Unit newUnit, NotificationChain msgs) {
		Unit oldUnit = unit;
		unit = newUnit;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.OUTPUT__UNIT, oldUnit, newUnit);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUnit(Unit newUnit) {
		if (newUnit != unit) {
			NotificationChain msgs = null;
			if (unit != null)
				msgs = ((InternalEObject)unit).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.OUTPUT__UNIT, null, msgs);
			if (newUnit != null)
				msgs = ((InternalEObject)newUnit).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.OUTPUT__UNIT, null, msgs);
			msgs = basicSetUnit(newUnit, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.OUTPUT__UNIT, newUnit, newUnit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.OUTPUT__UNIT:
				return basicSetUnit(null, msgs);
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
			case ModelPackage.OUTPUT__RESULT_DENOMINATOR:
				return getResultDenominator();
			case ModelPackage.OUTPUT__RESULT_NUMERATOR:
				return getResultNumerator();
			case ModelPackage.OUTPUT__UNIT:
				return getUnit();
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
			case ModelPackage.OUTPUT__RESULT_DENOMINATOR:
				setResultDenominator((Double)newValue);
				return;
			case ModelPackage.OUTPUT__RESULT_NUMERATOR:
				setResultNumerator((Double)newValue);
				return;
			case ModelPackage.OUTPUT__UNIT:
				setUnit((Unit)newValue);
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
			case ModelPackage.OUTPUT__RESULT_DENOMINATOR:
				setResultDenominator(RESULT_DENOMINATOR_EDEFAULT);
				return;
			case ModelPackage.OUTPUT__RESULT_NUMERATOR:
				setResultNumerator(RESULT_NUMERATOR_EDEFAULT);
				return;
			case ModelPackage.OUTPUT__UNIT:
				setUnit((Unit)null);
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
			case ModelPackage.OUTPUT__RESULT_DENOMINATOR:
				return resultDenominator != RESULT_DENOMINATOR_EDEFAULT;
			case ModelPackage.OUTPUT__RESULT_NUMERATOR:
				return resultNumerator != RESULT_NUMERATOR_EDEFAULT;
			case ModelPackage.OUTPUT__UNIT:
				return unit != null;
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
		result.append(" (resultDenominator: ");
		result.append(resultDenominator);
		result.append(", resultNumerator: ");
		result.append(resultNumerator);
		result.append(')');
		return result.toString();
	}

} //OutputImpl
