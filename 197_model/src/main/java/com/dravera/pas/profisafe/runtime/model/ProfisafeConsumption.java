/*
 * Marks a Consumption as belonging to this model, adding no members.
 */
package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

public interface ProfisafeConsumption extends Consumption {
}
