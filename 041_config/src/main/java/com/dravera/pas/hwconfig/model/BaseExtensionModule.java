// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;


/**
 * The module that starts an extension row.
 */
public interface BaseExtensionModule extends IOModule {
}
