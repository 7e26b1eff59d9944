/*
 * Reports an application parameter whose instance-tree path reaches a variable in a CONSTANT
 * declaration context. The inherited getErrorOn scans the path with the constant error code, and
 * any error it builds goes to setError. Global parameters are checked too, since
 * isApplicableToGlobals keeps its default of true.
 */
package com.dravera.pas.iec1131.aparameters.error.validator.vc;

import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.Optional;

/**
 * Class for checking variables declared as CONSTANT.
 */
public class ConstantVariableValidator extends VarContextValidator {

    /**
     * Constructor.
     */
    public ConstantVariableValidator() {
        super();
    }

    @Override
    public APObject caseApplicationParameter(final ApplicationParameter par) {
        final Optional<APError> optionalError;

        // Only the first matching node on the path is reported. An empty Optional means setError
        // is not called at all.
        if ((optionalError = getErrorOn(par, APErrorCode.ERROR_VARIABLE_CONTEXT_CONSTANT_USED)).isPresent()) {
            setError(optionalError.get());
        }

        return par;
    }

}
