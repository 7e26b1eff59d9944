/*
 * The EMF model object for a program POU. It holds the language, two file locations, a protection
 * property, a program type, a certify property, a hidden flag, a string, a date and a list of
 * RuntimePrograms. Each setter stores its value and, when listeners are attached, sends a SET
 * notification carrying the feature ID (18 to 27). eGet, eSet, eUnset and eIsSet dispatch on the
 * same IDs to the typed accessors, so reflective and typed access take one path. IDs 18 to 21 are
 * also translated to HalPouSource's IDs 6 to 9, so code that addresses the object through that
 * interface reaches the same fields.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Program</b></em>'.
 */
public class ProgramImpl extends POUImpl implements Program {
	/**
	 * Default language: what a new object starts with, what setLanguage stores when given null,
	 * and the value eIsSet compares against.
	 */
	protected static final POULanguage LANGUAGE_EDEFAULT = POULanguage.IL;

	protected POULanguage language = LANGUAGE_EDEFAULT;
	protected static final String SOURCE_FILE_LOCATION_EDEFAULT = null;

	protected String sourceFileLocation = SOURCE_FILE_LOCATION_EDEFAULT;
	protected static final String VAR_FILE_LOCATION_EDEFAULT = null;

	protected String varFileLocation = VAR_FILE_LOCATION_EDEFAULT;
	/**
	 * Held as a contained object with feature ID 21; null until set, and changed only through
	 * setPouProtectionProperty or basicSetPouProtectionProperty.
	 */
	protected POUProtectionProperty pouProtectionProperty;
	protected static final ProgramType TYPE_EDEFAULT = ProgramType.PROGRAM_LITERAL;

	protected ProgramType type = TYPE_EDEFAULT;
	protected CertifyProperty certifyProperty;
	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;
	protected static final String REVIEWER_NAME_EDEFAULT = null;

	protected String reviewerName = REVIEWER_NAME_EDEFAULT;
	protected static final java.util.Date REVIEW_DATE_EDEFAULT = null;

	protected java.util.Date reviewDate = REVIEW_DATE_EDEFAULT;
	/**
	 * Created on first call of getRuntimePrograms; while null it counts as empty, and eIsSet
	 * treats it so.
	 */
	protected EList<RuntimeProgram> runtimePrograms;

