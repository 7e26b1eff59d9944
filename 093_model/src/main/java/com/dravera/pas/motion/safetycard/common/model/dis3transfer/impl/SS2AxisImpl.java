package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS2Axis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SS2 Axis</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS2AxisImpl#getDec_ramp <em>Dec ramp</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS2AxisImpl#getPos_win <em>Pos win</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS2AxisImpl#getRamp_mon <em>Ramp mon</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS2AxisImpl#getPos_err <em>Pos err</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SS2AxisImpl extends AxisImpl implements SS2Axis {
	/**
	 * The default value of the '{@link #getDec_ramp() <em>Dec ramp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDec_ramp()
	 * @generated
	 * @ordered
	 */
	protected static final String DEC_RAMP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDec_ramp() <em>Dec ramp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDec_ramp()
	 * @generated
	 * @ordered
	 */
	protected String dec_ramp = DEC_RAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getRamp_mon() <em>Ramp mon</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRamp_mon()
	 * @generated
	 * @ordered
	 */
	protected static final String RAMP_MON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRamp_mon() <em>Ramp mon</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRamp_mon()
	 * @generated
	 * @ordered
	 */
	protected String ramp_mon = RAMP_MON_EDEFAULT;

	/**
	 * The default value of the '{@link #getPos_win() <em>Pos win</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPos_win()
	 * @generated
	 * @ordered
	 */
	protected static final String POS_WIN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPos_win() <em>Pos win</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPos_win()
	 * @generated
	 * @ordered
	 */
	protected String pos_win = POS_WIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getPos_err() <em>Pos err</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPos_err()
	 * @generated
	 * @ordered
	 */
	protected static final String POS_ERR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPos_err() <em>Pos err</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPos_err()
	 * @generated
	 * @ordered
	 */
	protected String pos_err = POS_ERR_EDEFAULT;

	protected SS2AxisImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SS2_AXIS;
	}

	@Override
	public String getDec_ramp() {
		return dec_ramp;
	}

	@Override
	public void setDec_ramp(String newDec_ramp) {
		String oldDec_ramp = dec_ramp;
		dec_ramp = newDec_ramp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDec_ramp, dec_ramp));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPos_win, pos_win));
	}

	@Override
	public String getRamp_mon() {
		return ramp_mon;
	}

	@Override
	public void setRamp_mon(String newRamp_mon) {
		String oldRamp_mon = ramp_mon;
		ramp_mon = newRamp_mon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRamp_mon, ramp_mon));
	}

	@Override
	public String getPos_err() {
		return pos_err;
	}

	@Override
	public void setPos_err(String newPos_err) {
		String oldPos_err = pos_err;
		pos_err = newPos_err;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldPos_err, pos_err));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getDec_ramp();
			case 3:
				return getRamp_mon();
			case 4:
				return getPos_win();
			case 5:
				return getPos_err();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setDec_ramp((String)newValue);
				return;
			case 3:
				setRamp_mon((String)newValue);
				return;
			case 4:
				setPos_win((String)newValue);
				return;
			case 5:
				setPos_err((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setDec_ramp(DEC_RAMP_EDEFAULT);
				return;
			case 3:
				setRamp_mon(RAMP_MON_EDEFAULT);
				return;
			case 4:
				setPos_win(POS_WIN_EDEFAULT);
				return;
			case 5:
				setPos_err(POS_ERR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return DEC_RAMP_EDEFAULT == null ? dec_ramp != null : !DEC_RAMP_EDEFAULT.equals(dec_ramp);
			case 3:
				return RAMP_MON_EDEFAULT == null ? ramp_mon != null : !RAMP_MON_EDEFAULT.equals(ramp_mon);
			case 4:
				return POS_WIN_EDEFAULT == null ? pos_win != null : !POS_WIN_EDEFAULT.equals(pos_win);
			case 5:
				return POS_ERR_EDEFAULT == null ? pos_err != null : !POS_ERR_EDEFAULT.equals(pos_err);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (dec_ramp: ");
		result.append(dec_ramp);
		result.append(", ramp_mon: ");
		result.append(ramp_mon);
		result.append(", pos_win: ");
		result.append(pos_win);
		result.append(", pos_err: ");
		result.append(pos_err);
		result.append(')');
		return result.toString();
	}

} //SS2AxisImpl
