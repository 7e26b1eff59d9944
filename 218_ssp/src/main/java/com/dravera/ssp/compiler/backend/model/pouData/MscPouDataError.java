/*
 * Reports a failed data generation for one POU, passing its exceptions to BackendError and keeping
 * the POU name so the failure can be matched to it.
 */
package com.dravera.ssp.compiler.backend.model.pouData;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataErrorResult;

import java.util.List;

public class MscPouDataError extends BackendError implements
		IMscPouDataErrorResult {

	private static final long serialVersionUID = 6300012045975508407L;
	private String pouName;

	public MscPouDataError(final List<Exception> errorList,
			final String pouName) {
		super(errorList);
		this.pouName = pouName;
	}

	@Override
	public String getPouName() {
		return this.pouName;
	}

}
