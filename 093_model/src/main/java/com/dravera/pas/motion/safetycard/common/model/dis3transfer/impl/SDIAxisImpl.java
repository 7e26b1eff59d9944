/*
 * Stores two string attributes, direction and pos_win, on top of AxisImpl. Both are reachable
 * through typed getters and setters and through the reflective eGet, eSet, eUnset and eIsSet,
 * which map feature ids 2 and 3 onto those accessors. Setters send a SET notification only when
 * eNotificationRequired is true. Each reflective method passes any other id to the superclass, so
 * the ids used here and in the notifications must stay in step.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIAxis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SDI Axis</b></em>'.
 * <!-- end-user-doc -->
 */
public class SDIAxisImpl extends AxisImpl implements SDIAxis {
	/**
	 * The default value of the '{@link #getDirection() <em>Direction</em>}' attribute.
	 * @see #getDirection()
	 */
	protected static final String DIRECTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDirection() <em>Direction</em>}' attribute.
	 * @see #getDirection()
	 */
	protected String direction = DIRECTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPos_win() <em>Pos win</em>}' attribute.
	 * @see #getPos_win()
	 */
	protected static final String POS_WIN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPos_win() <em>Pos win</em>}' attribute.
	 * @see #getPos_win()
	 */
	protected String pos_win = POS_WIN_EDEFAULT;

	protected SDIAxisImpl() {
		super();
	}

	/**
	 * Reflective callers look up features through this EClass rather than the Java type, which is
	 * why SDI_MAxisImpl overrides it again.
	 */
	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SDI_AXIS;
	}

	@Override
	public String getDirection() {
		return direction;
	}

	@Override
	public void setDirection(String newDirection) {
		String oldDirection = direction;
		direction = newDirection;
		// The old value is saved before the field is overwritten so the notification can carry
		// both values. The id 2 used here matches the case for direction in eGet, eSet, eUnset and
		// eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDirection, direction));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPos_win, pos_win));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getDirection();
			case 3:
				return getPos_win();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setDirection((String)newValue);
				return;
			case 3:
				setPos_win((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setDirection(DIRECTION_EDEFAULT);
				return;
			case 3:
				setPos_win(POS_WIN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Both defaults are null, so an attribute counts as set exactly when it holds a non-null
	 * string. eUnset writes null back, which makes it report false again.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return DIRECTION_EDEFAULT == null ? direction != null : !DIRECTION_EDEFAULT.equals(direction);
			case 3:
				return POS_WIN_EDEFAULT == null ? pos_win != null : !POS_WIN_EDEFAULT.equals(pos_win);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A fresh object prints the parent text followed by " (direction: null, pos_win: null)". A
		// proxy skips the attribute list entirely.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (direction: ");
		result.append(direction);
		result.append(", pos_win: ");
		result.append(pos_win);
		result.append(')');
		return result.toString();
	}

} //SDIAxisImpl
