/*
 * Gives Profibus consumptions their own model type; adds nothing to Consumption.
 */
package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

public interface ProfibusConsumption extends Consumption {

} // ProfibusConsumption
