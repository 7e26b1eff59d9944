/*
 * POU marker type that adds an ordered list of unique instance-path strings to the inherited
 * marker attributes. The list is created lazily on first access and is bound to this object under
 * feature ID 14, which the reflective methods route to it.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgPackage;
import java.util.Collection;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>POUMarkerType</b></em>'.
 */
public class POUMarkerTypeImpl extends POUMarkerImpl implements POUMarkerType {
	protected EList<String> instancePaths;

	protected POUMarkerTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.POU_MARKER_TYPE;
	}

	@Override
	public EList<String> getInstancePaths() {
		// Created on the first call. An EDataTypeUniqueEList does not accept a string that is
		// already present.
		if (instancePaths == null) {
			instancePaths = new EDataTypeUniqueEList<String>(String.class, this, 14);
		}
		return instancePaths;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 14:
			return getInstancePaths();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 14:
			// Replaces the whole list by clearing it and then adding every element, so a duplicate
			// in the new collection is kept once. newValue must be a Collection of strings.
			getInstancePaths().clear();
			getInstancePaths().addAll((Collection<? extends String>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 14:
			getInstancePaths().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 14:
			// Reads the field rather than the getter, so asking whether the list is set does not
			// create it.
			return instancePaths != null && !instancePaths.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //POUMarkerTypeImpl
