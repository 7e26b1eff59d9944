/*
 * Flags a parameter whose variable context uses an edge by asking the inherited getErrorOn for the
 * ERROR_VARIABLE_CONTEXT_EDGE_USED code and recording any error it returns.
 */
package com.dravera.pas.iec1131.aparameters.error.validator;

import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.error.validator.vc.VarContextValidator;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.Optional;

public class EdgeVariableValidator extends VarContextValidator {

	@Override
	public APObject caseApplicationParameter(ApplicationParameter parameter) {
		Optional<APError> optionalError = getErrorOn(parameter, APErrorCode.ERROR_VARIABLE_CONTEXT_EDGE_USED);
		// An empty Optional leaves the error state untouched, because setError is not called at
		// all.
		if (optionalError.isPresent()) {
			setError(optionalError.get());
		}
		return parameter;
	}

}
