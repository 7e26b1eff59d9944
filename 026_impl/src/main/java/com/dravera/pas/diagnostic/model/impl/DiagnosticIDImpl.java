package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>DiagnosticID</b></em>'. <!-- end-user-doc -->
 * @generated
 */
public class DiagnosticIDImpl extends EObjectImpl implements DiagnosticID {

	/**
	 * The default value of the '{@link #getKindPart() <em>kindPart</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final char KIND_PART_EDEFAULT = '\u0000';

	/**
	 * The cached value of the '{@link #getKindPart() <em>kindPart</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected char kindPart = KIND_PART_EDEFAULT;

	/**
	 * The default value of the '{@link #getClassPart() <em>classPart</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String CLASS_PART_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClassPart() <em>classPart</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String classPart = CLASS_PART_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberPart() <em>numberPart</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String NUMBER_PART_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNumberPart() <em>numberPart</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String numberPart = NUMBER_PART_EDEFAULT;

	/**
	 * @generated
	 */
	protected DiagnosticIDImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.DIAGNOSTIC_ID;
	}

	/**
	 * @generated
	 */
	public char getKindPart() {
		return kindPart;
	}

	/**
	 * @generated
	 */
	public void setKindPart(char newKindPart) {
		char oldKindPart = kindPart;
		kindPart = newKindPart;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_ID__KIND_PART, oldKindPart, kindPart));
		}
	}

	/**
	 * @generated
	 */
	public String getClassPart() {
		return classPart;
	}

	/**
	 * @generated
	 */
	public void setClassPart(String newClassPart) {
		String oldClassPart = classPart;
		classPart = newClassPart;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_ID__CLASS_PART, oldClassPart, classPart));
		}
	}

	/**
	 * @generated
	 */
	public String getNumberPart() {
		return numberPart;
	}

	/**
	 * @generated
	 */
	public void setNumberPart(String newNumberPart) {
		String oldNumberPart = numberPart;
		numberPart = newNumberPart;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_ID__NUMBER_PART, oldNumberPart, numberPart));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_ID__KIND_PART:
			return getKindPart();
		case DiagnosticPackage.DIAGNOSTIC_ID__CLASS_PART:
			return getClassPart();
		case DiagnosticPackage.DIAGNOSTIC_ID__NUMBER_PART:
			return getNumberPart();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_ID__KIND_PART:
			setKindPart((Character) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ID__CLASS_PART:
			setClassPart((String) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ID__NUMBER_PART:
			setNumberPart((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_ID__KIND_PART:
			setKindPart(KIND_PART_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ID__CLASS_PART:
			setClassPart(CLASS_PART_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_ID__NUMBER_PART:
			setNumberPart(NUMBER_PART_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_ID__KIND_PART:
			return kindPart != KIND_PART_EDEFAULT;
		case DiagnosticPackage.DIAGNOSTIC_ID__CLASS_PART:
			return CLASS_PART_EDEFAULT == null ? classPart != null : !CLASS_PART_EDEFAULT.equals(classPart);
		case DiagnosticPackage.DIAGNOSTIC_ID__NUMBER_PART:
			return NUMBER_PART_EDEFAULT == null ? numberPart != null : !NUMBER_PART_EDEFAULT.equals(numberPart);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (kindPart: ");
		result.append(kindPart);
		result.append(", classPart: ");
		result.append(classPart);
		result.append(", numberPart: ");
		result.append(numberPart);
		result.append(')');
		return result.toString();
	}
} // DiagnosticIDImpl
