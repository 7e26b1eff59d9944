package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

/**
 * Common base for the NWMM system entities from the DDF.
 */
public interface IDDFNwmIccSystemEntity extends IDDFSystemEntity {
}
