/*
 * Holds a single compliance rule: a type enum, a severity-like state enum, and a map of string
 * keys to arbitrary values. These are features 0, 1 and 2. Both setters replace null with the
 * default and send a SET notification to listeners. The attributes map is created lazily as an
 * EcoreEMap whose entries are StringObjectMapEntryImpl objects owned by this rule. The defaults
 * GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS and IGNORE match the default literals declared in the
 * package.
 */
package com.dravera.pas.platform.compliance.model.impl;

import com.dravera.pas.platform.compliance.model.CRModelPackage;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Compliance Rule</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.compliance.model.impl.ComplianceRuleImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.compliance.model.impl.ComplianceRuleImpl#getState <em>State</em>}</li>
 *   <li>{@link com.dravera.pas.platform.compliance.model.impl.ComplianceRuleImpl#getAttributes <em>Attributes</em>}</li>
 * </ul>
 */
public class ComplianceRuleImpl extends MinimalEObjectImpl.Container implements ComplianceRule {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final CRuleType TYPE_EDEFAULT = CRuleType.GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected CRuleType type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected static final CRuleState STATE_EDEFAULT = CRuleState.IGNORE;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected CRuleState state = STATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAttributes() <em>Attributes</em>}' map.
	 * @see #getAttributes()
	 */
	protected EMap<String, Object> attributes;

	protected ComplianceRuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds reflective access on this object to the ComplianceRule metaclass.
		return CRModelPackage.Literals.COMPLIANCE_RULE;
	}

	public CRuleType getType() {
		return type;
	}

	/**
	 * The old value is captured before assignment so the notification carries both values. For
	 * example, setType(null) on a rule of type POU_MAX_LOCALS stores
	 * GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS and reports a SET from POU_MAX_LOCALS to that
	 * default on feature 0.
	 */
	public void setType(CRuleType newType) {
		CRuleType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		// A notification is built only when something is listening, and it is sent even if the new
		// value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldType, type));
	}

	public CRuleState getState() {
		return state;
	}

	/**
	 * Same pattern as setType, but the default is IGNORE and the feature ID is 1.
	 */
	public void setState(CRuleState newState) {
		CRuleState oldState = state;
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldState, state));
	}

	public EMap<String, Object> getAttributes() {
		if (attributes == null) {
			// Entries are created as StringObjectMapEntryImpl objects of the map-entry metaclass
			// and contained under feature 2, so they belong to this rule.
			attributes = new EcoreEMap<String,Object>(CRModelPackage.Literals.STRING_OBJECT_MAP_ENTRY, StringObjectMapEntryImpl.class, this, 2);
		}
		return attributes;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				// Removes an attribute entry from the map without re-notifying the entry that is
				// leaving.
				return ((InternalEList<?>)getAttributes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getType();
			case 1:
				return getState();
			case 2:
				// EMF internals ask for the core type and get the entry list itself; other callers
				// get a java.util.Map view of the same data.
				if (coreType) return getAttributes();
				else return getAttributes().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setType((CRuleType)newValue);
				return;
			case 1:
				setState((CRuleState)newValue);
				return;
			case 2:
				((EStructuralFeature.Setting)getAttributes()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// There is no separate unset flag, so unsetting simply restores the default and
				// notifies like any other set.
				setType(TYPE_EDEFAULT);
				return;
			case 1:
				setState(STATE_EDEFAULT);
				return;
			case 2:
				getAttributes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Enum constants are singletons, so an identity check is enough. A rule explicitly
				// set to its default type still reports as unset.
				return type != TYPE_EDEFAULT;
			case 1:
				return state != STATE_EDEFAULT;
			case 2:
				// Reads the field so the check does not create the map; a missing map and an empty
				// map both count as unset.
				return attributes != null && !attributes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies keep the base form. Otherwise the base text is followed by "(type: …, state:
		// …)", built from the two enums' toString; attributes are not included.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", state: ");
		result.append(state);
		result.append(')');
		return result.toString();
	}

} //ComplianceRuleImpl
