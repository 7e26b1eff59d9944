/*
 * Variable that extends others, recording its extension type and the variables it extends from.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.emf.common.util.EList;

public interface IMAbstractVariableExtension extends IMAbstractVariable {
	ExtensionType getExtensionType();
	void setExtensionType(ExtensionType arg0);
	EList<IMAbstractVariable> getExtendedFrom();
}
