package com.dravera.pas.diag.did.model.impl;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic ID</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.diag.did.model.impl.DiagnosticIDImpl#getKindPart <em>Kind Part</em>}</li>
 *   <li>{@link com.dravera.pas.diag.did.model.impl.DiagnosticIDImpl#getClassPart <em>Class Part</em>}</li>
 *   <li>{@link com.dravera.pas.diag.did.model.impl.DiagnosticIDImpl#getNumberPart <em>Number Part</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DiagnosticIDImpl extends EObjectImpl implements DiagnosticID {
    /**
     * The default value of the '{@link #getKindPart() <em>Kind Part</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getKindPart()
     * @generated
     * @ordered
     */
    protected static final char KIND_PART_EDEFAULT = '\'';

    /**
     * The cached value of the '{@link #getKindPart() <em>Kind Part</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getKindPart()
     * @generated
     * @ordered
     */
    protected char kindPart = KIND_PART_EDEFAULT;

    /**
     * The default value of the '{@link #getClassPart() <em>Class Part</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getClassPart()
     * @generated
     * @ordered
     */
    protected static final String CLASS_PART_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getClassPart() <em>Class Part</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getClassPart()
     * @generated
     * @ordered
     */
    protected String classPart = CLASS_PART_EDEFAULT;

    /**
     * The default value of the '{@link #getNumberPart() <em>Number Part</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNumberPart()
     * @generated
     * @ordered
     */
    protected static final String NUMBER_PART_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getNumberPart() <em>Number Part</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNumberPart()
     * @generated
     * @ordered
     */
    protected String numberPart = NUMBER_PART_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected DiagnosticIDImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return ModelPackage.Literals.DIAGNOSTIC_ID;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public char getKindPart() {
        return kindPart;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setKindPart(char newKindPart) {
        char oldKindPart = kindPart;
        kindPart = newKindPart;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DIAGNOSTIC_ID__KIND_PART,
                    oldKindPart, kindPart));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getClassPart() {
        return classPart;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setClassPart(String newClassPart) {
        String oldClassPart = classPart;
        classPart = newClassPart;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DIAGNOSTIC_ID__CLASS_PART,
                    oldClassPart, classPart));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getNumberPart() {
        return numberPart;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setNumberPart(String newNumberPart) {
        String oldNumberPart = numberPart;
        numberPart = newNumberPart;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DIAGNOSTIC_ID__NUMBER_PART,
                    oldNumberPart, numberPart));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case ModelPackage.DIAGNOSTIC_ID__KIND_PART:
            return getKindPart();
        case ModelPackage.DIAGNOSTIC_ID__CLASS_PART:
            return getClassPart();
        case ModelPackage.DIAGNOSTIC_ID__NUMBER_PART:
            return getNumberPart();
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
        case ModelPackage.DIAGNOSTIC_ID__KIND_PART:
            setKindPart((Character) newValue);
            return;
        case ModelPackage.DIAGNOSTIC_ID__CLASS_PART:
            setClassPart((String) newValue);
            return;
        case ModelPackage.DIAGNOSTIC_ID__NUMBER_PART:
            setNumberPart((String) newValue);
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
        case ModelPackage.DIAGNOSTIC_ID__KIND_PART:
            setKindPart(KIND_PART_EDEFAULT);
            return;
        case ModelPackage.DIAGNOSTIC_ID__CLASS_PART:
            setClassPart(CLASS_PART_EDEFAULT);
            return;
        case ModelPackage.DIAGNOSTIC_ID__NUMBER_PART:
            setNumberPart(NUMBER_PART_EDEFAULT);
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
        case ModelPackage.DIAGNOSTIC_ID__KIND_PART:
            return kindPart != KIND_PART_EDEFAULT;
        case ModelPackage.DIAGNOSTIC_ID__CLASS_PART:
            return CLASS_PART_EDEFAULT == null ? classPart != null : !CLASS_PART_EDEFAULT.equals(classPart);
        case ModelPackage.DIAGNOSTIC_ID__NUMBER_PART:
            return NUMBER_PART_EDEFAULT == null ? numberPart != null : !NUMBER_PART_EDEFAULT.equals(numberPart);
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
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer();
        result.append(" (kindPart: ");
        result.append(kindPart);
        result.append(", classPart: ");
        result.append(classPart);
        result.append(", numberPart: ");
        result.append(numberPart);
        result.append(')');
        return result.toString();
    }

    /**
     * Hashcode over ClassPart, KindPart and NumberPart; falls back to the identity
     * hashcode while ClassPart or NumberPart is not set
     * @return hashcode of object
     */
	@Override
	public int hashCode() {
		if (classPart != null && numberPart != null) {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((classPart == null) ? 0 : classPart.hashCode());
			result = prime * result + kindPart;
			result = prime * result + ((numberPart == null) ? 0 : numberPart.hashCode());
			return result;
		}
		else {
			return super.hashCode();
		}
	}

    /**
     * Equals over ClassPart, KindPart and NumberPart
     * @return true when objects contain same value for classPart, kindPart and numberPart
     */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DiagnosticIDImpl other = (DiagnosticIDImpl) obj;
		if (classPart == null) {
			if (other.classPart != null)
				return false;
		} else if (!classPart.equals(other.classPart))
			return false;
		if (kindPart != other.kindPart)
			return false;
		if (numberPart == null) {
			if (other.numberPart != null)
				return false;
		} else if (!numberPart.equals(other.numberPart))
			return false;
		return true;
	}

} //DiagnosticIDImpl
