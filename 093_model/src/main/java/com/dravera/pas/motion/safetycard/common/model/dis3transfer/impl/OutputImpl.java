package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Output;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Output</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.OutputImpl#getOn_test <em>On Test</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.OutputImpl#getOff_test <em>Off Test</em>}</li>
 * </ul>
 *
 * @generated
 */
public class OutputImpl extends IOImpl implements Output {

	/**
	 * The default value of the '{@link #getOn_test() <em>On Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOn_test()
	 * @generated
	 * @ordered
	 */
	protected static final String ON_TEST_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getOn_test() <em>On Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOn_test()
	 * @generated
	 * @ordered
	 */
	protected String on_test = ON_TEST_EDEFAULT;

	/**
	 * The default value of the '{@link #getOff_test() <em>Off Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOff_test()
	 * @generated
	 * @ordered
	 */
	protected static final String OFF_TEST_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getOff_test() <em>Off Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOff_test()
	 * @generated
	 * @ordered
	 */
	protected String off_test = OFF_TEST_EDEFAULT;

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
		return Dis3transferPackage.Literals.OUTPUT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getOn_test() {
		return on_test;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOn_test(String newOn_test) {
		String oldOn_test = on_test;
		on_test = newOn_test;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.OUTPUT__ON_TEST, oldOn_test, on_test));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getOff_test() {
		return off_test;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOff_test(String newOff_test) {
		String oldOff_test = off_test;
		off_test = newOff_test;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.OUTPUT__OFF_TEST, oldOff_test, off_test));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Dis3transferPackage.OUTPUT__ON_TEST:
				return getOn_test();
			case Dis3transferPackage.OUTPUT__OFF_TEST:
				return getOff_test();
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
			case Dis3transferPackage.OUTPUT__ON_TEST:
				setOn_test((String)newValue);
				return;
			case Dis3transferPackage.OUTPUT__OFF_TEST:
				setOff_test((String)newValue);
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
			case Dis3transferPackage.OUTPUT__ON_TEST:
				setOn_test(ON_TEST_EDEFAULT);
				return;
			case Dis3transferPackage.OUTPUT__OFF_TEST:
				setOff_test(OFF_TEST_EDEFAULT);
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
			case Dis3transferPackage.OUTPUT__ON_TEST:
				return ON_TEST_EDEFAULT == null ? on_test != null : !ON_TEST_EDEFAULT.equals(on_test);
			case Dis3transferPackage.OUTPUT__OFF_TEST:
				return OFF_TEST_EDEFAULT == null ? off_test != null : !OFF_TEST_EDEFAULT.equals(off_test);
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

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (on_test: ");
		result.append(on_test);
		result.append(", off_test: ");
		result.append(off_test);
		result.append(')');
		return result.toString();
	}

} //OutputImpl
