/*
 * Backend error for task configuration failures. It hands its list of causing exceptions to
 * BackendError and adds no state or behaviour of its own.
 */
package com.dravera.ssp.compiler.backend.model.taskconfig;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationError;

import java.util.List;

public class MscTaskConfigurationError extends BackendError implements
		IMscTaskConfigurationError {

	private static final long serialVersionUID = -4475033119065321507L;
	
	public MscTaskConfigurationError(
			List<Exception> causingExceptions) {
		super(causingExceptions);
	}

}
