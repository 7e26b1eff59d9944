/*
 * Implements the root object. It owns its variables through a containment list and answers EMF's
 * reflective calls for that one feature, passing every other feature id on to the base object.
 */
package com.dravera.pas.network.pasconnectinterface.model.impl;

import com.dravera.pas.network.pasconnectinterface.model.ModelPackage;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class PasconnectInterfaceContainerImpl extends PBaseObjectImpl implements PasconnectInterfaceContainer {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until first read; getVariables creates the list on demand.
	 */
	protected EList<PasconnectInterfaceVar> variables;

	protected PasconnectInterfaceContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PASCONNECT_INTERFACE_CONTAINER;
	}

	@Override
	public EList<PasconnectInterfaceVar> getVariables() {
		if (variables == null) {
			// A containment list: adding a variable makes this object its container, so a variable
			// belongs to at most one container at a time.
			variables = new EObjectContainmentEList<PasconnectInterfaceVar>(PasconnectInterfaceVar.class, this, ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES);
		}
		return variables;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES:
				// Takes the variable out of this list without calling back into it, as part of EMF
				// moving or removing that variable.
				return ((InternalEList<?>)getVariables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES:
				return getVariables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES:
				// Setting replaces the whole list: it is cleared first, then every element of the
				// new collection is added.
				getVariables().clear();
				getVariables().addAll((Collection<? extends PasconnectInterfaceVar>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES:
				// Unsetting just empties the list, which eIsSet then reports as unset.
				getVariables().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES:
				// An empty list counts as unset, the same as a list that was never created.
				return variables != null && !variables.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //PasconnectInterfaceContainerImpl
