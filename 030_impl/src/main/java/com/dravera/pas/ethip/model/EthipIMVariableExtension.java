package com.dravera.pas.ethip.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.model.PObject;

/**
 * An extension of EtherNet/IP variables in the interface model: the valid bit of an assembly's
 * data, which its variables are extended with.
 */
public interface EthipIMVariableExtension extends IMAbstractVariableExtension, PObject {
} // EthipIMVariableExtension
