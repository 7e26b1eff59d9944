package com.dravera.pas.motion.unitwizard.model.model.impl;

import com.dravera.pas.motion.unitwizard.model.model.DirectDriveLinearApplication;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Direct Drive Linear Application</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.DirectDriveLinearApplicationImpl#getPolePairPitch <em>Pole Pair Pitch</em>}</li>
 * </ul>
 */
public class DirectDriveLinearApplicationImpl extends AApplicationDataImpl implements DirectDriveLinearApplication {
	/**
	 * The default value of the '{@link #getPolePairPitch() <em>Pole Pair Pitch</em>}' attribute.
	 * @see #getPolePairPitch()
	 */
	protected static final int POLE_PAIR_PITCH_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getPolePairPitch() <em>Pole Pair Pitch</em>}' attribute.
	 * @see #getPolePairPitch()
	 */
	protected int polePairPitch = POLE_PAIR_PITCH_EDEFAULT;

	/**
	 * Instances are created through the model factory, not directly.
	 */
	protected DirectDriveLinearApplicationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DIRECT_DRIVE_LINEAR_APPLICATION;
	}

	@Override
	public int getPolePairPitch() {
		return polePairPitch;
	}

	@Override
	public void setPolePairPitch(int newPolePairPitch) {
		int oldPolePairPitch = polePairPitch;
		polePairPitch = newPolePairPitch;
		// Notification objects are built only when some adapter is listening.
		if (eNotificationRequired())
			// feature ID 2 is the pole pair pitch attribute
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPolePairPitch, polePairPitch));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Feature ID 2 must stay in step with the pole pair pitch index in the model package;
			// all four reflective methods rely on it.
			case 2:
				return getPolePairPitch();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				// Unboxing cast; a null value here throws NullPointerException.
				setPolePairPitch((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// Unset restores the default 1, so eIsSet then reports false.
				setPolePairPitch(POLE_PAIR_PITCH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// A value explicitly set to 1 counts as unset because it equals the default.
				return polePairPitch != POLE_PAIR_PITCH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited form, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (polePairPitch: ");
		result.append(polePairPitch);
		result.append(')');
		return result.toString();
	}

} //DirectDriveLinearApplicationImpl
