/*
 * Reports a parameter whose instance-tree path contains a located variable, as judged by
 * VarContextGetter.isLocatedVariable on the variable node itself. Global parameters are checked
 * too.
 */
package com.dravera.pas.iec1131.aparameters.error.validator.vc;

import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.Optional;

/**
 * Class for checking located variables (i.e. variables with an '%' position system address string).
 */
public class LocatedVariableValidator extends VarContextValidator {

    /**
     * Constructor.
     */
    public LocatedVariableValidator() {
        super();
    }

    @Override
    public APObject caseApplicationParameter(final ApplicationParameter par) {
        final Optional<APError> optionalError;

        // A path with no located variable, or a null or empty path, yields an empty Optional, and
        // setError is not called.
        if ((optionalError = getErrorOn(par, APErrorCode.ERROR_VARIABLE_CONTEXT_LOCATED_USED)).isPresent()) {
            setError(optionalError.get());
        }

        return par;
    }

}
