// The hardware configuration model (EMF), written for the callers of the hardware configuration folders.
package com.dravera.pas.hwconfig.model;


/**
 * A module of a remote extension row.
 */
public interface RemoteExtensionModule extends IOModule {

	BaseExtensionModule getRootModule();

	void setRootModule(BaseExtensionModule value);
}
