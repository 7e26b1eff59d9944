// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;
import org.eclipse.emf.common.util.EList;

/**
 * A variable of the process image of the hardware configuration.
 */
public interface HwconfigIMVariable extends PObject, IMVariable {

	/**
	 * The namespace and the application part of the defined name are stored as two independent
	 * attributes, each with its own setter.
	 */
	String getDefinedNameNamespace();

	void setDefinedNameNamespace(String value);

	String getDefinedNamePASApplication();

	void setDefinedNamePASApplication(String value);

	/**
	 * Variables nest through this list, so code that must visit every variable has to recurse into
	 * it; an empty list marks a leaf.
	 */
	EList<HwconfigIMVariable> getSubHwconfigIMVariables();
}
