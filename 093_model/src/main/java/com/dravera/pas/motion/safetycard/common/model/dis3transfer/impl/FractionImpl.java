/*
 * Holds a fraction as two string attributes, numerator and denominator, in an EMF model object of
 * the Fraction class. The typed setters store the new value and notify any attached listeners with
 * both the old and the new value. The reflective eGet, eSet, eUnset and eIsSet methods map
 * Dis3transferPackage feature IDs onto those accessors and pass any other ID to the superclass. No
 * parsing or arithmetic is done on the two strings here.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Fraction;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Fraction</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.FractionImpl#getNumerator <em>Numerator</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.FractionImpl#getDenominator <em>Denominator</em>}</li>
 * </ul>
 */
public class FractionImpl extends MinimalEObjectImpl.Container implements Fraction {
	/**
	 * The default value of the '{@link #getNumerator() <em>Numerator</em>}' attribute.
	 * @see #getNumerator()
	 */
	protected static final String NUMERATOR_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getNumerator() <em>Numerator</em>}' attribute.
	 * @see #getNumerator()
	 */
	protected String numerator = NUMERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getDenominator() <em>Denominator</em>}' attribute.
	 * @see #getDenominator()
	 */
	protected static final String DENOMINATOR_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDenominator() <em>Denominator</em>}' attribute.
	 * @see #getDenominator()
	 */
	protected String denominator = DENOMINATOR_EDEFAULT;

	/**
	 * Protected, so code outside this package and its subclasses cannot create instances with new.
	 */
	protected FractionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF uses this descriptor for reflection, so the feature IDs in the switch statements
		// below must belong to the FRACTION class in Dis3transferPackage.
		return Dis3transferPackage.Literals.FRACTION;
	}

	@Override
	public String getNumerator() {
		return numerator;
	}

	@Override
	public void setNumerator(String newNumerator) {
		// The old value is kept before the field is overwritten so the SET notification can report
		// both values. eNotificationRequired skips building the notification when nothing is
		// listening.
		String oldNumerator = numerator;
		numerator = newNumerator;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FRACTION__NUMERATOR, oldNumerator, numerator));
		}
	}

	@Override
	public String getDenominator() {
		return denominator;
	}

	@Override
	public void setDenominator(String newDenominator) {
		String oldDenominator = denominator;
		denominator = newDenominator;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FRACTION__DENOMINATOR, oldDenominator, denominator));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType flags play no part here, because both features are plain
		// strings.
		switch (featureID) {
			case Dis3transferPackage.FRACTION__NUMERATOR:
				return getNumerator();
			case Dis3transferPackage.FRACTION__DENOMINATOR:
				return getDenominator();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Dis3transferPackage.FRACTION__NUMERATOR:
				setNumerator((String)newValue);
				return;
			case Dis3transferPackage.FRACTION__DENOMINATOR:
				setDenominator((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Dis3transferPackage.FRACTION__NUMERATOR:
				// Unsetting writes the default back through the setter, so listeners still receive
				// a normal SET notification.
				setNumerator(NUMERATOR_EDEFAULT);
				return;
			case Dis3transferPackage.FRACTION__DENOMINATOR:
				setDenominator(DENOMINATOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Dis3transferPackage.FRACTION__NUMERATOR:
				// A value counts as set only when it differs from the non-null default. A null
				// numerator therefore reports true, because equals on the default returns false
				// for null.
				return NUMERATOR_EDEFAULT == null ? numerator != null : !NUMERATOR_EDEFAULT.equals(numerator);
			case Dis3transferPackage.FRACTION__DENOMINATOR:
				return DENOMINATOR_EDEFAULT == null ? denominator != null : !DENOMINATOR_EDEFAULT.equals(denominator);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text and skips the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (numerator: ");
		result.append(numerator);
		result.append(", denominator: ");
		result.append(denominator);
		result.append(')');
		return result.toString();
	}

} // FractionImpl
