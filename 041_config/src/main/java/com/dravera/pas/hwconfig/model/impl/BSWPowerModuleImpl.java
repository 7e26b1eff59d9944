// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BSWPowerModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;

/**
 * A power module with switchable outputs.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class BSWPowerModuleImpl extends IOModuleImpl implements BSWPowerModule {

	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so instances come from HwconfigFactoryImpl.createBSWPowerModule in the same
	 * package.
	 */
	protected BSWPowerModuleImpl() {
		super();
		// eSetClass runs after super(), so BSW_POWER_MODULE is the class the instance keeps and
		// the one its features are resolved against.
		eSetClass(HwconfigPackage.Literals.BSW_POWER_MODULE);
	}
}
