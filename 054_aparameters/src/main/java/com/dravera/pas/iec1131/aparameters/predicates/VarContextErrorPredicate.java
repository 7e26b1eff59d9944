package com.dravera.pas.iec1131.aparameters.predicates;

import com.dravera.pas.hal.astvisitors.SfcStepVariableChecker;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;

import java.util.function.Predicate;

/**
 * Covers different predicates for discriminating (i.e. detecting) erroneous instanceTree node (instances), which are
 * checked according to different error criteria given on construction of an instance of this class.
 */
public class VarContextErrorPredicate implements Predicate<IITNode> {

    /**
     * The error code which is checked by this predicate.
     */
    private APErrorCode errorCode;

    /**
     * Refers to the instance of VarContextGetter used to examine the context of the var-node, e.g. constant,
     * extension... .
     */
    private VarContextGetter vcg;

    /**
     * Creates an instance with an error code which has to be checked by the appliance of this predicate on IITNodes.
     *
     * @param errorCode
     *            the error code associated and checked by this predicate.
     * @param vcg
     *            an instance of VarContextGetter for checking the VarContext of identifier notes if applicable.
     */
    public VarContextErrorPredicate(final APErrorCode errorCode, final VarContextGetter vcg) {
        // The getter is shared with the caller and reset on each test, so one instance must not be
        // used by concurrent streams.
        this.errorCode = errorCode;
        this.vcg = vcg;
    }

    @Override
    public boolean test(final IITNode node) {
        // get the ASTNode (a var-instance)
        final Node astNode = node.getASTNode();

        // if the node isn't a variable (PVariable or PExternalVariable), return false ...
        if (!(astNode instanceof PVariable) && !(astNode instanceof PExternalVariable)) {
            // Only variable nodes can carry a variable context, so every other node never matches.
            return false;
        } else {
            // ... otherwise, reset the vcg to get information about the context of the variable
            vcg.reset();
        }

        // check the discriminator ...
        switch (errorCode) {
        // Applying the getter to the parent here has no effect on the result, which comes from the
        // static checker alone.
        case ERROR_VARIABLE_CONTEXT_SFC_STEP_USED:
            // get the parent of the node to supply to the vcg then ask the node id contained therein a sfc step
            astNode.parent().apply(vcg);
            return SfcStepVariableChecker.isSfcStepVariable(node.getASTNode());

        case ERROR_VARIABLE_CONTEXT_CONSTANT_USED:
            // get the parent of the node to supply to the vcg then ask wether the var context of that parent is
            // constant
            astNode.parent().apply(vcg);
            return vcg.isConstantVariable();

        // A variable with a non-empty extension and no extension-of counts as extended, so the
        // base of an extension matches but the extension itself does not.
        case ERROR_VARIABLE_CONTEXT_EXTENDED_USED:
            // if the ASTNode is a PVariable which has an extended variable and thus invalidates the application
            // parameter, return true ...
            if (astNode instanceof PVariable && (((PVariable)astNode).getExtension() != null)
                    && !((PVariable)astNode).getExtension().isEmpty()
                    && ((PVariable)astNode).getExtensionOf() == null) {
                return true;
            } else {
                // ... otherwise false
                return false;
            }

        // The getter inspects the node itself here, not its parent, unlike the parent-based cases
        // below.
        case ERROR_VARIABLE_CONTEXT_EXTENSION_OF_USED:
            // return if the id belongs to an extension variable
            return vcg.isExtensionVariable(astNode);

        case ERROR_VARIABLE_CONTEXT_IN_OUT_USED:
            // get the parent of the node to supply to the vcg then ask the node id contained therein a in-out parameter
            astNode.parent().apply(vcg);
            return vcg.isInOutVariable();

        // Like the extension case, this looks at the node directly, so no parent traversal is
        // needed.
        case ERROR_VARIABLE_CONTEXT_LOCATED_USED:
            // return if the id belongs to an located variable
            return vcg.isLocatedVariable(astNode);

        case ERROR_VARIABLE_CONTEXT_RETAIN_PERSISTENT_USED:
            // get the parent of the node to supply to the vcg then ask the node id contained therein a retain/pesistent
            // parameter
            astNode.parent().apply(vcg);
            return vcg.isRetainPersistentVariable();

        case ERROR_VARIABLE_CONTEXT_TEMP_USED:
            // get the parent of the node to supply to the vcg then ask the node id contained therein a temporary
            // parameter
            astNode.parent().apply(vcg);
            return vcg.isTempVariable();

        case ERROR_VARIABLE_CONTEXT_EXTERNAL_USED:
            // get the parent of the node to supply to the vcg then ask the node id contained therein a external
            // parameter
            astNode.parent().apply(vcg);
            return vcg.isExternalVariable();

        // Rising- and falling-edge variables are recognised by their AST type alone, without using
        // the getter.
        case ERROR_VARIABLE_CONTEXT_EDGE_USED:
            // if the ASTNode is of type AREdgeVariable or AFEdgeVariable and thus invalidates the application
            // parameter, return true ...
            return (astNode instanceof AREdgeVariable || astNode instanceof AFEdgeVariable)
                    ? true : false;

        // Any error code with no case here never matches, so the validator reports nothing.
        default:
            // return false
            return false;
        }
    }

}
