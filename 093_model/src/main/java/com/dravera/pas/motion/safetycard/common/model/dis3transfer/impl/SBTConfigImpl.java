/*
 * Stores twenty-six string settings (timeouts, tolerances and four numbered steps of current,
 * duration, brake and enable values) as an EMF model object that extends the shared
 * function-config base. Each setting has a getter and a setter; a setter keeps the old value,
 * stores the new one, then fires a SET notification tagged with a fixed feature ID from 1 to 26.
 * The reflective eGet, eSet, eUnset and eIsSet methods map those same IDs onto the accessors and
 * the default constants, and hand every other ID to the superclass. Because the setters and the
 * switches repeat the same numbers, both must change together. toString appends every value after
 * the superclass text.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Adds its own features on top of FunctionConfigImpl, whose state and feature IDs outside 1 to 26
 * are handled by super calls in each reflective method.
 */
public class SBTConfigImpl extends FunctionConfigImpl implements SBTConfig {

	/**
	 * The first five settings default to the empty string and the last twenty-one default to null.
	 * That split changes what eIsSet reports: for these five, a null value counts as set, while
	 * for the null-defaulted ones an empty string counts as set.
	 */
	protected static final String TIMEOUT_EDEFAULT = "";
	protected String timeout = TIMEOUT_EDEFAULT;

	protected static final String DELAY_TIME_EDEFAULT = "";
	protected String delay_time = DELAY_TIME_EDEFAULT;

	protected static final String DRIVE_ACT_EDEFAULT = "";
	protected String drive_act = DRIVE_ACT_EDEFAULT;

	protected static final String PERIOD_EDEFAULT = "";
	protected String period = PERIOD_EDEFAULT;

	protected static final String TOLERANCE_EDEFAULT = "";
	protected String tolerance = TOLERANCE_EDEFAULT;

	/**
	 * From here on, every default is null, so a fresh instance holds null in each of these fields
	 * until a setter or eSet stores a value.
	 */
	protected static final String WAIT_TIME_EDEFAULT = null;
	protected String wait_time = WAIT_TIME_EDEFAULT;

	protected static final String POS_WIN_EDEFAULT = null;
	protected String pos_win = POS_WIN_EDEFAULT;

	protected static final String STEP1_CURRENT_EDEFAULT = null;
	protected String step1_current = STEP1_CURRENT_EDEFAULT;

	protected static final String STEP1_DURATION_EDEFAULT = null;
	protected String step1_duration = STEP1_DURATION_EDEFAULT;

	protected static final String STEP1_BRAKE_EDEFAULT = null;
	protected String step1_brake = STEP1_BRAKE_EDEFAULT;

	protected static final String STEP1_ENABLE_EDEFAULT = null;
	protected String step1_enable = STEP1_ENABLE_EDEFAULT;

	protected static final String STEP2_CURRENT_EDEFAULT = null;
	protected String step2_current = STEP2_CURRENT_EDEFAULT;

	protected static final String STEP2_DURATION_EDEFAULT = null;
	protected String step2_duration = STEP2_DURATION_EDEFAULT;

	protected static final String STEP2_BRAKE_EDEFAULT = null;
	protected String step2_brake = STEP2_BRAKE_EDEFAULT;

	protected static final String STEP2_ENABLE_EDEFAULT = null;
	protected String step2_enable = STEP2_ENABLE_EDEFAULT;

	protected static final String STEP3_CURRENT_EDEFAULT = null;
	protected String step3_current = STEP3_CURRENT_EDEFAULT;

	protected static final String STEP3_DURATION_EDEFAULT = null;
	protected String step3_duration = STEP3_DURATION_EDEFAULT;

	protected static final String STEP3_BRAKE_EDEFAULT = null;
	protected String step3_brake = STEP3_BRAKE_EDEFAULT;

	protected static final String STEP3_ENABLE_EDEFAULT = null;
	protected String step3_enable = STEP3_ENABLE_EDEFAULT;

	protected static final String STEP4_CURRENT_EDEFAULT = null;
	protected String step4_current = STEP4_CURRENT_EDEFAULT;

	protected static final String STEP4_DURATION_EDEFAULT = null;
	protected String step4_duration = STEP4_DURATION_EDEFAULT;

	protected static final String STEP4_BRAKE_EDEFAULT = null;
	protected String step4_brake = STEP4_BRAKE_EDEFAULT;

