// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;


/**
 * A power distribution module.
 */
public interface PDModule extends IOModule {
}
