/*
 * An EMF model object that stores eleven single-valued attributes, each backed by a value field, a
 * static default and a boolean flag that records whether the attribute has been explicitly set.
 * Every setter saves the old value and flag, stores the new value, marks the flag true and sends a
 * SET notification only when listeners need one. Every unset method restores the default, clears
 * the flag and sends an UNSET notification. The reflective eGet, eSet, eUnset and eIsSet methods
 * map feature IDs 0 to 10 onto those typed accessors and pass any other ID to the superclass.
 * toString prints each attribute, or "<unset>" when its flag is false.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Instances are EMF containers. The constructor is protected, so code outside the package and its
 * subclasses cannot create them with new.
 */
public class AxisInfoImpl extends MinimalEObjectImpl.Container implements AxisInfo {

	/**
	 * The label defaults to null, so a fresh or unset object returns null from getAxisLabel.
	 */
	protected static final String AXIS_LABEL_EDEFAULT = null;

	protected String axisLabel = AXIS_LABEL_EDEFAULT;

	/**
	 * This flag, not the value, decides whether the label counts as set, so setting the label to
	 * null still marks it set.
	 */
	protected boolean axisLabelESet;

	protected static final int MOTOR_POLE_NUMBER_HINT_EDEFAULT = 0;

	protected int motorPoleNumberHint = MOTOR_POLE_NUMBER_HINT_EDEFAULT;

	protected boolean motorPoleNumberHintESet;

	protected static final boolean WITH_BRAKE_HINT_EDEFAULT = false;

	protected boolean withBrakeHint = WITH_BRAKE_HINT_EDEFAULT;

	protected boolean withBrakeHintESet;

	/**
	 * This default is the initial value, the value that unset restores, and the replacement that
	 * setMotorTypeHint stores when it is given null.
	 */
	protected static final MotorType MOTOR_TYPE_HINT_EDEFAULT = MotorType.ROTATIVE_SYNCHRONOUS;

	protected MotorType motorTypeHint = MOTOR_TYPE_HINT_EDEFAULT;

	protected boolean motorTypeHintESet;

	/**
	 * Both numerator and denominator default to 0, and their setters store any long unchanged,
	 * including 0 and negative values.
	 */
	protected static final long POS_UNIT_NUMERATOR_EDEFAULT = 0L;

	protected long posUnitNumerator = POS_UNIT_NUMERATOR_EDEFAULT;

	protected boolean posUnitNumeratorESet;

	protected static final long POS_UNIT_DENOMINATOR_EDEFAULT = 0L;

	protected long posUnitDenominator = POS_UNIT_DENOMINATOR_EDEFAULT;

	protected boolean posUnitDenominatorESet;

	/**
	 * Unlike the label, the unit name defaults to an empty string rather than null, so
	 * getPosUnitName returns non-null text after unset.
	 */
	protected static final String POS_UNIT_NAME_EDEFAULT = "";

	protected String posUnitName = POS_UNIT_NAME_EDEFAULT;

	protected boolean posUnitNameESet;

	protected static final int POS_UNIT_DECIMAL_EDEFAULT = 0;

	protected int posUnitDecimal = POS_UNIT_DECIMAL_EDEFAULT;

	protected boolean posUnitDecimalESet;

	protected static final int MAX_VELOCITY_EDEFAULT = 0;

	protected int maxVelocity = MAX_VELOCITY_EDEFAULT;

	protected boolean maxVelocityESet;

	protected static final int MAX_ACC_EDEFAULT = 0;

	protected int maxAcc = MAX_ACC_EDEFAULT;

	protected boolean maxAccESet;

	protected static final int MAX_DEC_EDEFAULT = 0;

	protected int maxDec = MAX_DEC_EDEFAULT;

	protected boolean maxDecESet;

	protected AxisInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.AXIS_INFO;
	}

	public String getAxisLabel() {
		return axisLabel;
	}

	/**
	 * The old value and old flag are captured before they are overwritten, so the notification can
	 * carry both values. Its last argument is true only when this call turns an unset attribute
	 * into a set one: on a fresh object, setAxisLabel("A") sends old null, new "A" and true, while
	 * a second call sends false.
	 */
	public void setAxisLabel(String newAxisLabel) {
		String oldAxisLabel = axisLabel;
		axisLabel = newAxisLabel;
		boolean oldAxisLabelESet = axisLabelESet;
		axisLabelESet = true;
		// eNotificationRequired is false when no adapters are attached, which skips building the
		// notification object.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAxisLabel, axisLabel, !oldAxisLabelESet));
	}

	/**
	 * Unset restores the default and clears the flag. Its notification's last argument reports
	 * whether the attribute was set before, so unsetting an already-unset attribute still notifies
	 * listeners, with false.
	 */
	public void unsetAxisLabel() {
		String oldAxisLabel = axisLabel;
		boolean oldAxisLabelESet = axisLabelESet;
		axisLabel = AXIS_LABEL_EDEFAULT;
		axisLabelESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldAxisLabel, AXIS_LABEL_EDEFAULT, oldAxisLabelESet));
	}

	public boolean isSetAxisLabel() {
		return axisLabelESet;
	}

	public int getMotorPoleNumberHint() {
		return motorPoleNumberHint;
	}

	/**
	 * Same pattern as the label setter under feature ID 1; the int value is stored as given with
	 * no range check.
	 */
	public void setMotorPoleNumberHint(int newMotorPoleNumberHint) {
		int oldMotorPoleNumberHint = motorPoleNumberHint;
		motorPoleNumberHint = newMotorPoleNumberHint;
		boolean oldMotorPoleNumberHintESet = motorPoleNumberHintESet;
		motorPoleNumberHintESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMotorPoleNumberHint, motorPoleNumberHint, !oldMotorPoleNumberHintESet));
	}

	public void unsetMotorPoleNumberHint() {
		int oldMotorPoleNumberHint = motorPoleNumberHint;
		boolean oldMotorPoleNumberHintESet = motorPoleNumberHintESet;
		motorPoleNumberHint = MOTOR_POLE_NUMBER_HINT_EDEFAULT;
		motorPoleNumberHintESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldMotorPoleNumberHint, MOTOR_POLE_NUMBER_HINT_EDEFAULT, oldMotorPoleNumberHintESet));
	}

	public boolean isSetMotorPoleNumberHint() {
		return motorPoleNumberHintESet;
	}

	public boolean isWithBrakeHint() {
		return withBrakeHint;
	}

	/**
	 * Feature ID 2. Because the default is false, an explicit setWithBrakeHint(false) can only be
	 * told apart from the default through isSetWithBrakeHint.
	 */
	public void setWithBrakeHint(boolean newWithBrakeHint) {
		boolean oldWithBrakeHint = withBrakeHint;
		withBrakeHint = newWithBrakeHint;
		boolean oldWithBrakeHintESet = withBrakeHintESet;
		withBrakeHintESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldWithBrakeHint, withBrakeHint, !oldWithBrakeHintESet));
	}

	public void unsetWithBrakeHint() {
		boolean oldWithBrakeHint = withBrakeHint;
		boolean oldWithBrakeHintESet = withBrakeHintESet;
		withBrakeHint = WITH_BRAKE_HINT_EDEFAULT;
		withBrakeHintESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldWithBrakeHint, WITH_BRAKE_HINT_EDEFAULT, oldWithBrakeHintESet));
	}

	public boolean isSetWithBrakeHint() {
		return withBrakeHintESet;
	}

	public MotorType getMotorTypeHint() {
		return motorTypeHint;
	}

	/**
	 * Feature ID 3; the flag is marked set even when the argument is null.
	 */
	public void setMotorTypeHint(MotorType newMotorTypeHint) {
		MotorType oldMotorTypeHint = motorTypeHint;
		// Null is replaced by the default, so the field never holds null. For example,
		// setMotorTypeHint(null) on a fresh object keeps ROTATIVE_SYNCHRONOUS, sets the flag true
		// and sends a notification whose old and new values are both ROTATIVE_SYNCHRONOUS.
		motorTypeHint = newMotorTypeHint == null ? MOTOR_TYPE_HINT_EDEFAULT : newMotorTypeHint;
		boolean oldMotorTypeHintESet = motorTypeHintESet;
		motorTypeHintESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMotorTypeHint, motorTypeHint, !oldMotorTypeHintESet));
	}

	public void unsetMotorTypeHint() {
		MotorType oldMotorTypeHint = motorTypeHint;
		boolean oldMotorTypeHintESet = motorTypeHintESet;
		motorTypeHint = MOTOR_TYPE_HINT_EDEFAULT;
		motorTypeHintESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldMotorTypeHint, MOTOR_TYPE_HINT_EDEFAULT, oldMotorTypeHintESet));
	}

	public boolean isSetMotorTypeHint() {
		return motorTypeHintESet;
	}

	public long getPosUnitNumerator() {
		return posUnitNumerator;
	}

	/**
	 * Feature ID 4, stored as a long.
	 */
	public void setPosUnitNumerator(long newPosUnitNumerator) {
		long oldPosUnitNumerator = posUnitNumerator;
		posUnitNumerator = newPosUnitNumerator;
		boolean oldPosUnitNumeratorESet = posUnitNumeratorESet;
		posUnitNumeratorESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPosUnitNumerator, posUnitNumerator, !oldPosUnitNumeratorESet));
	}

	public void unsetPosUnitNumerator() {
		long oldPosUnitNumerator = posUnitNumerator;
		boolean oldPosUnitNumeratorESet = posUnitNumeratorESet;
		posUnitNumerator = POS_UNIT_NUMERATOR_EDEFAULT;
		posUnitNumeratorESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldPosUnitNumerator, POS_UNIT_NUMERATOR_EDEFAULT, oldPosUnitNumeratorESet));
	}

	public boolean isSetPosUnitNumerator() {
		return posUnitNumeratorESet;
	}

	public long getPosUnitDenominator() {
		return posUnitDenominator;
	}

	/**
	 * Feature ID 5; nothing here relates this value to the numerator.
	 */
	public void setPosUnitDenominator(long newPosUnitDenominator) {
		long oldPosUnitDenominator = posUnitDenominator;
		posUnitDenominator = newPosUnitDenominator;
		boolean oldPosUnitDenominatorESet = posUnitDenominatorESet;
		posUnitDenominatorESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldPosUnitDenominator, posUnitDenominator, !oldPosUnitDenominatorESet));
	}

	public void unsetPosUnitDenominator() {
		long oldPosUnitDenominator = posUnitDenominator;
		boolean oldPosUnitDenominatorESet = posUnitDenominatorESet;
		posUnitDenominator = POS_UNIT_DENOMINATOR_EDEFAULT;
		posUnitDenominatorESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldPosUnitDenominator, POS_UNIT_DENOMINATOR_EDEFAULT, oldPosUnitDenominatorESet));
	}

	public boolean isSetPosUnitDenominator() {
		return posUnitDenominatorESet;
	}

	public String getPosUnitName() {
		return posUnitName;
	}

	/**
	 * Feature ID 6. Null is accepted and stored as is, unlike the motor type setter, but unset
	 * brings back the empty-string default.
	 */
	public void setPosUnitName(String newPosUnitName) {
		String oldPosUnitName = posUnitName;
		posUnitName = newPosUnitName;
		boolean oldPosUnitNameESet = posUnitNameESet;
		posUnitNameESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPosUnitName, posUnitName, !oldPosUnitNameESet));
	}

	public void unsetPosUnitName() {
		String oldPosUnitName = posUnitName;
		boolean oldPosUnitNameESet = posUnitNameESet;
		posUnitName = POS_UNIT_NAME_EDEFAULT;
		posUnitNameESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldPosUnitName, POS_UNIT_NAME_EDEFAULT, oldPosUnitNameESet));
	}

	public boolean isSetPosUnitName() {
		return posUnitNameESet;
	}

	public int getPosUnitDecimal() {
		return posUnitDecimal;
	}

	/**
	 * Feature ID 7, stored as given with no range check.
	 */
	public void setPosUnitDecimal(int newPosUnitDecimal) {
		int oldPosUnitDecimal = posUnitDecimal;
		posUnitDecimal = newPosUnitDecimal;
		boolean oldPosUnitDecimalESet = posUnitDecimalESet;
		posUnitDecimalESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPosUnitDecimal, posUnitDecimal, !oldPosUnitDecimalESet));
	}

	public void unsetPosUnitDecimal() {
		int oldPosUnitDecimal = posUnitDecimal;
		boolean oldPosUnitDecimalESet = posUnitDecimalESet;
		posUnitDecimal = POS_UNIT_DECIMAL_EDEFAULT;
		posUnitDecimalESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 7, oldPosUnitDecimal, POS_UNIT_DECIMAL_EDEFAULT, oldPosUnitDecimalESet));
	}

	public boolean isSetPosUnitDecimal() {
		return posUnitDecimalESet;
	}

	public int getMaxVelocity() {
		return maxVelocity;
	}

	/**
	 * Feature ID 8; the same set-flag-and-notify pattern as the other int attributes.
	 */
	public void setMaxVelocity(int newMaxVelocity) {
		int oldMaxVelocity = maxVelocity;
		maxVelocity = newMaxVelocity;
		boolean oldMaxVelocityESet = maxVelocityESet;
		maxVelocityESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldMaxVelocity, maxVelocity, !oldMaxVelocityESet));
	}

	public void unsetMaxVelocity() {
		int oldMaxVelocity = maxVelocity;
		boolean oldMaxVelocityESet = maxVelocityESet;
		maxVelocity = MAX_VELOCITY_EDEFAULT;
		maxVelocityESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 8, oldMaxVelocity, MAX_VELOCITY_EDEFAULT, oldMaxVelocityESet));
	}

	public boolean isSetMaxVelocity() {
		return maxVelocityESet;
	}

	public int getMaxAcc() {
		return maxAcc;
	}

	/**
	 * Feature ID 9.
	 */
	public void setMaxAcc(int newMaxAcc) {
		int oldMaxAcc = maxAcc;
		maxAcc = newMaxAcc;
		boolean oldMaxAccESet = maxAccESet;
		maxAccESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldMaxAcc, maxAcc, !oldMaxAccESet));
	}

	public void unsetMaxAcc() {
		int oldMaxAcc = maxAcc;
		boolean oldMaxAccESet = maxAccESet;
		maxAcc = MAX_ACC_EDEFAULT;
		maxAccESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 9, oldMaxAcc, MAX_ACC_EDEFAULT, oldMaxAccESet));
	}

	public boolean isSetMaxAcc() {
		return maxAccESet;
	}

	public int getMaxDec() {
		return maxDec;
	}

	/**
	 * Feature ID 10, the last feature this class handles; any higher ID reaches the superclass in
	 * the reflective methods.
	 */
	public void setMaxDec(int newMaxDec) {
		int oldMaxDec = maxDec;
		maxDec = newMaxDec;
		boolean oldMaxDecESet = maxDecESet;
		maxDecESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldMaxDec, maxDec, !oldMaxDecESet));
	}

	public void unsetMaxDec() {
		int oldMaxDec = maxDec;
		boolean oldMaxDecESet = maxDecESet;
		maxDec = MAX_DEC_EDEFAULT;
		maxDecESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 10, oldMaxDec, MAX_DEC_EDEFAULT, oldMaxDecESet));
	}

	public boolean isSetMaxDec() {
		return maxDecESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case reads through the typed getter, so primitive values come back autoboxed. The
		// resolve and coreType arguments have no effect on these eleven plain attributes.
		switch (featureID) {
		case 0:
			return getAxisLabel();
		case 1:
			return getMotorPoleNumberHint();
		case 2:
			return isWithBrakeHint();
		case 3:
			return getMotorTypeHint();
		case 4:
			return getPosUnitNumerator();
		case 5:
			return getPosUnitDenominator();
		case 6:
			return getPosUnitName();
		case 7:
			return getPosUnitDecimal();
		case 8:
			return getMaxVelocity();
		case 9:
			return getMaxAcc();
		case 10:
			return getMaxDec();
		}
		// An ID outside 0 to 10 is not owned by this class and is passed to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case casts the Object to the attribute's type. A value of the wrong type throws
		// ClassCastException, and null for an Integer, Long or Boolean case throws
		// NullPointerException on unboxing. Null in the String cases is stored as null, and in the
		// MotorType case it becomes the default.
		switch (featureID) {
		case 0:
			setAxisLabel((String) newValue);
			return;
		case 1:
			setMotorPoleNumberHint((Integer) newValue);
			return;
		case 2:
			setWithBrakeHint((Boolean) newValue);
			return;
		case 3:
			setMotorTypeHint((MotorType) newValue);
			return;
		case 4:
			setPosUnitNumerator((Long) newValue);
			return;
		case 5:
			setPosUnitDenominator((Long) newValue);
			return;
		case 6:
			setPosUnitName((String) newValue);
			return;
		case 7:
			setPosUnitDecimal((Integer) newValue);
			return;
		case 8:
			setMaxVelocity((Integer) newValue);
			return;
		case 9:
			setMaxAcc((Integer) newValue);
			return;
		case 10:
			setMaxDec((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each case delegates to the matching unset method, so reflective and typed unsets restore
		// the same defaults and send the same notifications.
		switch (featureID) {
		case 0:
			unsetAxisLabel();
			return;
		case 1:
			unsetMotorPoleNumberHint();
			return;
		case 2:
			unsetWithBrakeHint();
			return;
		case 3:
			unsetMotorTypeHint();
			return;
		case 4:
			unsetPosUnitNumerator();
			return;
		case 5:
			unsetPosUnitDenominator();
			return;
		case 6:
			unsetPosUnitName();
			return;
		case 7:
			unsetPosUnitDecimal();
			return;
		case 8:
			unsetMaxVelocity();
			return;
		case 9:
			unsetMaxAcc();
			return;
		case 10:
			unsetMaxDec();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// The answer comes from the flags, not from comparing values with their defaults:
		// setMaxAcc(0) makes case 9 return true even though 0 is also the default.
		switch (featureID) {
		case 0:
			return isSetAxisLabel();
		case 1:
			return isSetMotorPoleNumberHint();
		case 2:
			return isSetWithBrakeHint();
		case 3:
			return isSetMotorTypeHint();
		case 4:
			return isSetPosUnitNumerator();
		case 5:
			return isSetPosUnitDenominator();
		case 6:
			return isSetPosUnitName();
		case 7:
			return isSetPosUnitDecimal();
		case 8:
			return isSetMaxVelocity();
		case 9:
			return isSetMaxAcc();
		case 10:
			return isSetMaxDec();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy object shows only the superclass text, without any attribute values.
		if (eIsProxy())
			return super.toString();

		// The attributes are appended in feature-ID order after the superclass text, giving text
		// such as "(axisLabel: A, motorPoleNumberHint: <unset>, ...)" closed by a parenthesis.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (axisLabel: ");
		// Each attribute is tested by its flag, so a label explicitly set to null prints "null",
		// while a label never set prints "<unset>".
		if (axisLabelESet)
			result.append(axisLabel);
		else
			result.append("<unset>");
		result.append(", motorPoleNumberHint: ");
		if (motorPoleNumberHintESet)
			result.append(motorPoleNumberHint);
		else
			result.append("<unset>");
		result.append(", withBrakeHint: ");
		if (withBrakeHintESet)
			result.append(withBrakeHint);
		else
			result.append("<unset>");
		result.append(", motorTypeHint: ");
		if (motorTypeHintESet)
			result.append(motorTypeHint);
		else
			result.append("<unset>");
		result.append(", posUnitNumerator: ");
		if (posUnitNumeratorESet)
			result.append(posUnitNumerator);
		else
			result.append("<unset>");
		result.append(", posUnitDenominator: ");
		if (posUnitDenominatorESet)
			result.append(posUnitDenominator);
		else
			result.append("<unset>");
		result.append(", posUnitName: ");
		if (posUnitNameESet)
			result.append(posUnitName);
		else
			result.append("<unset>");
		result.append(", posUnitDecimal: ");
		if (posUnitDecimalESet)
			result.append(posUnitDecimal);
		else
			result.append("<unset>");
		result.append(", maxVelocity: ");
		if (maxVelocityESet)
			result.append(maxVelocity);
		else
			result.append("<unset>");
		result.append(", maxAcc: ");
		if (maxAccESet)
			result.append(maxAcc);
		else
			result.append("<unset>");
		result.append(", maxDec: ");
		if (maxDecESet)
			result.append(maxDec);
		else
			result.append("<unset>");
		// The closing parenthesis is appended only after all eleven attributes have been written.
		result.append(')');
		return result.toString();
	}

}
