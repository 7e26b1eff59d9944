/*
 * Passes its exception list unchanged to the BackendError constructor and adds only the
 * IMscAlignedDataError type, so callers can tell this error apart.
 */
package com.dravera.ssp.compiler.backend.model.instanceData;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataError;

import java.util.List;

/**
 * Backend error wrapping a list of exceptions.
 */
public class MscAlignedDataError extends BackendError implements IMscAlignedDataError
{

    public MscAlignedDataError(List<Exception> errorList)
    {
        super(errorList);
    }
}
