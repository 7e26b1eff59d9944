package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Consumption</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl#getConsumptionName <em>Consumption Name</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl#getGraceTime <em>Grace Time</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConsumptionImpl extends DataFlowNodeImpl implements Consumption {
	/**
	 * The default value of the '{@link #getConsumptionName() <em>Consumption Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConsumptionName()
	 * @generated
	 * @ordered
	 */
	protected static final String CONSUMPTION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConsumptionName() <em>Consumption Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConsumptionName()
	 * @generated
	 * @ordered
	 */
	protected String consumptionName = CONSUMPTION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getGraceTime() <em>Grace Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGraceTime()
	 * @generated
	 * @ordered
	 */
	protected static final long GRACE_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getGraceTime() <em>Grace Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGraceTime()
	 * @generated
	 * @ordered
	 */
	protected long graceTime = GRACE_TIME_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ConsumptionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.CONSUMPTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getConsumptionName() {
		return consumptionName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConsumptionName(String newConsumptionName) {
		String oldConsumptionName = consumptionName;
		consumptionName = newConsumptionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldConsumptionName, consumptionName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getGraceTime() {
		return graceTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setGraceTime(long newGraceTime) {
		long oldGraceTime = graceTime;
		graceTime = newGraceTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldGraceTime, graceTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getConsumptionName();
			case 12:
				return getGraceTime();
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
			case 11:
				setConsumptionName((String)newValue);
				return;
			case 12:
				setGraceTime((Long)newValue);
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
			case 11:
				setConsumptionName(CONSUMPTION_NAME_EDEFAULT);
				return;
			case 12:
				setGraceTime(GRACE_TIME_EDEFAULT);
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
			case 11:
				return CONSUMPTION_NAME_EDEFAULT == null ? consumptionName != null : !CONSUMPTION_NAME_EDEFAULT.equals(consumptionName);
			case 12:
				return graceTime != GRACE_TIME_EDEFAULT;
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
		result.append(" (consumptionName: ");
		result.append(consumptionName);
		result.append(", graceTime: ");
		result.append(graceTime);
		result.append(')');
		return result.toString();
	}

} //ConsumptionImpl
