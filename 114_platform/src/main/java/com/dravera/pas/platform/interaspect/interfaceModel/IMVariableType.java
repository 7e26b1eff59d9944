/*
 * Variable type listing its instance variables and, separately, their instance paths as strings.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.emf.common.util.EList;

public interface IMVariableType extends IMAbstractVariable {
	EList<IMVariable> getInstances();
	EList<String> getInstancePaths();
}
