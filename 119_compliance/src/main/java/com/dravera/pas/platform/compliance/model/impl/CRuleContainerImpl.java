/*
 * Holds a compliance rule container: an ordered list of rules that it owns as a containment
 * reference. Feature ID 6 is the ID the package gives this reference. The reflective eGet, eSet,
 * eUnset and eIsSet methods handle that ID here and hand every other ID to PObjectImpl. The list
 * is created lazily, so a container that was never touched has no list at all.
 */
package com.dravera.pas.platform.compliance.model.impl;

import com.dravera.pas.platform.compliance.model.CRModelPackage;
import com.dravera.pas.platform.compliance.model.CRuleContainer;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CRule Container</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.compliance.model.impl.CRuleContainerImpl#getComplianceRules <em>Compliance Rules</em>}</li>
 * </ul>
 */
public class CRuleContainerImpl extends PObjectImpl implements CRuleContainer {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getComplianceRules() <em>Compliance Rules</em>}' containment reference list.
	 * @see #getComplianceRules()
	 */
	protected EList<ComplianceRule> complianceRules;

	protected CRuleContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties reflective calls on this object to the CRuleContainer metaclass from the package.
		return CRModelPackage.Literals.CRULE_CONTAINER;
	}

	/**
	 * Because the list is a containment list owned by this object under feature 6, adding a rule
	 * makes this container its parent and detaches it from any previous parent. Adding a rule
	 * already in the list does not add it twice.
	 */
	public EList<ComplianceRule> getComplianceRules() {
		if (complianceRules == null) {
			complianceRules = new EObjectContainmentEList<ComplianceRule>(ComplianceRule.class, this, 6);
		}
		return complianceRules;
	}

	public void addRule(ComplianceRule rule) {
		getComplianceRules().add(rule);
	}

	/**
	 * Returns a fresh, non-containment copy of the references, so adding to or removing from the
	 * result leaves this container's ownership unchanged.
	 */
	public EList<ComplianceRule> getAllComplianceRules() {
		BasicEList<ComplianceRule> cRuleList = new BasicEList<ComplianceRule>();
		cRuleList.addAll(getComplianceRules());
		return cRuleList;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// EMF calls this when a contained rule is moved elsewhere; basicRemove drops it
				// without sending the inverse update back.
				return ((InternalEList<?>)getComplianceRules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getComplianceRules();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// Replaces the whole list. newValue must be a Collection of ComplianceRule, or the
				// cast fails after the list has already been cleared.
				getComplianceRules().clear();
				getComplianceRules().addAll((Collection<? extends ComplianceRule>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getComplianceRules().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// Checks the field directly so that asking whether the list is set does not create
				// it; a never-created list and an empty list both count as unset.
				return complianceRules != null && !complianceRules.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //CRuleContainerImpl
