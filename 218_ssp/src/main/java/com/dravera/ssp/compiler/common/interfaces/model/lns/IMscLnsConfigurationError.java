/*
 * Marks a backend error that also counts as a configuration result.
 */
package com.dravera.ssp.compiler.common.interfaces.model.lns;

import com.dravera.ssp.compiler.backend.interfaces.IBackendError;

public interface IMscLnsConfigurationError extends IBackendError, IMscLnsConfigurationResult
{

}
