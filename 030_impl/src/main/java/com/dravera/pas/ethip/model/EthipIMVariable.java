package com.dravera.pas.ethip.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

/**
 * A variable of the EtherNet/IP configuration in the interface model: a platform object that the
 * mapping connects to the controller's variables.
 */
public interface EthipIMVariable extends PObject, IMVariable {
} // EthipIMVariable
