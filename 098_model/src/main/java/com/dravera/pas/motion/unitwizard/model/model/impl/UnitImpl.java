package com.dravera.pas.motion.unitwizard.model.model.impl;

import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.Unit;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Unit</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.UnitImpl#getInternal <em>Internal</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.UnitImpl#getExternal <em>External</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.UnitImpl#isDegUnit <em>Deg Unit</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class UnitImpl extends EObjectImpl implements Unit {
	/**
	 * The default value of the '{@link #getInternal() <em>Internal</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInternal()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERNAL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInternal() <em>Internal</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInternal()
	 * @generated
	 * @ordered
	 */
	protected String internal = INTERNAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getExternal() <em>External</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExternal()
	 * @generated
	 * @ordered
	 */
	protected static final String EXTERNAL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExternal() <em>External</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExternal()
	 * @generated
	 * @ordered
	 */
	protected String external = EXTERNAL_EDEFAULT;

	/**
	 * The default value of the '{@link #isDegUnit() <em>Deg Unit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDegUnit()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DEG_UNIT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDegUnit() <em>Deg Unit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDegUnit()
	 * @generated
	 * @ordered
	 */
	protected boolean degUnit = DEG_UNIT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected UnitImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.UNIT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInternal() {
		return internal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInternal(String newInternal) {
		String oldInternal = internal;
		internal = newInternal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.UNIT__INTERNAL, oldInternal, internal));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getExternal() {
		return external;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExternal(String newExternal) {
		String oldExternal = external;
		external = newExternal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.UNIT__EXTERNAL, oldExternal, external));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isDegUnit() {
		return degUnit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDegUnit(boolean newDegUnit) {
		boolean oldDegUnit = degUnit;
		degUnit = newDegUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.UNIT__DEG_UNIT, oldDegUnit, degUnit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.UNIT__INTERNAL:
				return getInternal();
			case ModelPackage.UNIT__EXTERNAL:
				return getExternal();
			case ModelPackage.UNIT__DEG_UNIT:
				return isDegUnit();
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
			case ModelPackage.UNIT__INTERNAL:
				setInternal((String)newValue);
				return;
			case ModelPackage.UNIT__EXTERNAL:
				setExternal((String)newValue);
				return;
			case ModelPackage.UNIT__DEG_UNIT:
				setDegUnit((Boolean)newValue);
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
			case ModelPackage.UNIT__INTERNAL:
				setInternal(INTERNAL_EDEFAULT);
				return;
			case ModelPackage.UNIT__EXTERNAL:
				setExternal(EXTERNAL_EDEFAULT);
				return;
			case ModelPackage.UNIT__DEG_UNIT:
				setDegUnit(DEG_UNIT_EDEFAULT);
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
			case ModelPackage.UNIT__INTERNAL:
				return INTERNAL_EDEFAULT == null ? internal != null : !INTERNAL_EDEFAULT.equals(internal);
			case ModelPackage.UNIT__EXTERNAL:
				return EXTERNAL_EDEFAULT == null ? external != null : !EXTERNAL_EDEFAULT.equals(external);
			case ModelPackage.UNIT__DEG_UNIT:
				return degUnit != DEG_UNIT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * The external name: the unit wizard lists units by this text and selects them by it.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		return external;
	}

} //UnitImpl
