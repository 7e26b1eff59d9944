// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;


/**
 * A power module with switchable outputs.
 */
public interface BSWPowerModule extends IOModule {
}
