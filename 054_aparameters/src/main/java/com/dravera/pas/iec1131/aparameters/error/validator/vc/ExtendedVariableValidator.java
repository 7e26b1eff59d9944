/*
 * Reports a parameter whose instance-tree path contains a PVariable with a non-empty extension and
 * no extension-of reference, as VarContextErrorPredicate decides for the extended error code.
 * Global parameters are included.
 */
package com.dravera.pas.iec1131.aparameters.error.validator.vc;

import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.Optional;

/**
 * Class for checking extended variables.
 */
public class ExtendedVariableValidator extends VarContextValidator {

    /**
     * Constructor.
     */
    public ExtendedVariableValidator() {
        super();
    }

    @Override
    public APObject caseApplicationParameter(final ApplicationParameter par) {
        final Optional<APError> optionalError;

        // Unlike most context checks, this case does not visit the parent declaration. The
        // predicate inspects the variable node's own fields instead.
        if ((optionalError = getErrorOn(par, APErrorCode.ERROR_VARIABLE_CONTEXT_EXTENDED_USED)).isPresent()) {
            setError(optionalError.get());
        }

        return par;
    }

}
