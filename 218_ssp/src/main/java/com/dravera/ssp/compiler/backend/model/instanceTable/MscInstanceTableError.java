package com.dravera.ssp.compiler.backend.model.instanceTable;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableError;

import java.util.List;

/**
 * This class collects all errors which were created during the MSC
 * instance table processing.
 */
public class MscInstanceTableError extends BackendError implements IMscInstanceTableError {

	/**
	 * Wraps every exception collected while building MSC instance tables so they can be reported
	 * together.
	 */
	public MscInstanceTableError(final List<Exception> exceptions) {
		super(exceptions);
	}

}
