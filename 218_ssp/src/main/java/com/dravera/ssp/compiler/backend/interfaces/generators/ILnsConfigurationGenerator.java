/*
 * Turns the frontend LNS configuration, together with the aligned data, into a backend LNS
 * configuration result; the factory picks the implementation by CPU architecture.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;

/**
 * LNS Configuration Generator
 */
public interface ILnsConfigurationGenerator {
    public IMscLnsConfigurationResult generateLnsConfiguration(ILnsConfigurationFE imagePatternFE,
                                                               IMscAlignedData alignedData);
}
