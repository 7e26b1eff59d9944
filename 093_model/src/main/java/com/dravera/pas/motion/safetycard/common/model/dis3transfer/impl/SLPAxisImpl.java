package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPAxis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SLP Axis</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SLPAxisImpl#getPos_min <em>Pos min</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SLPAxisImpl#getPos_max <em>Pos max</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SLPAxisImpl#getRange_invert <em>Range invert</em>}</li>
 * </ul>
 */
public class SLPAxisImpl extends AxisImpl implements SLPAxis {
	/**
	 * The default value of the '{@link #getPos_min() <em>Pos min</em>}' attribute.
	 * @see #getPos_min()
	 */
	protected static final String POS_MIN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPos_min() <em>Pos min</em>}' attribute.
	 * @see #getPos_min()
	 */
	protected String pos_min = POS_MIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getPos_max() <em>Pos max</em>}' attribute.
	 * @see #getPos_max()
	 */
	protected static final String POS_MAX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPos_max() <em>Pos max</em>}' attribute.
	 * @see #getPos_max()
	 */
	protected String pos_max = POS_MAX_EDEFAULT;

	/**
	 * The default value of the '{@link #getRange_invert() <em>Range invert</em>}' attribute.
	 * @see #getRange_invert()
	 */
	protected static final String RANGE_INVERT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRange_invert() <em>Range invert</em>}' attribute.
	 * @see #getRange_invert()
	 */
	protected String range_invert = RANGE_INVERT_EDEFAULT;

	/**
	 * Protected so that instances come from the package's factory or a subclass constructor.
	 */
	protected SLPAxisImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SLP_AXIS;
	}

	@Override
	public String getPos_min() {
		return pos_min;
	}

	@Override
	public void setPos_min(String newPos_min) {
		String oldPos_min = pos_min;
		pos_min = newPos_min;
		// The setters use feature IDs 2, 3 and 4 for pos_min, pos_max and range_invert; these must
		// match the cases in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPos_min, pos_min));
	}

	@Override
	public String getPos_max() {
		return pos_max;
	}

	@Override
	public void setPos_max(String newPos_max) {
		String oldPos_max = pos_max;
		pos_max = newPos_max;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPos_max, pos_max));
	}

	@Override
	public String getRange_invert() {
		return range_invert;
	}

	@Override
	public void setRange_invert(String newRange_invert) {
		String oldRange_invert = range_invert;
		range_invert = newRange_invert;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRange_invert, range_invert));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// IDs below 2 belong to AxisImpl and fall through to the superclass.
			case 2:
				return getPos_min();
			case 3:
				return getPos_max();
			case 4:
				return getRange_invert();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setPos_min((String)newValue);
				return;
			case 3:
				setPos_max((String)newValue);
				return;
			// The cast throws ClassCastException for a value that is not a String, but null is
			// accepted.
			case 4:
				setRange_invert((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// All three features default to null, so unsetting makes eIsSet false for each of
				// them.
				setPos_min(POS_MIN_EDEFAULT);
				return;
			case 3:
				setPos_max(POS_MAX_EDEFAULT);
				return;
			case 4:
				setRange_invert(RANGE_INVERT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// With a null default, any non-null value counts as set, including "".
				return POS_MIN_EDEFAULT == null ? pos_min != null : !POS_MIN_EDEFAULT.equals(pos_min);
			case 3:
				return POS_MAX_EDEFAULT == null ? pos_max != null : !POS_MAX_EDEFAULT.equals(pos_max);
			case 4:
				return RANGE_INVERT_EDEFAULT == null ? range_invert != null : !RANGE_INVERT_EDEFAULT.equals(range_invert);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that has not been resolved shows only the base description.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (pos_min: ");
		result.append(pos_min);
		result.append(", pos_max: ");
		result.append(pos_max);
		result.append(", range_invert: ");
		result.append(range_invert);
		result.append(')');
		return result.toString();
	}

} //SLPAxisImpl
