package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;

/**
 * Turns one code listing into POU code, using the aligned data for its offsets.
 */
public interface IPouCodeGenerator {
    /**
     * Generate the Code of the Codelist.
     *
     * @param codeListing the codeListing that should be Transformed
     */
    public IMscPouCodeResult generateCode(ICodeListingBase codeListing, IMscAlignedData alignedData);
}