	protected ProgramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.PROGRAM;
	}

	@Override
	public POULanguage getLanguage() {
		return language;
	}

	@Override
	public void setLanguage(POULanguage newLanguage) {
		POULanguage oldLanguage = language;
		// Null is mapped to the default, so the field is never null; for example setLanguage(null)
		// after ST stores IL and notifies with old ST and new IL.
		language = newLanguage == null ? LANGUAGE_EDEFAULT : newLanguage;
		if (eNotificationRequired()) {
			// The ID 18 must match the case in eGet, eSet, eUnset and eIsSet, or listeners see a
			// change on a different feature.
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
	 * Only stores the value and queues its notification; it does not touch the contained object's
	 * side, so callers must do the eInverseRemove and eInverseAdd calls themselves and dispatch
	 * the returned chain.
	 */
	public NotificationChain basicSetPouProtectionProperty(POUProtectionProperty newPouProtectionProperty, NotificationChain msgs) {
		POUProtectionProperty oldPouProtectionProperty = pouProtectionProperty;
		pouProtectionProperty = newPouProtectionProperty;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 21, oldPouProtectionProperty, newPouProtectionProperty);
			// With no chain passed in, the notification itself becomes the chain returned to the
			// caller.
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
		// Compared by identity; when the same object is set again, the inverse calls are skipped
		// and only a notification is sent.
		if (newPouProtectionProperty != pouProtectionProperty) {
			NotificationChain msgs = null;
			if (pouProtectionProperty != null) {
				// EOPPOSITE_FEATURE_BASE - 21 is the form EMF uses for a containment with no
				// opposite feature; the old value is released before the new one is attached, so
				// no object is held by two owners.
				msgs = ((InternalEObject) pouProtectionProperty).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			}
			if (newPouProtectionProperty != null) {
				msgs = ((InternalEObject) newPouProtectionProperty).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			}
			// The field is stored after both inverse calls, and every collected notification is
			// dispatched once at the end, so listeners see the finished state.
			msgs = basicSetPouProtectionProperty(newPouProtectionProperty, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Re-setting the same object still notifies, with old and new value equal.
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newPouProtectionProperty, newPouProtectionProperty));
		}
	}

	@Override
	public ProgramType getType() {
		return type;
	}

	@Override
	public void setType(ProgramType newType) {
		ProgramType oldType = type;
		// Null falls back to TYPE_EDEFAULT, as in setLanguage, so the type is never null.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldType, type));
		}
	}

	@Override
	public CertifyProperty getCertifyProperty() {
		return certifyProperty;
	}

	public NotificationChain basicSetCertifyProperty(CertifyProperty newCertifyProperty, NotificationChain msgs) {
		CertifyProperty oldCertifyProperty = certifyProperty;
		certifyProperty = newCertifyProperty;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 23, oldCertifyProperty, newCertifyProperty);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setCertifyProperty(CertifyProperty newCertifyProperty) {
		// Same steps as setPouProtectionProperty, on feature ID 23.
		if (newCertifyProperty != certifyProperty) {
			NotificationChain msgs = null;
			if (certifyProperty != null) {
				msgs = ((InternalEObject) certifyProperty).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 23, null, msgs);
			}
			if (newCertifyProperty != null) {
				msgs = ((InternalEObject) newCertifyProperty).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 23, null, msgs);
			}
			msgs = basicSetCertifyProperty(newCertifyProperty, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 23, newCertifyProperty, newCertifyProperty));
		}
	}

	@Override
	public boolean isHidden() {
		return hidden;
	}

	@Override
	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldHidden, hidden));
		}
	}

	@Override
	public String getReviewerName() {
		return reviewerName;
	}

	@Override
	public void setReviewerName(String newReviewerName) {
		String oldReviewerName = reviewerName;
		reviewerName = newReviewerName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldReviewerName, reviewerName));
		}
	}

	@Override
	public java.util.Date getReviewDate() {
		return reviewDate;
	}

	@Override
	public void setReviewDate(java.util.Date newReviewDate) {
		java.util.Date oldReviewDate = reviewDate;
		reviewDate = newReviewDate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldReviewDate, reviewDate));
		}
	}

	@Override
	public EList<RuntimeProgram> getRuntimePrograms() {
		if (runtimePrograms == null) {
			// A non-containment list whose proxies are resolved on access; because it is owned by
			// this object with feature ID 27, its changes are notified as feature 27.
			runtimePrograms = new EObjectResolvingEList<RuntimeProgram>(RuntimeProgram.class, this, 27);
		}
		return runtimePrograms;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 21:
			return basicSetPouProtectionProperty(null, msgs);
		case 23:
			return basicSetCertifyProperty(null, msgs);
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
		case 22:
			return getType();
		case 23:
			return getCertifyProperty();
		case 24:
			return isHidden();
		case 25:
			return getReviewerName();
		case 26:
			return getReviewDate();
		case 27:
			return getRuntimePrograms();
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
		case 22:
			setType((ProgramType) newValue);
			return;
		case 23:
			setCertifyProperty((CertifyProperty) newValue);
			return;
		case 24:
			setHidden((Boolean) newValue);
			return;
		case 25:
			setReviewerName((String) newValue);
			return;
		case 26:
			setReviewDate((java.util.Date) newValue);
			return;
		case 27:
			// The list is refilled in place, with its contents cleared and then replaced from the
			// collection, so the list object handed out by getRuntimePrograms stays the same.
			getRuntimePrograms().clear();
			getRuntimePrograms().addAll((Collection<? extends RuntimeProgram>) newValue);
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
		case 22:
			setType(TYPE_EDEFAULT);
			return;
		case 23:
			setCertifyProperty((CertifyProperty) null);
			return;
		case 24:
			setHidden(HIDDEN_EDEFAULT);
			return;
		case 25:
			setReviewerName(REVIEWER_NAME_EDEFAULT);
			return;
		case 26:
			setReviewDate(REVIEW_DATE_EDEFAULT);
			return;
		case 27:
			getRuntimePrograms().clear();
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
			// The default is null, so this reduces to a non-null check; the same holds for 20, 25
			// and 26.
			return SOURCE_FILE_LOCATION_EDEFAULT == null ? sourceFileLocation != null : !SOURCE_FILE_LOCATION_EDEFAULT.equals(sourceFileLocation);
		case 20:
			return VAR_FILE_LOCATION_EDEFAULT == null ? varFileLocation != null : !VAR_FILE_LOCATION_EDEFAULT.equals(varFileLocation);
		case 21:
			return pouProtectionProperty != null;
		case 22:
			return type != TYPE_EDEFAULT;
		case 23:
			return certifyProperty != null;
		case 24:
			return hidden != HIDDEN_EDEFAULT;
		case 25:
			return REVIEWER_NAME_EDEFAULT == null ? reviewerName != null : !REVIEWER_NAME_EDEFAULT.equals(reviewerName);
		case 26:
			return REVIEW_DATE_EDEFAULT == null ? reviewDate != null : !REVIEW_DATE_EDEFAULT.equals(reviewDate);
		case 27:
			// An empty list counts as unset, as does one never created.
			return runtimePrograms != null && !runtimePrograms.isEmpty();
		}
		return super.eIsSet(featureID);
	}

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
		result.append(", type: ");
		result.append(type);
		result.append(", hidden: ");
		result.append(hidden);
		result.append(", reviewerName: ");
		result.append(reviewerName);
		result.append(", reviewDate: ");
		result.append(reviewDate);
		result.append(')');
		return result.toString();
	}
} //ProgramImpl
