// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.PDModule;

/**
 * A power distribution module.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class PDModuleImpl extends IOModuleImpl implements PDModule {

	private static final long serialVersionUID = 1L;

	protected PDModuleImpl() {
		super();
		// Runs after IOModuleImpl's constructor, so PD_MODULE replaces the class it set; the type
		// adds no accessors of its own.
		eSetClass(HwconfigPackage.Literals.PD_MODULE);
	}
}
