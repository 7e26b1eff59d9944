/*
 * Reports a non-global parameter whose instance-tree path holds a variable declared in an IN OUT
 * context. It finds one by applying VarContextGetter to each candidate variable's parent
 * declaration.
 */
package com.dravera.pas.iec1131.aparameters.error.validator.vc;

import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.Optional;

/**
 * Class for checking IN OUT variables.
 */
public class InOutVariableValidator extends VarContextValidator {

    /**
     * Constructor.
     */
    public InOutVariableValidator() {
        super();
    }

    @Override
    public APObject caseApplicationParameter(final ApplicationParameter par) {
        final Optional<APError> optionalError;

        // For a global parameter, getErrorOn returns empty at once, so no error is set.
        if ((optionalError = getErrorOn(par, APErrorCode.ERROR_VARIABLE_CONTEXT_IN_OUT_USED)).isPresent()) {
            setError(optionalError.get());
        }

        return par;
    }

    @Override
    protected boolean isApplicableToGlobals() {
        // Excludes global parameters from this check.
        return false;
    }

}
