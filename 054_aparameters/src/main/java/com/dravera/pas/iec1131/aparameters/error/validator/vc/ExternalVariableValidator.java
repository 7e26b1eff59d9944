/*
 * Reports a parameter whose instance-tree path contains a variable from an EXTERNAL declaration,
 * but only for non-global parameters. It turns on the inherited option that keeps external
 * variables in the instance tree. It also replaces the default message so that array-typed nodes
 * show their element type behind an "ARRAY OF " prefix.
 */
package com.dravera.pas.iec1131.aparameters.error.validator.vc;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITArrayTypeDisplayer;
import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;

import java.util.Optional;

/**
 * Class for checking variables declared as EXTERNAL.
 */
public class ExternalVariableValidator extends VarContextValidator {

    /**
     * Constant for ARRAY OF
     */
    private static final String ARRAY_OF = "ARRAY OF ";

    /**
     * Constructor.
     */
    public ExternalVariableValidator() {
        super();
    }

    @Override
    public APObject caseApplicationParameter(final ApplicationParameter par) {
        final Optional<APError> optionalError;

        if ((optionalError = getErrorOn(par, APErrorCode.ERROR_VARIABLE_CONTEXT_EXTERNAL_USED)).isPresent()) {
            setError(optionalError.get());
        }

        return par;
    }

    @Override
    protected boolean isApplicableToGlobals() {
        // Global parameters are skipped, because getErrorOn returns empty for them before any path
        // is built.
        return false;
    }

    @Override
    protected void populateErrorMessage(final ApplicationParameter par, final IITNode iitNode, final APError apError) {
        // Turns the parameter's instance link into a readable instance path, which becomes the
        // message's third argument.
        final String instancePath = LinkResolverService.getInstance().getDisplayableFormat(getPasProject(),
                ILinkResolver.DisplayFormat.INSTANCE_PATH, par.getInstanceLink());

        final ITArrayTypeDisplayer visitor = new ITArrayTypeDisplayer();

        // let the visitor find out whether the node is an array, so the element type can be shown
        iitNode.getASTNode().apply(visitor);

        // A null array type means the visitor found no array, so the tree node's plain data type
        // is shown instead.
        final String returnType = visitor.getArrayType() != null ? ARRAY_OF + visitor.getArrayType()
                : iitNode.getDataType();

        // Arguments keep the base-class order of node name, type and instance path; only the type
        // text differs.
        apError.populateDefaultErrorMessage(new String[] { iitNode.getNodeName(), returnType, instancePath });
    }

    @Override
    protected boolean includeExternalVariablesInInstanceTree() {
        // Lets external variables appear as instance-tree nodes, which this check needs because it
        // looks for nodes in an EXTERNAL context.
        return true;
    }

}
