package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFNwmIccSystemEntity;

/**
 * 
 * <p>
 * NETWORKMANAGER ICC system generique entity utils class.
 */
public abstract class NwmIccSystemAbstractEntityUtils extends AbstractSystemEntity implements IDDFNwmIccSystemEntity {

}
