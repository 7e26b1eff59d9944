// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import org.eclipse.emf.common.util.EList;

/**
 * A row of modules of a hardware device.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class ModuleContainerImpl extends PObjectImpl implements ModuleContainer {

	private static final long serialVersionUID = 1L;

	protected ModuleContainerImpl() {
		super();
		// Runs after PObjectImpl's constructor, so the reflective eGet below looks up
		// MODULE_CONTAINER__MODULES on this class.
		eSetClass(HwconfigPackage.Literals.MODULE_CONTAINER);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Module> getModules() {
		// Returns the list EMF holds for the feature, never null; adding to or removing from it
		// changes the container's modules directly, with no copy in between.
		return (EList<Module>) eGet(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES, true);
	}
}
