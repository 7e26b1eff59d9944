/*
 * Serializable marker with no members, shared by configuration outputs and errors.
 */
package com.dravera.ssp.compiler.common.interfaces.model.lns;

import java.io.Serializable;

public interface IMscLnsConfigurationResult extends Serializable
{

}
