/*
 * Reports a parameter whose instance-tree path contains an SFC step variable. The predicate visits
 * the parent declaration, then decides with SfcStepVariableChecker on the variable node. Global
 * parameters are checked too.
 */
package com.dravera.pas.iec1131.aparameters.error.validator.vc;

import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.Optional;

/**
 * Class for checking SFC step variables.
 */
public class SfcStepVariableValidator extends VarContextValidator {

    /**
     * Constructor.
     */
    public SfcStepVariableValidator() {
        super();
    }

    @Override
    public APObject caseApplicationParameter(final ApplicationParameter par) {
        final Optional<APError> optionalError;

        // Only path nodes whose AST is a PVariable or PExternalVariable are tested; other nodes
        // never match.
        if ((optionalError = getErrorOn(par, APErrorCode.ERROR_VARIABLE_CONTEXT_SFC_STEP_USED)).isPresent()) {
            setError(optionalError.get());
        }

        return par;
    }

}
