/*
 * Dispatches an interface model object to a case method by its class. A subclass overrides the
 * cases it needs, and a null result falls through to the next more general case, then to
 * defaultCase.
 */
package com.dravera.pas.network.pasconnectinterface.model.util;

import com.dravera.pas.network.pasconnectinterface.model.ModelPackage;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class ModelSwitch<T> extends Switch<T> {
	/**
	 * Shared by all instances and set by the first constructor call.
	 */
	protected static ModelPackage modelPackage;

	public ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Only objects of this package are dispatched by classifier id here; the base Switch
		// handles the others.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case ModelPackage.PASCONNECT_INTERFACE_CONTAINER: {
				PasconnectInterfaceContainer pasconnectInterfaceContainer = (PasconnectInterfaceContainer)theEObject;
				T result = casePasconnectInterfaceContainer(pasconnectInterfaceContainer);
				// A container that its own case leaves unhandled is tried as a base object, its
				// supertype.
				if (result == null) result = casePBaseObject(pasconnectInterfaceContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.PASCONNECT_INTERFACE_VAR: {
				PasconnectInterfaceVar pasconnectInterfaceVar = (PasconnectInterfaceVar)theEObject;
				T result = casePasconnectInterfaceVar(pasconnectInterfaceVar);
				// A variable has no supertype case, so it goes straight to the default.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T casePasconnectInterfaceContainer(PasconnectInterfaceContainer object) {
		return null;
	}

	public T casePasconnectInterfaceVar(PasconnectInterfaceVar object) {
		return null;
	}

	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	/**
	 * Returns null, so a switch with no overrides yields null for every object.
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //ModelSwitch
