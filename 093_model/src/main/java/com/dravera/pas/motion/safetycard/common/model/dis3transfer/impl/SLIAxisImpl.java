package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIAxis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SLI Axis</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SLIAxisImpl#getPos_incr <em>Pos incr</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SLIAxisImpl#getNeg_incr <em>Neg incr</em>}</li>
 * </ul>
 */
public class SLIAxisImpl extends AxisImpl implements SLIAxis {
	/**
	 * The default value of the '{@link #getPos_incr() <em>Pos incr</em>}' attribute.
	 * @see #getPos_incr()
	 */
	protected static final String POS_INCR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPos_incr() <em>Pos incr</em>}' attribute.
	 * @see #getPos_incr()
	 */
	protected String pos_incr = POS_INCR_EDEFAULT;

	/**
	 * The default value of the '{@link #getNeg_incr() <em>Neg incr</em>}' attribute.
	 * @see #getNeg_incr()
	 */
	protected static final String NEG_INCR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNeg_incr() <em>Neg incr</em>}' attribute.
	 * @see #getNeg_incr()
	 */
	protected String neg_incr = NEG_INCR_EDEFAULT;

	/**
	 * Protected so that instances come from the package's factory or a subclass constructor rather
	 * than from outside callers.
	 */
	protected SLIAxisImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SLI_AXIS;
	}

	@Override
	public String getPos_incr() {
		return pos_incr;
	}

	@Override
	public void setPos_incr(String newPos_incr) {
		String oldPos_incr = pos_incr;
		pos_incr = newPos_incr;
		// The field is assigned even when nobody listens; the SET notification with feature ID 2
		// goes out only when adapters are attached, and it fires even if the old and new values
		// are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPos_incr, pos_incr));
	}

	@Override
	public String getNeg_incr() {
		return neg_incr;
	}

	@Override
	public void setNeg_incr(String newNeg_incr) {
		String oldNeg_incr = neg_incr;
		neg_incr = newNeg_incr;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldNeg_incr, neg_incr));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Feature IDs 2 and 3 must match the numbers passed to ENotificationImpl in the
			// setters; any other ID falls through to AxisImpl.
			case 2:
				return getPos_incr();
			case 3:
				return getNeg_incr();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setPos_incr((String)newValue);
				return;
			case 3:
				setNeg_incr((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// Unsetting restores the null default, so eIsSet then returns false for this
				// feature.
				setPos_incr(POS_INCR_EDEFAULT);
				return;
			case 3:
				setNeg_incr(NEG_INCR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// With a null default, "set" means any non-null value, and an empty string counts
				// as set.
				return POS_INCR_EDEFAULT == null ? pos_incr != null : !POS_INCR_EDEFAULT.equals(pos_incr);
			case 3:
				return NEG_INCR_EDEFAULT == null ? neg_incr != null : !NEG_INCR_EDEFAULT.equals(neg_incr);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that has not been resolved shows only the base description, because its own
		// fields hold no loaded data.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (pos_incr: ");
		result.append(pos_incr);
		result.append(", neg_incr: ");
		result.append(neg_incr);
		result.append(')');
		return result.toString();
	}

} //SLIAxisImpl
