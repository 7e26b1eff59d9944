/*
 * Gives Profibus productions their own model type; adds nothing to Production.
 */
package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

public interface ProfibusProduction extends Production {

} // ProfibusProduction
