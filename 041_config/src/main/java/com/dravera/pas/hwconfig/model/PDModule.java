// The hardware configuration model (EMF), written for the callers of the hardware configuration folders.
package com.dravera.pas.hwconfig.model;


/**
 * A power distribution module.
 */
public interface PDModule extends IOModule {
}
