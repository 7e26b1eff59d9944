/*
 * Reports a non-global parameter whose instance-tree path contains a variable from a temporary
 * declaration context. It finds one through VarContextGetter.isTempVariable after visiting the
 * variable's parent.
 */
package com.dravera.pas.iec1131.aparameters.error.validator.vc;

import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.Optional;

/**
 * Class for checking temporary variables.
 */
public class TempVariableValidator extends VarContextValidator {

    /**
     * Constructor.
     */
    public TempVariableValidator() {
        super();
    }

    @Override
    public APObject caseApplicationParameter(final ApplicationParameter par) {
        final Optional<APError> optionalError;

        // The method always returns the parameter passed in; an error is passed on only through
        // setError.
        if ((optionalError = getErrorOn(par, APErrorCode.ERROR_VARIABLE_CONTEXT_TEMP_USED)).isPresent()) {
            setError(optionalError.get());
        }

        return par;
    }

    @Override
    protected boolean isApplicableToGlobals() {
        // Global parameters are skipped before the instance-tree path is built.
        return false;
    }

}
