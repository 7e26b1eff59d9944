/*
 * Holds one diagnostic setting as two EMF attributes: a key from ProfibusDiagnoticsEnum and an
 * enabled flag. Each has a typed getter, and a setter that notifies listeners with the old and new
 * value. The reflective eGet, eSet, eUnset and eIsSet route feature ids 0 and 1 to those
 * accessors. eIsSet treats a value equal to its default as not set.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Diagnostic Element</b></em>': one diagnostic
 * key of a PROFIBUS configuration and whether it is enabled.
 */
public class ProfibusDiagnosticElementImpl extends EObjectImpl implements ProfibusDiagnosticElement {
	/**
	 * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
	 */
	protected static final ProfibusDiagnoticsEnum KEY_EDEFAULT = ProfibusDiagnoticsEnum.DEVICE_ERROR;

	/**
	 * The cached value of the '{@link #getKey() <em>Key</em>}' attribute.
	 */
	protected ProfibusDiagnoticsEnum key = KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
	 */
	protected static final boolean ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
	 */
	protected boolean enabled = ENABLED_EDEFAULT;

	/**
	 * Protected, so code outside this package gets instances from
	 * ProfibusFactoryImpl.createProfibusDiagnosticElement().
	 */
	protected ProfibusDiagnosticElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_DIAGNOSTIC_ELEMENT;
	}

	@Override
	public ProfibusDiagnoticsEnum getKey() {
		return key;
	}

	@Override
	public void setKey(ProfibusDiagnoticsEnum newKey) {
		ProfibusDiagnoticsEnum oldKey = key;
		// A null key is stored as DEVICE_ERROR, so getKey() never returns null, and the
		// notification carries the stored value rather than the null that was passed in.
		key = newKey == null ? KEY_EDEFAULT : newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusPackage.PROFIBUS_DIAGNOSTIC_ELEMENT__KEY, oldKey, key));
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean newEnabled) {
		boolean oldEnabled = enabled;
		enabled = newEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusPackage.PROFIBUS_DIAGNOSTIC_ELEMENT__ENABLED, oldEnabled, enabled));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_ELEMENT__KEY:
				return getKey();
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_ELEMENT__ENABLED:
				return isEnabled();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_ELEMENT__KEY:
				setKey((ProfibusDiagnoticsEnum)newValue);
				return;
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_ELEMENT__ENABLED:
				// The cast unboxes, so a null value throws NullPointerException instead of
				// resetting the flag.
				setEnabled((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_ELEMENT__KEY:
				// Unsetting writes the defaults through the setters, so listeners receive a SET
				// notification that carries the old value.
				setKey(KEY_EDEFAULT);
				return;
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_ELEMENT__ENABLED:
				setEnabled(ENABLED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_ELEMENT__KEY:
				// An identity check is enough for enum constants. A key explicitly set to
				// DEVICE_ERROR still counts as unset, and EMF's XMI save leaves unset features
				// out.
				return key != KEY_EDEFAULT;
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_ELEMENT__ENABLED:
				return enabled != ENABLED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has not been resolved to its real values, so only the base description is shown.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (key: "); //$NON-NLS-1$
		result.append(key);
		result.append(", enabled: "); //$NON-NLS-1$
		result.append(enabled);
		result.append(')');
		return result.toString();
	}

} //ProfibusDiagnosticElementImpl
