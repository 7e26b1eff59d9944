package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTAxis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>SBT Axis</b></em>'. <!-- end-user-doc -->
 */
public class SBTAxisImpl extends AxisImpl implements SBTAxis {
	/**
	 * The default value of the '{@link #getPos_win() <em>Pos win</em>}'
	 * attribute.
	 * 
	 * @see #getPos_win()
	 */
	protected static final String POS_WIN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPos_win() <em>Pos win</em>}'
	 * attribute.
	 * 
	 * @see #getPos_win()
	 */
	protected String pos_win = POS_WIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getWait_time() <em>Wait time</em>}'
	 * attribute.
	 * 
	 * @see #getWait_time()
	 */
	protected static final String WAIT_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWait_time() <em>Wait time</em>}'
	 * attribute.
	 * 
	 * @see #getWait_time()
	 */
	protected String wait_time = WAIT_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCurrent_tol() <em>Current tol</em>}'
	 * attribute.
	 * 
	 * @see #getCurrent_tol()
	 */
	protected static final String CURRENT_TOL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCurrent_tol() <em>Current tol</em>}'
	 * attribute.
	 * 
	 * @see #getCurrent_tol()
	 */
	protected String current_tol = CURRENT_TOL_EDEFAULT;

	/**
	 * The default value of the '{@link #getRamp_time() <em>Ramp time</em>}'
	 * attribute.
	 * 
	 * @see #getRamp_time()
	 */
	protected static final String RAMP_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRamp_time() <em>Ramp time</em>}'
	 * attribute.
	 * 
	 * @see #getRamp_time()
	 */
	protected String ramp_time = RAMP_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getBrake_lift_time() <em>Brake lift
	 * time</em>}' attribute.
	 * 
	 * @see #getBrake_lift_time()
	 */
	protected static final String BRAKE_LIFT_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBrake_lift_time() <em>Brake lift
	 * time</em>}' attribute.
	 * 
	 * @see #getBrake_lift_time()
	 */
	protected String brake_lift_time = BRAKE_LIFT_TIME_EDEFAULT;

	/**
	 * The fields here start as null, unlike the config classes, so a fresh axis prints "null" for
	 * each one.
	 */
	protected SBTAxisImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SBT_AXIS;
	}

	@Override
	public String getPos_win() {
		return pos_win;
	}

	/**
	 * Feature IDs in this class start at 2, so ID 2 and below 2 belong to AxisImpl; changing one
	 * ID means changing all five switch statements.
	 */
	@Override
	public void setPos_win(String newPos_win) {
		String oldPos_win = pos_win;
		pos_win = newPos_win;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPos_win,
					pos_win));
	}

	@Override
	public String getWait_time() {
		return wait_time;
	}

	@Override
	public void setWait_time(String newWait_time) {
		String oldWait_time = wait_time;
		wait_time = newWait_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldWait_time,
					wait_time));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4,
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
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					oldRamp_time, ramp_time));
	}

	@Override
	public String getBrake_lift_time() {
		return brake_lift_time;
	}

	@Override
	public void setBrake_lift_time(String newBrake_lift_time) {
		String oldBrake_lift_time = brake_lift_time;
		brake_lift_time = newBrake_lift_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldBrake_lift_time, brake_lift_time));
	}

	/**
	 * Only IDs 2 to 6 are handled here; all other IDs go to AxisImpl.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 2:
			return getPos_win();
		case 3:
			return getWait_time();
		case 4:
			return getCurrent_tol();
		case 5:
			return getRamp_time();
		case 6:
			return getBrake_lift_time();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A non-String value for IDs 2 to 6 throws ClassCastException at the cast.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 2:
			setPos_win((String) newValue);
			return;
		case 3:
			setWait_time((String) newValue);
			return;
		case 4:
			setCurrent_tol((String) newValue);
			return;
		case 5:
			setRamp_time((String) newValue);
			return;
		case 6:
			setBrake_lift_time((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset sets the field back to null through the setter, so a notification is still sent.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 2:
			setPos_win(POS_WIN_EDEFAULT);
			return;
		case 3:
			setWait_time(WAIT_TIME_EDEFAULT);
			return;
		case 4:
			setCurrent_tol(CURRENT_TOL_EDEFAULT);
			return;
		case 5:
			setRamp_time(RAMP_TIME_EDEFAULT);
			return;
		case 6:
			setBrake_lift_time(BRAKE_LIFT_TIME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * With null defaults, any non-null value, even "", counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 2:
			return POS_WIN_EDEFAULT == null ? pos_win != null
					: !POS_WIN_EDEFAULT.equals(pos_win);
		case 3:
			return WAIT_TIME_EDEFAULT == null ? wait_time != null
					: !WAIT_TIME_EDEFAULT.equals(wait_time);
		case 4:
			return CURRENT_TOL_EDEFAULT == null ? current_tol != null
					: !CURRENT_TOL_EDEFAULT.equals(current_tol);
		case 5:
			return RAMP_TIME_EDEFAULT == null ? ramp_time != null
					: !RAMP_TIME_EDEFAULT.equals(ramp_time);
		case 6:
			return BRAKE_LIFT_TIME_EDEFAULT == null ? brake_lift_time != null
					: !BRAKE_LIFT_TIME_EDEFAULT.equals(brake_lift_time);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy shows only the superclass text and skips the unloaded fields.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (pos_win: ");
		result.append(pos_win);
		result.append(", wait_time: ");
		result.append(wait_time);
		result.append(", current_tol: ");
		result.append(current_tol);
		result.append(", ramp_time: ");
		result.append(ramp_time);
		result.append(", brake_lift_time: ");
		result.append(brake_lift_time);
		result.append(')');
		return result.toString();
	}

} // SBTAxisImpl
