// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;

/**
 * The module that starts an extension row.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class BaseExtensionModuleImpl extends IOModuleImpl implements BaseExtensionModule {

	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so instances come from HwconfigFactoryImpl.createBaseExtensionModule in the same
	 * package.
	 */
	protected BaseExtensionModuleImpl() {
		super();
		// Called after super(), so BASE_EXTENSION_MODULE is the class that stays set on the
		// instance and drives feature lookup.
		eSetClass(HwconfigPackage.Literals.BASE_EXTENSION_MODULE);
	}
}
