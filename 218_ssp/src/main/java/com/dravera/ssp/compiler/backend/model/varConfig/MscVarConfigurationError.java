/*
 * Backend error for variable configuration failures. It passes its list of causing exceptions to
 * BackendError and adds nothing else.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationError;

import java.util.List;

public class MscVarConfigurationError extends BackendError implements IMscVarConfigurationError {

	private static final long serialVersionUID = -5818405794092223294L;

	public MscVarConfigurationError(List<Exception> causingExceptions) {
		super(causingExceptions);
	}

}
