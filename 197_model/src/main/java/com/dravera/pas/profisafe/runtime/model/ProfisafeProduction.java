/*
 * Marks a Production as belonging to this model, adding no members.
 */
package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

public interface ProfisafeProduction extends Production {
}