	protected static final String STEP4_ENABLE_EDEFAULT = null;
	protected String step4_enable = STEP4_ENABLE_EDEFAULT;

	protected static final String BRAKE_LIFT_TIME_EDEFAULT = null;
	protected String brake_lift_time = BRAKE_LIFT_TIME_EDEFAULT;

	protected static final String CURRENT_TOL_EDEFAULT = null;
	protected String current_tol = CURRENT_TOL_EDEFAULT;

	protected static final String RAMP_TIME_EDEFAULT = null;
	protected String ramp_time = RAMP_TIME_EDEFAULT;

	/**
	 * Being protected, this constructor can be called only by subclasses and by classes in this
	 * package, not by arbitrary callers.
	 */
	protected SBTConfigImpl() {
		super();
	}

	/**
	 * EMF uses the returned metaclass to resolve the structural features, so the numeric IDs used
	 * below must match that class's feature order.
	 */
	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SBT_CONFIG;
	}

	@Override
	public String getTimeout() {
		return timeout;
	}

	/**
	 * Each setter uses the same pattern: capture the old value, assign, and notify only if a
	 * listener needs it. No equality check is made, so setting a value equal to the current one
	 * still sends a SET event with identical old and new values.
	 */
	@Override
	public void setTimeout(String newTimeout) {
		// The old value must be read before the assignment, otherwise the notification would carry
		// the new value twice.
		String oldTimeout = timeout;
		timeout = newTimeout;
		// eNotificationRequired lets the setter skip creating the ENotificationImpl when no
		// adapter is listening. The field is updated either way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTimeout,
					timeout));
	}

	@Override
	public String getDelay_time() {
		return delay_time;
	}

	@Override
	public void setDelay_time(String newDelay_time) {
		String oldDelay_time = delay_time;
		delay_time = newDelay_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2,
					oldDelay_time, delay_time));
	}

	@Override
	public String getDrive_act() {
		return drive_act;
	}

	@Override
	public void setDrive_act(String newDrive_act) {
		String oldDrive_act = drive_act;
		drive_act = newDrive_act;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					oldDrive_act, drive_act));
	}

	@Override
	public String getPeriod() {
		return period;
	}

	@Override
	public void setPeriod(String newPeriod) {
		String oldPeriod = period;
		period = newPeriod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPeriod,
					period));
	}

	@Override
	public String getTolerance() {
		return tolerance;
	}

	@Override
	public void setTolerance(String newTolerance) {
		String oldTolerance = tolerance;
		tolerance = newTolerance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					oldTolerance, tolerance));
	}

	@Override
	public String getWait_time() {
		return wait_time;
	}

	/**
	 * Feature 6 is the first setting with a null default, so unsetting it through eUnset writes
	 * null here again.
	 */
	@Override
	public void setWait_time(String newWait_time) {
		String oldWait_time = wait_time;
		wait_time = newWait_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldWait_time, wait_time));
	}

	@Override
	public String getPos_win() {
		return pos_win;
	}

	@Override
	public void setPos_win(String newPos_win) {
		String oldPos_win = pos_win;
		pos_win = newPos_win;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPos_win,
					pos_win));
	}

	@Override
	public String getStep1_current() {
		return step1_current;
	}

	/**
	 * IDs 8 to 23 cover the four steps in blocks of four (current, duration, brake, enable). For
	 * example, step 3 brake is 8 + (3-1)*4 + 2 = 18.
	 */
	@Override
	public void setStep1_current(String newStep1_current) {
		String oldStep1_current = step1_current;
		step1_current = newStep1_current;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldStep1_current, step1_current));
	}

	@Override
	public String getStep1_duration() {
		return step1_duration;
	}

	@Override
	public void setStep1_duration(String newStep1_duration) {
		String oldStep1_duration = step1_duration;
		step1_duration = newStep1_duration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldStep1_duration, step1_duration));
	}

	@Override
	public String getStep1_brake() {
		return step1_brake;
	}

	@Override
	public void setStep1_brake(String newStep1_brake) {
		String oldStep1_brake = step1_brake;
		step1_brake = newStep1_brake;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
					oldStep1_brake, step1_brake));
	}

	@Override
	public String getStep1_enable() {
		return step1_enable;
	}

	@Override
	public void setStep1_enable(String newStep1_enable) {
		String oldStep1_enable = step1_enable;
		step1_enable = newStep1_enable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11,
					oldStep1_enable, step1_enable));
	}

	@Override
	public String getStep2_current() {
		return step2_current;
	}

	@Override
	public void setStep2_current(String newStep2_current) {
		String oldStep2_current = step2_current;
		step2_current = newStep2_current;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldStep2_current, step2_current));
	}

	@Override
	public String getStep2_duration() {
		return step2_duration;
	}

	@Override
	public void setStep2_duration(String newStep2_duration) {
		String oldStep2_duration = step2_duration;
		step2_duration = newStep2_duration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13,
					oldStep2_duration, step2_duration));
	}

	@Override
	public String getStep2_brake() {
		return step2_brake;
	}

	@Override
	public void setStep2_brake(String newStep2_brake) {
		String oldStep2_brake = step2_brake;
		step2_brake = newStep2_brake;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14,
					oldStep2_brake, step2_brake));
	}

	@Override
	public String getStep2_enable() {
		return step2_enable;
	}

	@Override
	public void setStep2_enable(String newStep2_enable) {
		String oldStep2_enable = step2_enable;
		step2_enable = newStep2_enable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15,
					oldStep2_enable, step2_enable));
	}

	@Override
	public String getStep3_current() {
		return step3_current;
	}

	@Override
	public void setStep3_current(String newStep3_current) {
		String oldStep3_current = step3_current;
		step3_current = newStep3_current;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16,
					oldStep3_current, step3_current));
	}

	@Override
	public String getStep3_duration() {
		return step3_duration;
	}

	@Override
	public void setStep3_duration(String newStep3_duration) {
		String oldStep3_duration = step3_duration;
		step3_duration = newStep3_duration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17,
					oldStep3_duration, step3_duration));
	}

	@Override
	public String getStep3_brake() {
		return step3_brake;
	}

	@Override
	public void setStep3_brake(String newStep3_brake) {
		String oldStep3_brake = step3_brake;
		step3_brake = newStep3_brake;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18,
					oldStep3_brake, step3_brake));
	}

	@Override
	public String getStep3_enable() {
		return step3_enable;
	}

	@Override
	public void setStep3_enable(String newStep3_enable) {
		String oldStep3_enable = step3_enable;
		step3_enable = newStep3_enable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19,
					oldStep3_enable, step3_enable));
	}

	@Override
	public String getStep4_current() {
		return step4_current;
	}

	@Override
	public void setStep4_current(String newStep4_current) {
		String oldStep4_current = step4_current;
		step4_current = newStep4_current;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20,
					oldStep4_current, step4_current));
	}

	@Override
	public String getStep4_duration() {
		return step4_duration;
	}

	@Override
	public void setStep4_duration(String newStep4_duration) {
		String oldStep4_duration = step4_duration;
		step4_duration = newStep4_duration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21,
					oldStep4_duration, step4_duration));
	}

	@Override
	public String getStep4_brake() {
		return step4_brake;
	}

	@Override
	public void setStep4_brake(String newStep4_brake) {
		String oldStep4_brake = step4_brake;
		step4_brake = newStep4_brake;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22,
					oldStep4_brake, step4_brake));
	}

	@Override
	public String getStep4_enable() {
		return step4_enable;
	}

	@Override
	public void setStep4_enable(String newStep4_enable) {
		String oldStep4_enable = step4_enable;
		step4_enable = newStep4_enable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23,
					oldStep4_enable, step4_enable));
	}

	@Override
	public String getBrake_lift_time() {
		return brake_lift_time;
	}

	/**
	 * IDs 24 to 26 follow the step block. A new feature added after ramp_time would need ID 27 in
	 * its setter and in all four switches.
	 */
	@Override
	public void setBrake_lift_time(String newBrake_lift_time) {
		String oldBrake_lift_time = brake_lift_time;
		brake_lift_time = newBrake_lift_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24,
					oldBrake_lift_time, brake_lift_time));
	}

	@Override
	public String getCurrent_tol() {
		return current_tol;
	}

	@Override
	public void setCurrent_tol(String newCurrent_tol) {
		String oldCurrent_tol = current_tol;
		current_tol = newCurrent_tol;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25,
					oldCurrent_tol, current_tol));
	}

	@Override
	public String getRamp_time() {
		return ramp_time;
	}

	@Override
	public void setRamp_time(String newRamp_time) {
		String oldRamp_time = ramp_time;
		ramp_time = newRamp_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26,
					oldRamp_time, ramp_time));
	}

	/**
	 * Dispatches by feature ID to the matching getter. The resolve and coreType flags are only
	 * passed on to the superclass, since every local feature is a plain String. For example,
	 * eGet(21, true, false) returns step4_duration.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			return getTimeout();
		case 2:
			return getDelay_time();
		case 3:
			return getDrive_act();
		case 4:
			return getPeriod();
		case 5:
			return getTolerance();
		case 6:
			return getWait_time();
		case 7:
			return getPos_win();
		case 8:
			return getStep1_current();
		case 9:
			return getStep1_duration();
		case 10:
			return getStep1_brake();
		case 11:
			return getStep1_enable();
		case 12:
			return getStep2_current();
		case 13:
			return getStep2_duration();
		case 14:
			return getStep2_brake();
		case 15:
			return getStep2_enable();
		case 16:
			return getStep3_current();
		case 17:
			return getStep3_duration();
		case 18:
			return getStep3_brake();
		case 19:
			return getStep3_enable();
		case 20:
			return getStep4_current();
		case 21:
			return getStep4_duration();
		case 22:
			return getStep4_brake();
		case 23:
			return getStep4_enable();
		case 24:
			return getBrake_lift_time();
		case 25:
			return getCurrent_tol();
		case 26:
			return getRamp_time();
		// Any ID other than 1 to 26, including IDs that belong to base-class features, falls
		// through to FunctionConfigImpl.
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	/**
	 * Routes reflective writes through the typed setters so that notifications fire just as they
	 * do for direct calls.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			// A non-String newValue throws ClassCastException here, before the setter runs, so the
			// field and its listeners are left untouched. A null newValue casts without error and
			// is stored.
			setTimeout((String) newValue);
			return;
		case 2:
			setDelay_time((String) newValue);
			return;
		case 3:
			setDrive_act((String) newValue);
			return;
		case 4:
			setPeriod((String) newValue);
			return;
		case 5:
			setTolerance((String) newValue);
			return;
		case 6:
			setWait_time((String) newValue);
			return;
		case 7:
			setPos_win((String) newValue);
			return;
		case 8:
			setStep1_current((String) newValue);
			return;
		case 9:
			setStep1_duration((String) newValue);
			return;
		case 10:
			setStep1_brake((String) newValue);
			return;
		case 11:
			setStep1_enable((String) newValue);
			return;
		case 12:
			setStep2_current((String) newValue);
			return;
		case 13:
			setStep2_duration((String) newValue);
			return;
		case 14:
			setStep2_brake((String) newValue);
			return;
		case 15:
			setStep2_enable((String) newValue);
			return;
		case 16:
			setStep3_current((String) newValue);
			return;
		case 17:
			setStep3_duration((String) newValue);
			return;
		case 18:
			setStep3_brake((String) newValue);
			return;
		case 19:
			setStep3_enable((String) newValue);
			return;
		case 20:
			setStep4_current((String) newValue);
			return;
		case 21:
			setStep4_duration((String) newValue);
			return;
		case 22:
			setStep4_brake((String) newValue);
			return;
		case 23:
			setStep4_enable((String) newValue);
			return;
		case 24:
			setBrake_lift_time((String) newValue);
			return;
		case 25:
			setCurrent_tol((String) newValue);
			return;
		case 26:
			setRamp_time((String) newValue);
			return;
		// Unknown IDs are delegated, so this method itself never rejects an ID. What happens for
		// an unknown ID depends on the superclass.
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	/**
	 * Restores a feature to its declared default by calling the setter, so listeners see a SET
	 * notification rather than a separate UNSET event.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 1:
			// This writes the empty-string default back, after which eIsSet(1) returns false.
			setTimeout(TIMEOUT_EDEFAULT);
			return;
		case 2:
			setDelay_time(DELAY_TIME_EDEFAULT);
			return;
		case 3:
			setDrive_act(DRIVE_ACT_EDEFAULT);
			return;
		case 4:
			setPeriod(PERIOD_EDEFAULT);
			return;
		case 5:
			setTolerance(TOLERANCE_EDEFAULT);
			return;
		case 6:
			// From feature 6 onward, unsetting stores null.
			setWait_time(WAIT_TIME_EDEFAULT);
			return;
		case 7:
			setPos_win(POS_WIN_EDEFAULT);
			return;
		case 8:
			setStep1_current(STEP1_CURRENT_EDEFAULT);
			return;
		case 9:
			setStep1_duration(STEP1_DURATION_EDEFAULT);
			return;
		case 10:
			setStep1_brake(STEP1_BRAKE_EDEFAULT);
			return;
		case 11:
			setStep1_enable(STEP1_ENABLE_EDEFAULT);
			return;
		case 12:
			setStep2_current(STEP2_CURRENT_EDEFAULT);
			return;
		case 13:
			setStep2_duration(STEP2_DURATION_EDEFAULT);
			return;
		case 14:
			setStep2_brake(STEP2_BRAKE_EDEFAULT);
			return;
		case 15:
			setStep2_enable(STEP2_ENABLE_EDEFAULT);
			return;
		case 16:
			setStep3_current(STEP3_CURRENT_EDEFAULT);
			return;
		case 17:
			setStep3_duration(STEP3_DURATION_EDEFAULT);
			return;
		case 18:
			setStep3_brake(STEP3_BRAKE_EDEFAULT);
			return;
		case 19:
			setStep3_enable(STEP3_ENABLE_EDEFAULT);
			return;
		case 20:
			setStep4_current(STEP4_CURRENT_EDEFAULT);
			return;
		case 21:
			setStep4_duration(STEP4_DURATION_EDEFAULT);
			return;
		case 22:
			setStep4_brake(STEP4_BRAKE_EDEFAULT);
			return;
		case 23:
			setStep4_enable(STEP4_ENABLE_EDEFAULT);
			return;
		case 24:
			setBrake_lift_time(BRAKE_LIFT_TIME_EDEFAULT);
			return;
		case 25:
			setCurrent_tol(CURRENT_TOL_EDEFAULT);
			return;
		case 26:
			setRamp_time(RAMP_TIME_EDEFAULT);
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	/**
	 * Reports whether a feature differs from its default. The null-safe form compares by reference
	 * when the default is null and by equals otherwise.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 1:
			// With an empty-string default, setTimeout("5") makes this true, eUnset(1) makes it
			// false again, and setTimeout(null) makes it true, because "".equals(null) is false.
			return TIMEOUT_EDEFAULT == null ? timeout != null : !TIMEOUT_EDEFAULT.equals(timeout);
		case 2:
			return DELAY_TIME_EDEFAULT == null ? delay_time != null : !DELAY_TIME_EDEFAULT.equals(delay_time);
		case 3:
			return DRIVE_ACT_EDEFAULT == null ? drive_act != null : !DRIVE_ACT_EDEFAULT.equals(drive_act);
		case 4:
			return PERIOD_EDEFAULT == null ? period != null : !PERIOD_EDEFAULT.equals(period);
		case 5:
			return TOLERANCE_EDEFAULT == null ? tolerance != null : !TOLERANCE_EDEFAULT.equals(tolerance);
		case 6:
			// With a null default, only null counts as unset: setWait_time("") makes this true,
			// and setWait_time(null) makes it false.
			return WAIT_TIME_EDEFAULT == null ? wait_time != null : !WAIT_TIME_EDEFAULT.equals(wait_time);
		case 7:
			return POS_WIN_EDEFAULT == null ? pos_win != null : !POS_WIN_EDEFAULT.equals(pos_win);
		case 8:
			return STEP1_CURRENT_EDEFAULT == null ? step1_current != null : !STEP1_CURRENT_EDEFAULT.equals(step1_current);
		case 9:
			return STEP1_DURATION_EDEFAULT == null ? step1_duration != null : !STEP1_DURATION_EDEFAULT.equals(step1_duration);
		case 10:
			return STEP1_BRAKE_EDEFAULT == null ? step1_brake != null : !STEP1_BRAKE_EDEFAULT.equals(step1_brake);
		case 11:
			return STEP1_ENABLE_EDEFAULT == null ? step1_enable != null : !STEP1_ENABLE_EDEFAULT.equals(step1_enable);
		case 12:
			return STEP2_CURRENT_EDEFAULT == null ? step2_current != null : !STEP2_CURRENT_EDEFAULT.equals(step2_current);
		case 13:
			return STEP2_DURATION_EDEFAULT == null ? step2_duration != null : !STEP2_DURATION_EDEFAULT.equals(step2_duration);
		case 14:
			return STEP2_BRAKE_EDEFAULT == null ? step2_brake != null : !STEP2_BRAKE_EDEFAULT.equals(step2_brake);
		case 15:
			return STEP2_ENABLE_EDEFAULT == null ? step2_enable != null : !STEP2_ENABLE_EDEFAULT.equals(step2_enable);
		case 16:
			return STEP3_CURRENT_EDEFAULT == null ? step3_current != null : !STEP3_CURRENT_EDEFAULT.equals(step3_current);
		case 17:
			return STEP3_DURATION_EDEFAULT == null ? step3_duration != null : !STEP3_DURATION_EDEFAULT.equals(step3_duration);
		case 18:
			return STEP3_BRAKE_EDEFAULT == null ? step3_brake != null : !STEP3_BRAKE_EDEFAULT.equals(step3_brake);
		case 19:
			return STEP3_ENABLE_EDEFAULT == null ? step3_enable != null : !STEP3_ENABLE_EDEFAULT.equals(step3_enable);
		case 20:
			return STEP4_CURRENT_EDEFAULT == null ? step4_current != null : !STEP4_CURRENT_EDEFAULT.equals(step4_current);
		case 21:
			return STEP4_DURATION_EDEFAULT == null ? step4_duration != null : !STEP4_DURATION_EDEFAULT.equals(step4_duration);
		case 22:
			return STEP4_BRAKE_EDEFAULT == null ? step4_brake != null : !STEP4_BRAKE_EDEFAULT.equals(step4_brake);
		case 23:
			return STEP4_ENABLE_EDEFAULT == null ? step4_enable != null : !STEP4_ENABLE_EDEFAULT.equals(step4_enable);
		case 24:
			return BRAKE_LIFT_TIME_EDEFAULT == null ? brake_lift_time != null : !BRAKE_LIFT_TIME_EDEFAULT.equals(brake_lift_time);
		case 25:
			return CURRENT_TOL_EDEFAULT == null ? current_tol != null : !CURRENT_TOL_EDEFAULT.equals(current_tol);
		case 26:
			return RAMP_TIME_EDEFAULT == null ? ramp_time != null : !RAMP_TIME_EDEFAULT.equals(ramp_time);
		// Keeps the superclass's own features reportable through the same reflective entry point.
		default:
			return super.eIsSet(featureID);
		}
	}

	/**
	 * The output is meant for debugging. Its field order follows the declarations and the feature
	 * IDs.
	 */
	@Override
	public String toString() {
		// For an unresolved proxy only the base text is returned, so the field values are not
		// shown; they may not hold loaded data yet.
		if (eIsProxy())
			return super.toString();

		// Begins with the superclass text, so the base state appears before the parenthesised
		// list.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (timeout: ");
		// StringBuilder.append writes the literal text null for a null field. A default instance
		// therefore shows an empty timeout and null for wait_time.
		result.append(timeout);
		result.append(", delay_time: ");
		result.append(delay_time);
		result.append(", drive_act: ");
		result.append(drive_act);
		result.append(", period: ");
		result.append(period);
		result.append(", tolerance: ");
		result.append(tolerance);
		result.append(", wait_time: ");
		result.append(wait_time);
		result.append(", pos_win: ");
		result.append(pos_win);
		result.append(", step1_current: ");
		result.append(step1_current);
		result.append(", step1_duration: ");
		result.append(step1_duration);
		result.append(", step1_brake: ");
		result.append(step1_brake);
		result.append(", step1_enable: ");
		result.append(step1_enable);
		result.append(", step2_current: ");
		result.append(step2_current);
		result.append(", step2_duration: ");
		result.append(step2_duration);
		result.append(", step2_brake: ");
		result.append(step2_brake);
		result.append(", step2_enable: ");
		result.append(step2_enable);
		result.append(", step3_current: ");
		result.append(step3_current);
		result.append(", step3_duration: ");
		result.append(step3_duration);
		result.append(", step3_brake: ");
		result.append(step3_brake);
		result.append(", step3_enable: ");
		result.append(step3_enable);
		result.append(", step4_current: ");
		result.append(step4_current);
		result.append(", step4_duration: ");
		result.append(step4_duration);
		result.append(", step4_brake: ");
		result.append(step4_brake);
		result.append(", step4_enable: ");
		result.append(step4_enable);
		result.append(", brake_lift_time: ");
		result.append(brake_lift_time);
		result.append(", current_tol: ");
		result.append(current_tol);
		result.append(", ramp_time: ");
		result.append(ramp_time);
		// Closes the list opened by " (timeout: ". A field added to the class needs its own append
		// pair placed before this line.
		result.append(')');
		return result.toString();
	}

} //SBTConfigImpl
