/*
 * Owns an ordered list of ReactiveCurrentSettings children. The list is created on the first call
 * to getReactiveCurrentSettings and is an EMF containment list, so adding an element makes this
 * object its container. The reflective methods map the single feature ID onto that list. eSet
 * replaces the contents, eUnset empties them, and eIsSet treats a missing list and an empty list
 * alike.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettingsContainer;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ReactiveCurrentSettingsContainerImpl extends MinimalEObjectImpl.Container
		implements ReactiveCurrentSettingsContainer {
	/**
	 * Null until getReactiveCurrentSettings is first called, so any code reading the field
	 * directly must allow for null, as eIsSet does.
	 */
	protected EList<ReactiveCurrentSettings> reactiveCurrentSettings;

	protected ReactiveCurrentSettingsContainerImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DisPackage.Literals.REACTIVE_CURRENT_SETTINGS_CONTAINER;
	}

	@Override
	public EList<ReactiveCurrentSettings> getReactiveCurrentSettings() {
		if (reactiveCurrentSettings == null) {
			// The list is bound to this object and to the feature ID, so EMF records this object
			// as the container of each added element and removes the element from any earlier
			// container.
			reactiveCurrentSettings = new EObjectContainmentEList<ReactiveCurrentSettings>(ReactiveCurrentSettings.class, this,
					DisPackage.REACTIVE_CURRENT_SETTINGS_CONTAINER__REACTIVE_CURRENT_SETTINGS);
		}
		return reactiveCurrentSettings;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DisPackage.REACTIVE_CURRENT_SETTINGS_CONTAINER__REACTIVE_CURRENT_SETTINGS:
			// basicRemove takes the element out without calling back into it, since the element is
			// already leaving this container.
			return ((InternalEList<?>) getReactiveCurrentSettings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DisPackage.REACTIVE_CURRENT_SETTINGS_CONTAINER__REACTIVE_CURRENT_SETTINGS:
			return getReactiveCurrentSettings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DisPackage.REACTIVE_CURRENT_SETTINGS_CONTAINER__REACTIVE_CURRENT_SETTINGS:
			// Replacement happens in two steps, clear then addAll, so listeners see a removal
			// followed by an addition. The cast of newValue to a Collection happens only after the
			// list has been emptied.
			getReactiveCurrentSettings().clear();
			getReactiveCurrentSettings().addAll((Collection<? extends ReactiveCurrentSettings>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DisPackage.REACTIVE_CURRENT_SETTINGS_CONTAINER__REACTIVE_CURRENT_SETTINGS:
			// The list object is kept and only emptied, so references to it held elsewhere see the
			// empty contents.
			getReactiveCurrentSettings().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DisPackage.REACTIVE_CURRENT_SETTINGS_CONTAINER__REACTIVE_CURRENT_SETTINGS:
			// Returns false both when the list was never created and when it is empty. For
			// example, it is false after eUnset, even though the list then exists.
			return reactiveCurrentSettings != null && !reactiveCurrentSettings.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //ReactiveCurrentSettingsContainerImpl
