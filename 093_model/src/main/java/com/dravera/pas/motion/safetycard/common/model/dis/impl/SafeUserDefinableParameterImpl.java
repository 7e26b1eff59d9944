package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Safe User Definable Parameter</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafeUserDefinableParameterImpl#getUserDefinedUnitCategory <em>User Defined Unit Category</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SafeUserDefinableParameterImpl extends SafeIntegerImpl implements SafeUserDefinableParameter {
	/**
	 * The default value of the '{@link #getUserDefinedUnitCategory() <em>User Defined Unit Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserDefinedUnitCategory()
	 * @generated
	 * @ordered
	 */
	protected static final UserDefinedUnitCategory USER_DEFINED_UNIT_CATEGORY_EDEFAULT = UserDefinedUnitCategory.POSITION;

	/**
	 * The cached value of the '{@link #getUserDefinedUnitCategory() <em>User Defined Unit Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserDefinedUnitCategory()
	 * @generated
	 * @ordered
	 */
	protected UserDefinedUnitCategory userDefinedUnitCategory = USER_DEFINED_UNIT_CATEGORY_EDEFAULT;

	protected SafeUserDefinableParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFE_USER_DEFINABLE_PARAMETER;
	}

	@Override
	public UserDefinedUnitCategory getUserDefinedUnitCategory() {
		return userDefinedUnitCategory;
	}

	@Override
	public void setUserDefinedUnitCategory(UserDefinedUnitCategory newUserDefinedUnitCategory) {
		UserDefinedUnitCategory oldUserDefinedUnitCategory = userDefinedUnitCategory;
		userDefinedUnitCategory = newUserDefinedUnitCategory == null
				? USER_DEFINED_UNIT_CATEGORY_EDEFAULT : newUserDefinedUnitCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldUserDefinedUnitCategory,
					userDefinedUnitCategory));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getUserDefinedUnitCategory();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setUserDefinedUnitCategory((UserDefinedUnitCategory) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setUserDefinedUnitCategory(USER_DEFINED_UNIT_CATEGORY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return userDefinedUnitCategory != USER_DEFINED_UNIT_CATEGORY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (userDefinedUnitCategory: ");
		result.append(userDefinedUnitCategory);
		result.append(')');
		return result.toString();
	}

} //SafeUserDefinableParameterImpl
