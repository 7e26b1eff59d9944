/*
 * Builds the data structure of one POU from the aligned data, its code listing and backend
 * descriptor data, returning an IMscPouDataResult as the configuration-data generator does.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataResult;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;

public interface IPouDataGenerator {
    /**
     * Generate the Data Structure of the POU.
     */
    public IMscPouDataResult generatePouData(IMscAlignedData alignedData, ICodeListingBase codeListing, IBackendDescriptorDataList descriptorData);
}
