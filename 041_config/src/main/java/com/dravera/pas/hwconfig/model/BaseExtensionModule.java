// The hardware configuration model (EMF), written for the callers of the hardware configuration folders.
package com.dravera.pas.hwconfig.model;


/**
 * The module that starts an extension row.
 */
public interface BaseExtensionModule extends IOModule {
}
