/*
 * Extends the parameter map holder with one enum attribute, editorType, which defaults to
 * SETPOINTSETTINGS and never holds null. Its reflective methods handle only the editor type ID and
 * pass every other ID to ParameterMapHolderImpl. As a result, the inherited safety parameters
 * container reference stays reachable through the same eGet and eSet calls.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorType;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterEditor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ParameterEditorImpl extends ParameterMapHolderImpl implements ParameterEditor {
	/**
	 * This default is also what eUnset restores and what eIsSet compares against.
	 */
	protected static final EditorType EDITOR_TYPE_EDEFAULT = EditorType.SETPOINTSETTINGS;

	protected EditorType editorType = EDITOR_TYPE_EDEFAULT;

	protected ParameterEditorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.PARAMETER_EDITOR;
	}

	@Override
	public EditorType getEditorType() {
		return editorType;
	}

	@Override
	public void setEditorType(EditorType newEditorType) {
		EditorType oldEditorType = editorType;
		// A null argument is replaced by the default, so getEditorType never returns null. The
		// notification then reports SETPOINTSETTINGS as the new value.
		editorType = newEditorType == null ? EDITOR_TYPE_EDEFAULT : newEditorType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.PARAMETER_EDITOR__EDITOR_TYPE,
					oldEditorType, editorType));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DisPackage.PARAMETER_EDITOR__EDITOR_TYPE:
			return getEditorType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DisPackage.PARAMETER_EDITOR__EDITOR_TYPE:
			setEditorType((EditorType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DisPackage.PARAMETER_EDITOR__EDITOR_TYPE:
			// The reset goes through the setter, so it notifies like any other change.
			setEditorType(EDITOR_TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DisPackage.PARAMETER_EDITOR__EDITOR_TYPE:
			// Identity comparison suffices for enum constants. An editor type explicitly set to
			// SETPOINTSETTINGS still counts as not set.
			return editorType != EDITOR_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// The superclass text is kept, and the editor type is appended in brackets after it.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (editorType: ");
		result.append(editorType);
		result.append(')');
		return result.toString();
	}
} //ParameterEditorImpl
