/*
 * Reports a parameter whose instance-tree path contains a variable that
 * VarContextGetter.isExtensionVariable identifies, using the extension-of error code. Global
 * parameters are checked as well.
 */
package com.dravera.pas.iec1131.aparameters.error.validator.vc;

import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.Optional;

/**
 * Class for checking extension variables.
 */
public class ExtensionVariableValidator extends VarContextValidator {

    /**
     * Constructor.
     */
    public ExtensionVariableValidator() {
        super();
    }

    @Override
    public APObject caseApplicationParameter(final ApplicationParameter par) {
        final Optional<APError> optionalError;

        // Here the predicate passes the variable node itself to the freshly reset getter rather
        // than visiting its parent declaration.
        if ((optionalError = getErrorOn(par, APErrorCode.ERROR_VARIABLE_CONTEXT_EXTENSION_OF_USED)).isPresent()) {
            setError(optionalError.get());
        }

        return par;
    }

}
