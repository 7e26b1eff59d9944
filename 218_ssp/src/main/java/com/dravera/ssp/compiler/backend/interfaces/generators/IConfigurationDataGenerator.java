/*
 * Produces configuration data from aligned data, a module name and a descriptor generator, and
 * returns it in the same result type that the POU data generator returns.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataResult;
import com.dravera.ssp.compiler.common.interfaces.IDescriptorGenerator;

public interface IConfigurationDataGenerator {
    /**
     * Generate the Configuration data.
     */
    public IMscPouDataResult generateConfigurationData(IMscAlignedData alignedData, String moduleName,
                                                       IDescriptorGenerator descriptorGenerator);
}
