package com.dravera.pas.profibus.model.validation;

import com.dravera.pas.profibus.model.ProfibusIOPoint;

/**
 * A validator interface for {@link com.dravera.pas.profibus.model.ProfibusSingleModule}.
 */
public interface ProfibusSingleModuleValidator {
	boolean validate();

	/**
	 * A single module holds exactly one IO point, checked here.
	 */
	boolean validateIopoint(ProfibusIOPoint value);
}
