/*
 * Joins IMscLnsConfiguration, IMscLnsConfigurationResult and IFrontendOutput into one interface
 * that adds no members of its own.
 */
package com.dravera.ssp.compiler.common.interfaces.model.lns;

import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

public interface ILnsConfigurationFE extends IMscLnsConfiguration, IMscLnsConfigurationResult, IFrontendOutput
{

}
