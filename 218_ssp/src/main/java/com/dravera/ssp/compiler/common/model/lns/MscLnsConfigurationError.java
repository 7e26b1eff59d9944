/*
 * An error type built from a list of exceptions, which it passes straight to BackendError, and
 * marked with the IMscLnsConfigurationError interface.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationError;

import java.util.List;

public class MscLnsConfigurationError extends BackendError implements IMscLnsConfigurationError
{

	private static final long serialVersionUID = 7782060010220722459L;

	public MscLnsConfigurationError(List<Exception> exceptionList)
	{
		super(exceptionList);
	}
}
