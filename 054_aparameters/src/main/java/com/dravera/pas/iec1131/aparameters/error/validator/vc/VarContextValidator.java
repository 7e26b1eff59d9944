package com.dravera.pas.iec1131.aparameters.error.validator.vc;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorDetail;
import com.dravera.pas.iec1131.aparameters.error.validator.WithITPathValidator;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.predicates.VarContextErrorPredicate;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;

import java.util.List;
import java.util.Optional;

/**
 * Abstract class for checking the variable context part of variables.
 */
public abstract class VarContextValidator extends WithITPathValidator {

    /**
     * Provides an optional error derived from the given parameter bundled with the given error code.
     *
     * @param par
     *            the parameter to get the error from.
     * @param errorTypeToCheck
     *            the type of error to check, i.e. errorcode to assign the returned error to.
     * @return a optional APError (populated) indicating an error on the given parameter which needs to match the given
     *         error type. An empty Optional is returned if either the given parameter has no error of the given type or
     *         the validator is expected to return nothing.
     */
    protected Optional<APError> getErrorOn(final ApplicationParameter par, final APErrorCode errorTypeToCheck) {
        // Stays empty for a skipped global parameter, an empty or null path, or a path with no
        // matching node.
        Optional<APError> errorOptional = Optional.empty();

        // Subclasses that return false skip global parameters entirely.
        if (isApplicableToGlobals() || !APController.isGlobalParameter(par)) {
            final List<IITNode> nodes = getITPath(par);

            if (nodes != null && !nodes.isEmpty()) {
                // A new getter is made for each call, because the predicate resets and reuses it
                // for every node in the path.
                final VarContextGetter vcg = new VarContextGetter();

                // find the first node in the path which matches the error type to check
                final VarContextErrorPredicate typePredicate = new VarContextErrorPredicate(errorTypeToCheck, vcg);
                // Only the first matching node is reported, even when several nodes on the path
                // would match.
                final Optional<IITNode> optionalNodeInError = nodes.stream().filter(typePredicate).findFirst();

                if (optionalNodeInError.isPresent()) {
                    // create a new error and populate an error description to it
                    final APError error = new APError(par.getId(), par.getInstanceLink(),
                            APErrorDetail.of(errorTypeToCheck));

                    populateErrorMessage(par, optionalNodeInError.get(), error);

                    errorOptional = Optional.of(error);
                }
            }
        }

        return errorOptional;
    }

    /**
     * Derived validators should override this return whether conforming class shall check
     * application/global parameters.
     *
     * @return True Global parmateters shall be checked, false otherwise.
     */
    protected boolean isApplicableToGlobals() {
        // The default is true, so global parameters are checked unless a subclass overrides this.
        return true;
    }

    /**
     * Populates an error message based on the given error instance-tree node (matching the actual error type) and the
     * given parameter which holds the instanceLink pointing to the erroneous instance. Derived validators may override
     * this to provide a different message.
     *
     * @param par
     *            the parameter to get the instanceLink from which has to be translated to a human readable format.
     * @param errorITNode
     *            the instance-tree node matching the error type for which the value of the given parameter is an
     *            erroneous representation. Derived validators should use the notes of this note to get further
     *            information about the error.
     * @param error
     *            the APError instance whose errorMessage has to be filled.
     */
    protected void populateErrorMessage(final ApplicationParameter par, final IITNode errorITNode,
            final APError error) {
        final String instancePath = LinkResolverService.getInstance().getDisplayableFormat(getPasProject(),
                ILinkResolver.DisplayFormat.INSTANCE_PATH, par.getInstanceLink());

        // The message arguments are, in order, the node name, the data type and the instance path.
        error.populateDefaultErrorMessage(new String[] { errorITNode.getNodeName(), errorITNode.getDataType(),
                instancePath });
    }

}
