// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;
import org.eclipse.emf.common.util.EList;

/**
 * A row of modules of a hardware device.
 */
public interface ModuleContainer extends PObject {

	/**
	 * Modules are reachable only through this list, which has no setter; nothing here sorts it by
	 * slot number.
	 */
	EList<Module> getModules();
}
