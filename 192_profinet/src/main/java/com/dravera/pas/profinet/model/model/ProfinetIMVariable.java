package com.dravera.pas.profinet.model.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

/**
 * A variable of the PROFINET configuration in the interface model: a platform object that the
 * mapping connects to the controller's variables.
 */
public interface ProfinetIMVariable extends PObject, IMVariable {
} // ProfinetIMVariable
