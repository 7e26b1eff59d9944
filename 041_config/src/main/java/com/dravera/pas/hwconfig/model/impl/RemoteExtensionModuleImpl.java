// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;

/**
 * A module of a remote extension row.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class RemoteExtensionModuleImpl extends IOModuleImpl implements RemoteExtensionModule {

	private static final long serialVersionUID = 1L;

	protected RemoteExtensionModuleImpl() {
		super();
		// Runs after IOModuleImpl's constructor, so REMOTE_EXTENSION_MODULE replaces the class set
		// there.
		eSetClass(HwconfigPackage.Literals.REMOTE_EXTENSION_MODULE);
	}

	@Override
	public BaseExtensionModule getRootModule() {
		// With resolve true a proxy root module is resolved first; if none is set the result is
		// null.
		return (BaseExtensionModule) eGet(HwconfigPackage.Literals.REMOTE_EXTENSION_MODULE__ROOT_MODULE, true);
	}

	@Override
	public void setRootModule(BaseExtensionModule newValue) {
		// Passing null clears the link to the root module.
		eSet(HwconfigPackage.Literals.REMOTE_EXTENSION_MODULE__ROOT_MODULE, newValue);
	}
}
