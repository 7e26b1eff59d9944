// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;


/**
 * A module of a remote extension row.
 */
public interface RemoteExtensionModule extends IOModule {

	/**
	 * This is a single reference, not a list, so each remote module names at most one
	 * BaseExtensionModule as its root.
	 */
	BaseExtensionModule getRootModule();

	void setRootModule(BaseExtensionModule value);
}
