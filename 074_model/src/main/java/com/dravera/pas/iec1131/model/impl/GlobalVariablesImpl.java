/*
 * Extends the common POU implementation with the language, two file locations and a contained
 * protection property, under feature numbers 18 to 21. Lower numbers go to POUImpl through the
 * super calls. The same four features also belong to HalPouSource, where they are numbered 6 to 9,
 * and the two ID-mapping methods translate between the two schemes. Attribute setters notify
 * listeners directly, while the protection property goes through EMF's inverse add and remove, so
 * the held object's container changes along with this field.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.ProgPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>GlobalVariables</b></em>'.
 */
public class GlobalVariablesImpl extends POUImpl implements GlobalVariables {
	/**
	 * IL is the starting language; setLanguage and eUnset both return to it on null or reset.
	 */
	protected static final POULanguage LANGUAGE_EDEFAULT = POULanguage.IL;

	protected POULanguage language = LANGUAGE_EDEFAULT;
	protected static final String SOURCE_FILE_LOCATION_EDEFAULT = null;

	protected String sourceFileLocation = SOURCE_FILE_LOCATION_EDEFAULT;
	protected static final String VAR_FILE_LOCATION_EDEFAULT = null;

	protected String varFileLocation = VAR_FILE_LOCATION_EDEFAULT;
	/**
	 * There is no default constant: null means no protection property is attached, and eIsSet(21)
	 * tests exactly that.
	 */
	protected POUProtectionProperty pouProtectionProperty;

	protected GlobalVariablesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.GLOBAL_VARIABLES;
	}

	@Override
	public POULanguage getLanguage() {
		return language;
	}

	@Override
	public void setLanguage(POULanguage newLanguage) {
		POULanguage oldLanguage = language;
		language = newLanguage == null ? LANGUAGE_EDEFAULT : newLanguage;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldLanguage, language));
		}
	}

	@Override
	public String getSourceFileLocation() {
		return sourceFileLocation;
	}

	@Override
	public void setSourceFileLocation(String newSourceFileLocation) {
		String oldSourceFileLocation = sourceFileLocation;
		sourceFileLocation = newSourceFileLocation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldSourceFileLocation, sourceFileLocation));
		}
	}

	@Override
	public String getVarFileLocation() {
		return varFileLocation;
	}

	@Override
	public void setVarFileLocation(String newVarFileLocation) {
		String oldVarFileLocation = varFileLocation;
		varFileLocation = newVarFileLocation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldVarFileLocation, varFileLocation));
		}
	}

	@Override
	public POUProtectionProperty getPouProtectionProperty() {
		return pouProtectionProperty;
	}

	/**
	 * Updates the field without touching the other object and adds its notification to msgs
	 * instead of sending it, so the caller can dispatch everything at once. Used by
	 * setPouProtectionProperty and eInverseRemove; returns the chain, which stays null if nothing
	 * was collected.
	 */
	public NotificationChain basicSetPouProtectionProperty(POUProtectionProperty newPouProtectionProperty, NotificationChain msgs) {
		POUProtectionProperty oldPouProtectionProperty = pouProtectionProperty;
		pouProtectionProperty = newPouProtectionProperty;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 21, oldPouProtectionProperty, newPouProtectionProperty);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setPouProtectionProperty(POUProtectionProperty newPouProtectionProperty) {
		// Only a different object triggers the inverse bookkeeping; passing the object already
		// held sends a notification whose old and new values are the same.
		if (newPouProtectionProperty != pouProtectionProperty) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus 21 tells the other object that it is held through this
			// object's feature 21 and has no opposite feature of its own, which is the form EMF
			// uses for containment. The old holder is detached before the new one is attached and
			// before the field changes.
			if (pouProtectionProperty != null) {
				msgs = ((InternalEObject) pouProtectionProperty).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			}
			if (newPouProtectionProperty != null) {
				msgs = ((InternalEObject) newPouProtectionProperty).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			}
			msgs = basicSetPouProtectionProperty(newPouProtectionProperty, msgs);
			// Dispatches the collected notifications together, only after all three steps have
			// finished.
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newPouProtectionProperty, newPouProtectionProperty));
		}
	}

	/**
	 * Reached from the other side when the protection property is moved or removed elsewhere. It
	 * clears the field through basicSetPouProtectionProperty alone, because the other object is
	 * already handling its own end.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 21:
			return basicSetPouProtectionProperty(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 18:
			return getLanguage();
		case 19:
			return getSourceFileLocation();
		case 20:
			return getVarFileLocation();
		case 21:
			return getPouProtectionProperty();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 18:
			setLanguage((POULanguage) newValue);
			return;
		case 19:
			setSourceFileLocation((String) newValue);
			return;
		case 20:
			setVarFileLocation((String) newValue);
			return;
		case 21:
			setPouProtectionProperty((POUProtectionProperty) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 18:
			setLanguage(LANGUAGE_EDEFAULT);
			return;
		case 19:
			setSourceFileLocation(SOURCE_FILE_LOCATION_EDEFAULT);
			return;
		case 20:
			setVarFileLocation(VAR_FILE_LOCATION_EDEFAULT);
			return;
		case 21:
			setPouProtectionProperty((POUProtectionProperty) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 18:
			return language != LANGUAGE_EDEFAULT;
		case 19:
			return SOURCE_FILE_LOCATION_EDEFAULT == null ? sourceFileLocation != null : !SOURCE_FILE_LOCATION_EDEFAULT.equals(sourceFileLocation);
		case 20:
			return VAR_FILE_LOCATION_EDEFAULT == null ? varFileLocation != null : !VAR_FILE_LOCATION_EDEFAULT.equals(varFileLocation);
		case 21:
			return pouProtectionProperty != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Translates this class's feature number into HalPouSource's numbering; for example, 19, the
	 * source file location, becomes 7. A result of -1 means the feature is not part of that
	 * interface, and other interfaces are left to the superclass.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == HalPouSource.class) {
			switch (derivedFeatureID) {
			case 18:
				return 6;
			case 19:
				return 7;
			case 20:
				return 8;
			case 21:
				return 9;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of the mapping above; for example, HalPouSource feature 9 becomes 21, the protection
	 * property. The two switches must stay mirror images of each other.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == HalPouSource.class) {
			switch (baseFeatureID) {
			case 6:
				return 18;
			case 7:
				return 19;
			case 8:
				return 20;
			case 9:
				return 21;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Prints the three attribute values after the base description; the protection property
	 * reference is left out.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (language: ");
		result.append(language);
		result.append(", sourceFileLocation: ");
		result.append(sourceFileLocation);
		result.append(", varFileLocation: ");
		result.append(varFileLocation);
		result.append(')');
		return result.toString();
	}
} //GlobalVariablesImpl
