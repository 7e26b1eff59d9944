package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import java.math.BigDecimal;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Condition</b></em>'. <!-- end-user-doc -->
 * @generated
 */
public class ConditionImpl extends PBaseObjectImpl implements Condition {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getConditionType() <em>conditionType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final ConditionType CONDITION_TYPE_EDEFAULT = ConditionType.VALUE;

	/**
	 * The cached value of the '{@link #getConditionType() <em>conditionType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected ConditionType conditionType = CONDITION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getVariableLogicalAddress() <em>variableLogicalAddress</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final Link VARIABLE_LOGICAL_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVariableLogicalAddress() <em>variableLogicalAddress</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected Link variableLogicalAddress = VARIABLE_LOGICAL_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getValueBoolean() <em>valueBoolean</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int VALUE_BOOLEAN_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getValueBoolean() <em>valueBoolean</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected int valueBoolean = VALUE_BOOLEAN_EDEFAULT;

	/**
	 * The default value of the '{@link #getValueAnal() <em>valueAnal</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal VALUE_ANAL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValueAnal() <em>valueAnal</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected BigDecimal valueAnal = VALUE_ANAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getValueAnalOperator() <em>valueAnalOperator</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_ANAL_OPERATOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValueAnalOperator() <em>valueAnalOperator</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String valueAnalOperator = VALUE_ANAL_OPERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getRangeLow() <em>rangeLow</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal RANGE_LOW_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRangeLow() <em>rangeLow</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected BigDecimal rangeLow = RANGE_LOW_EDEFAULT;

	/**
	 * The default value of the '{@link #getRangeLowOperator() <em>rangeLowOperator</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String RANGE_LOW_OPERATOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRangeLowOperator() <em>rangeLowOperator</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String rangeLowOperator = RANGE_LOW_OPERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getRangeHigh() <em>rangeHigh</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal RANGE_HIGH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRangeHigh() <em>rangeHigh</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected BigDecimal rangeHigh = RANGE_HIGH_EDEFAULT;

	/**
	 * The default value of the '{@link #getRangeHighOperator() <em>rangeHighOperator</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String RANGE_HIGH_OPERATOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRangeHighOperator() <em>rangeHighOperator</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String rangeHighOperator = RANGE_HIGH_OPERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getHysteresisHigh() <em>hysteresisHigh</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal HYSTERESIS_HIGH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHysteresisHigh() <em>hysteresisHigh</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected BigDecimal hysteresisHigh = HYSTERESIS_HIGH_EDEFAULT;

	/**
	 * The default value of the '{@link #getHsyteresisLow() <em>hsyteresisLow</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal HSYTERESIS_LOW_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHsyteresisLow() <em>hsyteresisLow</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected BigDecimal hsyteresisLow = HSYTERESIS_LOW_EDEFAULT;

	/**
	 * The default value of the '{@link #isHysteresisSetOrReset() <em>hysteresisSetOrReset</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean HYSTERESIS_SET_OR_RESET_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHysteresisSetOrReset() <em>hysteresisSetOrReset</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected boolean hysteresisSetOrReset = HYSTERESIS_SET_OR_RESET_EDEFAULT;

	/**
	 * @generated
	 */
	protected ConditionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.CONDITION;
	}

	/**
	 * @generated
	 */
	public ConditionType getConditionType() {
		return conditionType;
	}

	/**
	 * @generated
	 */
	public void setConditionType(ConditionType newConditionType) {
		ConditionType oldConditionType = conditionType;
		conditionType = newConditionType == null ? CONDITION_TYPE_EDEFAULT : newConditionType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__CONDITION_TYPE, oldConditionType, conditionType));
		}
	}

	/**
	 * @generated
	 */
	public Link getVariableLogicalAddress() {
		return variableLogicalAddress;
	}

	/**
	 * @generated
	 */
	public void setVariableLogicalAddress(Link newVariableLogicalAddress) {
		Link oldVariableLogicalAddress = variableLogicalAddress;
		variableLogicalAddress = newVariableLogicalAddress;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__VARIABLE_LOGICAL_ADDRESS, oldVariableLogicalAddress, variableLogicalAddress));
		}
	}

	/**
	 * @generated
	 */
	public int getValueBoolean() {
		return valueBoolean;
	}

	/**
	 * @generated
	 */
	public void setValueBoolean(int newValueBoolean) {
		int oldValueBoolean = valueBoolean;
		valueBoolean = newValueBoolean;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__VALUE_BOOLEAN, oldValueBoolean, valueBoolean));
		}
	}

	/**
	 * @generated
	 */
	public BigDecimal getValueAnal() {
		return valueAnal;
	}

	/**
	 * @generated
	 */
	public void setValueAnal(BigDecimal newValueAnal) {
		BigDecimal oldValueAnal = valueAnal;
		valueAnal = newValueAnal;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__VALUE_ANAL, oldValueAnal, valueAnal));
		}
	}

	/**
	 * @generated
	 */
	public String getValueAnalOperator() {
		return valueAnalOperator;
	}

	/**
	 * @generated
	 */
	public void setValueAnalOperator(String newValueAnalOperator) {
		String oldValueAnalOperator = valueAnalOperator;
		valueAnalOperator = newValueAnalOperator;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__VALUE_ANAL_OPERATOR, oldValueAnalOperator, valueAnalOperator));
		}
	}

	/**
	 * @generated
	 */
	public BigDecimal getRangeLow() {
		return rangeLow;
	}

	/**
	 * @generated
	 */
	public void setRangeLow(BigDecimal newRangeLow) {
		BigDecimal oldRangeLow = rangeLow;
		rangeLow = newRangeLow;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__RANGE_LOW, oldRangeLow, rangeLow));
		}
	}

	/**
	 * @generated
	 */
	public String getRangeLowOperator() {
		return rangeLowOperator;
	}

	/**
	 * @generated
	 */
	public void setRangeLowOperator(String newRangeLowOperator) {
		String oldRangeLowOperator = rangeLowOperator;
		rangeLowOperator = newRangeLowOperator;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__RANGE_LOW_OPERATOR, oldRangeLowOperator, rangeLowOperator));
		}
	}

	/**
	 * @generated
	 */
	public BigDecimal getRangeHigh() {
		return rangeHigh;
	}

	/**
	 * @generated
	 */
	public void setRangeHigh(BigDecimal newRangeHigh) {
		BigDecimal oldRangeHigh = rangeHigh;
		rangeHigh = newRangeHigh;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__RANGE_HIGH, oldRangeHigh, rangeHigh));
		}
	}

	/**
	 * @generated
	 */
	public String getRangeHighOperator() {
		return rangeHighOperator;
	}

	/**
	 * @generated
	 */
	public void setRangeHighOperator(String newRangeHighOperator) {
		String oldRangeHighOperator = rangeHighOperator;
		rangeHighOperator = newRangeHighOperator;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__RANGE_HIGH_OPERATOR, oldRangeHighOperator, rangeHighOperator));
		}
	}

	/**
	 * @generated
	 */
	public BigDecimal getHysteresisHigh() {
		return hysteresisHigh;
	}

	/**
	 * @generated
	 */
	public void setHysteresisHigh(BigDecimal newHysteresisHigh) {
		BigDecimal oldHysteresisHigh = hysteresisHigh;
		hysteresisHigh = newHysteresisHigh;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__HYSTERESIS_HIGH, oldHysteresisHigh, hysteresisHigh));
		}
	}

	/**
	 * @generated
	 */
	public BigDecimal getHsyteresisLow() {
		return hsyteresisLow;
	}

	/**
	 * @generated
	 */
	public void setHsyteresisLow(BigDecimal newHsyteresisLow) {
		BigDecimal oldHsyteresisLow = hsyteresisLow;
		hsyteresisLow = newHsyteresisLow;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__HSYTERESIS_LOW, oldHsyteresisLow, hsyteresisLow));
		}
	}

	/**
	 * @generated
	 */
	public boolean isHysteresisSetOrReset() {
		return hysteresisSetOrReset;
	}

	/**
	 * @generated
	 */
	public void setHysteresisSetOrReset(boolean newHysteresisSetOrReset) {
		boolean oldHysteresisSetOrReset = hysteresisSetOrReset;
		hysteresisSetOrReset = newHysteresisSetOrReset;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.CONDITION__HYSTERESIS_SET_OR_RESET, oldHysteresisSetOrReset, hysteresisSetOrReset));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DiagnosticPackage.CONDITION__CONDITION_TYPE:
			return getConditionType();
		case DiagnosticPackage.CONDITION__VARIABLE_LOGICAL_ADDRESS:
			return getVariableLogicalAddress();
		case DiagnosticPackage.CONDITION__VALUE_BOOLEAN:
			return getValueBoolean();
		case DiagnosticPackage.CONDITION__VALUE_ANAL:
			return getValueAnal();
		case DiagnosticPackage.CONDITION__VALUE_ANAL_OPERATOR:
			return getValueAnalOperator();
		case DiagnosticPackage.CONDITION__RANGE_LOW:
			return getRangeLow();
		case DiagnosticPackage.CONDITION__RANGE_LOW_OPERATOR:
			return getRangeLowOperator();
		case DiagnosticPackage.CONDITION__RANGE_HIGH:
			return getRangeHigh();
		case DiagnosticPackage.CONDITION__RANGE_HIGH_OPERATOR:
			return getRangeHighOperator();
		case DiagnosticPackage.CONDITION__HYSTERESIS_HIGH:
			return getHysteresisHigh();
		case DiagnosticPackage.CONDITION__HSYTERESIS_LOW:
			return getHsyteresisLow();
		case DiagnosticPackage.CONDITION__HYSTERESIS_SET_OR_RESET:
			return isHysteresisSetOrReset();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DiagnosticPackage.CONDITION__CONDITION_TYPE:
			setConditionType((ConditionType) newValue);
			return;
		case DiagnosticPackage.CONDITION__VARIABLE_LOGICAL_ADDRESS:
			setVariableLogicalAddress((Link) newValue);
			return;
		case DiagnosticPackage.CONDITION__VALUE_BOOLEAN:
			setValueBoolean((Integer) newValue);
			return;
		case DiagnosticPackage.CONDITION__VALUE_ANAL:
			setValueAnal((BigDecimal) newValue);
			return;
		case DiagnosticPackage.CONDITION__VALUE_ANAL_OPERATOR:
			setValueAnalOperator((String) newValue);
			return;
		case DiagnosticPackage.CONDITION__RANGE_LOW:
			setRangeLow((BigDecimal) newValue);
			return;
		case DiagnosticPackage.CONDITION__RANGE_LOW_OPERATOR:
			setRangeLowOperator((String) newValue);
			return;
		case DiagnosticPackage.CONDITION__RANGE_HIGH:
			setRangeHigh((BigDecimal) newValue);
			return;
		case DiagnosticPackage.CONDITION__RANGE_HIGH_OPERATOR:
			setRangeHighOperator((String) newValue);
			return;
		case DiagnosticPackage.CONDITION__HYSTERESIS_HIGH:
			setHysteresisHigh((BigDecimal) newValue);
			return;
		case DiagnosticPackage.CONDITION__HSYTERESIS_LOW:
			setHsyteresisLow((BigDecimal) newValue);
			return;
		case DiagnosticPackage.CONDITION__HYSTERESIS_SET_OR_RESET:
			setHysteresisSetOrReset((Boolean) newValue);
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
		case DiagnosticPackage.CONDITION__CONDITION_TYPE:
			setConditionType(CONDITION_TYPE_EDEFAULT);
			return;
		case DiagnosticPackage.CONDITION__VARIABLE_LOGICAL_ADDRESS:
			setVariableLogicalAddress(VARIABLE_LOGICAL_ADDRESS_EDEFAULT);
			return;
		case DiagnosticPackage.CONDITION__VALUE_BOOLEAN:
			setValueBoolean(VALUE_BOOLEAN_EDEFAULT);
			return;
		case DiagnosticPackage.CONDITION__VALUE_ANAL:
			setValueAnal(VALUE_ANAL_EDEFAULT);
			return;
		case DiagnosticPackage.CONDITION__VALUE_ANAL_OPERATOR:
			setValueAnalOperator(VALUE_ANAL_OPERATOR_EDEFAULT);
			return;
		case DiagnosticPackage.CONDITION__RANGE_LOW:
			setRangeLow(RANGE_LOW_EDEFAULT);
			return;
		case DiagnosticPackage.CONDITION__RANGE_LOW_OPERATOR:
			setRangeLowOperator(RANGE_LOW_OPERATOR_EDEFAULT);
			return;
		case DiagnosticPackage.CONDITION__RANGE_HIGH:
			setRangeHigh(RANGE_HIGH_EDEFAULT);
			return;
		case DiagnosticPackage.CONDITION__RANGE_HIGH_OPERATOR:
			setRangeHighOperator(RANGE_HIGH_OPERATOR_EDEFAULT);
			return;
		case DiagnosticPackage.CONDITION__HYSTERESIS_HIGH:
			setHysteresisHigh(HYSTERESIS_HIGH_EDEFAULT);
			return;
		case DiagnosticPackage.CONDITION__HSYTERESIS_LOW:
			setHsyteresisLow(HSYTERESIS_LOW_EDEFAULT);
			return;
		case DiagnosticPackage.CONDITION__HYSTERESIS_SET_OR_RESET:
			setHysteresisSetOrReset(HYSTERESIS_SET_OR_RESET_EDEFAULT);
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
		case DiagnosticPackage.CONDITION__CONDITION_TYPE:
			return CONDITION_TYPE_EDEFAULT == null ? conditionType != null : !CONDITION_TYPE_EDEFAULT.equals(conditionType);
		case DiagnosticPackage.CONDITION__VARIABLE_LOGICAL_ADDRESS:
			return VARIABLE_LOGICAL_ADDRESS_EDEFAULT == null ? variableLogicalAddress != null : !VARIABLE_LOGICAL_ADDRESS_EDEFAULT.equals(variableLogicalAddress);
		case DiagnosticPackage.CONDITION__VALUE_BOOLEAN:
			return valueBoolean != VALUE_BOOLEAN_EDEFAULT;
		case DiagnosticPackage.CONDITION__VALUE_ANAL:
			return VALUE_ANAL_EDEFAULT == null ? valueAnal != null : !VALUE_ANAL_EDEFAULT.equals(valueAnal);
		case DiagnosticPackage.CONDITION__VALUE_ANAL_OPERATOR:
			return VALUE_ANAL_OPERATOR_EDEFAULT == null ? valueAnalOperator != null : !VALUE_ANAL_OPERATOR_EDEFAULT.equals(valueAnalOperator);
		case DiagnosticPackage.CONDITION__RANGE_LOW:
			return RANGE_LOW_EDEFAULT == null ? rangeLow != null : !RANGE_LOW_EDEFAULT.equals(rangeLow);
		case DiagnosticPackage.CONDITION__RANGE_LOW_OPERATOR:
			return RANGE_LOW_OPERATOR_EDEFAULT == null ? rangeLowOperator != null : !RANGE_LOW_OPERATOR_EDEFAULT.equals(rangeLowOperator);
		case DiagnosticPackage.CONDITION__RANGE_HIGH:
			return RANGE_HIGH_EDEFAULT == null ? rangeHigh != null : !RANGE_HIGH_EDEFAULT.equals(rangeHigh);
		case DiagnosticPackage.CONDITION__RANGE_HIGH_OPERATOR:
			return RANGE_HIGH_OPERATOR_EDEFAULT == null ? rangeHighOperator != null : !RANGE_HIGH_OPERATOR_EDEFAULT.equals(rangeHighOperator);
		case DiagnosticPackage.CONDITION__HYSTERESIS_HIGH:
			return HYSTERESIS_HIGH_EDEFAULT == null ? hysteresisHigh != null : !HYSTERESIS_HIGH_EDEFAULT.equals(hysteresisHigh);
		case DiagnosticPackage.CONDITION__HSYTERESIS_LOW:
			return HSYTERESIS_LOW_EDEFAULT == null ? hsyteresisLow != null : !HSYTERESIS_LOW_EDEFAULT.equals(hsyteresisLow);
		case DiagnosticPackage.CONDITION__HYSTERESIS_SET_OR_RESET:
			return hysteresisSetOrReset != HYSTERESIS_SET_OR_RESET_EDEFAULT;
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
		result.append(" (conditionType: ");
		result.append(conditionType);
		result.append(", variableLogicalAddress: ");
		result.append(variableLogicalAddress);
		result.append(", valueBoolean: ");
		result.append(valueBoolean);
		result.append(", valueAnal: ");
		result.append(valueAnal);
		result.append(", valueAnalOperator: ");
		result.append(valueAnalOperator);
		result.append(", rangeLow: ");
		result.append(rangeLow);
		result.append(", rangeLowOperator: ");
		result.append(rangeLowOperator);
		result.append(", rangeHigh: ");
		result.append(rangeHigh);
		result.append(", rangeHighOperator: ");
		result.append(rangeHighOperator);
		result.append(", hysteresisHigh: ");
		result.append(hysteresisHigh);
		result.append(", hsyteresisLow: ");
		result.append(hsyteresisLow);
		result.append(", hysteresisSetOrReset: ");
		result.append(hysteresisSetOrReset);
		result.append(')');
		return result.toString();
	}
} // ConditionImpl
