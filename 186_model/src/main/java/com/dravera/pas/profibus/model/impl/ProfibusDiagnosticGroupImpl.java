/*
 * Holds a configuration's diagnostic elements in one containment list, which is created on first
 * access and owned by this group. The reflective methods map feature id 0 to that list.
 * eInverseRemove lets EMF detach an element when the element moves to another container.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnosticGroup;
import com.dravera.pas.profibus.model.ProfibusPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Diagnostic Group</b></em>': the diagnostics of a
 * PROFIBUS configuration, one element per diagnostic key.
 */
public class ProfibusDiagnosticGroupImpl extends EObjectImpl implements ProfibusDiagnosticGroup {
	/**
	 * The cached value of the '{@link #getProfibusDiagnostics() <em>Profibus Diagnostics</em>}' containment reference list.
	 */
	protected EList<ProfibusDiagnosticElement> profibusDiagnostics;

	/**
	 * Protected; instances come from ProfibusFactoryImpl.createProfibusDiagnosticGroup().
	 */
	protected ProfibusDiagnosticGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_DIAGNOSTIC_GROUP;
	}

	@Override
	public EList<ProfibusDiagnosticElement> getProfibusDiagnostics() {
		// Created lazily, so a group that was never read holds no list; eIsSet relies on that
		// null.
		if (profibusDiagnostics == null) {
			// Adding an element to this list makes this group its container and removes the
			// element from any previous container.
			profibusDiagnostics = new EObjectContainmentEList<ProfibusDiagnosticElement>(ProfibusDiagnosticElement.class, this, ProfibusPackage.PROFIBUS_DIAGNOSTIC_GROUP__PROFIBUS_DIAGNOSTICS);
		}
		return profibusDiagnostics;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_GROUP__PROFIBUS_DIAGNOSTICS:
				// Called when a contained element is moved elsewhere; basicRemove drops it from
				// the list without sending the inverse update back.
				return ((InternalEList<?>)getProfibusDiagnostics()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_GROUP__PROFIBUS_DIAGNOSTICS:
				return getProfibusDiagnostics();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_GROUP__PROFIBUS_DIAGNOSTICS:
				// Replaces the contents: clearing first detaches the old elements, then each
				// element of the collection is added and becomes contained here.
				getProfibusDiagnostics().clear();
				getProfibusDiagnostics().addAll((Collection<? extends ProfibusDiagnosticElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_GROUP__PROFIBUS_DIAGNOSTICS:
				getProfibusDiagnostics().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProfibusPackage.PROFIBUS_DIAGNOSTIC_GROUP__PROFIBUS_DIAGNOSTICS:
				// An empty list counts as unset, and the null check avoids creating the list only
				// to test it.
				return profibusDiagnostics != null && !profibusDiagnostics.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProfibusDiagnosticGroupImpl
