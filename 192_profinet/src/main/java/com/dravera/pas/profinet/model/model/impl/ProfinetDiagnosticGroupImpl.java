/*
 * Keeps an owning list of diagnostic elements for a PROFINET diagnostic group and routes EMF's
 * reflective get, set, unset and isSet calls for that feature to the typed getter. The list is a
 * containment list, so adding an element makes this group its container. eInverseRemove is the
 * callback the framework invokes to drop a child from this list when that child's containment
 * changes.
 */
package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ProfinetDiagnosticGroup</b></em>'.
 */
public class ProfinetDiagnosticGroupImpl extends MinimalEObjectImpl.Container implements ProfinetDiagnosticGroup {

	protected EList<ProfinetDiagnosticElement> profinetDiagnostics;

	protected ProfinetDiagnosticGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfinetPackage.Literals.PROFINET_DIAGNOSTIC_GROUP;
	}

	@Override
	public EList<ProfinetDiagnosticElement> getProfinetDiagnostics() {
		// The list is created on first access rather than in the constructor. eIsSet reads the
		// field directly, so asking whether the feature is set never allocates it.
		if (profinetDiagnostics == null) {
			profinetDiagnostics = new EObjectContainmentEList<ProfinetDiagnosticElement>(ProfinetDiagnosticElement.class, this, ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS);
		}
		return profinetDiagnostics;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS:
				// basicRemove takes the child out of the list and adds its notification to the
				// chain. It does not call back into the child, because the framework is already
				// updating the child's container side.
				return ((InternalEList<?>)getProfinetDiagnostics()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS:
				return getProfinetDiagnostics();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS:
				// A reflective set replaces the whole contents: the list is cleared first, then
				// the given items are added in their iteration order. The value must be a
				// Collection, otherwise the cast throws ClassCastException.
				getProfinetDiagnostics().clear();
				getProfinetDiagnostics().addAll((Collection<? extends ProfinetDiagnosticElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS:
				getProfinetDiagnostics().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS:
				// An empty list counts as unset, the same as a list that was never created, so
				// clearing it makes the feature read as unset again.
				return profinetDiagnostics != null && !profinetDiagnostics.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProfinetDiagnosticGroupImpl
