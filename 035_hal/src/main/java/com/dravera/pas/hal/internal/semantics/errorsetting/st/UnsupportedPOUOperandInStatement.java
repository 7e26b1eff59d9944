package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

/**
 * Look for the use of POUs as statement operands for statements etc.. that are
 * not supported. (after classification of variable references.)
 * 
 * 
 */
public class UnsupportedPOUOperandInStatement extends ErrorSetter {

    /**
     * state holders for checkForError
     */
    private UserDefinedResolver _udtr = new UserDefinedResolver(_astCtrler);

    /**
     * Like _udtr, this is built in a field initializer, which runs after the super constructor
     * returns, so both see the controller it stored. Both are cleared again in postIterate.
     */
    private TypeCompatibilityChecker _tcc = new TypeCompatibilityChecker(_astCtrler);

    /**
     * @param astCtrl -
     *            {@link AstController}
     */
    public UnsupportedPOUOperandInStatement(final AstController astCtrl) {
        super(astCtrl);
    }

    /**
     * Sets all errors triggered from the collection of changed or removed
     * variable refs
     */
    @Override
    public void setErrorsFromCollection() {

        // A changed reference can sit inside both an EQ/NE comparison and an assignment, so both
        // enclosing nodes are checked again.
        for (final PVariableReference ref : _astCtrler.getDecorationManager().getChangedVarRefs()) {
            // monitor the reverse relations to
            // statements and expression and initiate this error setting
            // process.
            final PExpression r1expr = Utilities.reverseUpToSTLEqNeqExpression(ref);

            if (r1expr != null) {

                r1expr.apply(this);

            }

            final PStatement stmt = Utilities.ReverseUpToStatement(ref);

            // Only assignment statements are revisited. Other statements that hold the reference
            // get no POU assignment check here.
            if (stmt != null && (Object) stmt instanceof AAssignmentStatement) {

                stmt.apply(this);
            }
        }
    }

    /**
     * Post-iteration cleanup
     */
    @Override
    protected void postIterate() {
        super.postIterate();
        // The state holders are cleared so that no resolved type carries over into the next pass.
        _udtr.resetValues();
        _tcc.reset();

    }

    /**
     * Check POU operands in assignments
     */
    @Override
    public void caseAAssignmentStatement(final AAssignmentStatement node) {

        // set error on this node if its left type is a POU
        // and its right type is a POU and they match...
        super.caseAAssignmentStatement(node);

        // The old error is removed first so that an assignment which no longer qualifies loses it.
        // checkForError may add it back.
        removeError(node, ErrorCodes.ST_UNSUPPORTED_POU_ASSIGNMENT);

        final IType rType = node.getExpression().getType();

        // resolve the type of the assigned variable reference
        final VariableRefTypeRetriever vartr = new VariableRefTypeRetriever(_astCtrler);

        node.getVariableReference().apply(vartr);

        final IType lType = vartr.getType();

        // If either side's type is unresolved, no check is made and the node stays free of this
        // error.
        if (lType != null && rType != null) {

            checkForError(node, lType, rType, ErrorCodes.ST_UNSUPPORTED_POU_ASSIGNMENT);
        }
    }

    /**
     * Look for error between operands in eq comparisons.
     */
    public void caseAEqExpression(final AEqExpression node) {

        super.caseAEqExpression(node);

        // EQ and NE share one error code, so clearing it here also clears it for a node that used
        // to hold it.
        removeError(node, ErrorCodes.ST_UNSUPPORTED_POU_COMPARISON);

        if (node.getL().getType() != null && node.getR().getType() != null) {

            checkForError(node, node.getL().getType(), node.getR().getType(),
                    ErrorCodes.ST_UNSUPPORTED_POU_COMPARISON);
        }

    }

    /**
     * Look for error between operands in NE comparisons.
     */
    public void caseANEqExpression(final ANEqExpression node) {

        super.caseANEqExpression(node);

        removeError(node, ErrorCodes.ST_UNSUPPORTED_POU_COMPARISON);

        if (node.getL().getType() != null && node.getR().getType() != null) {

            checkForError(node, node.getL().getType(), node.getR().getType(),
                    ErrorCodes.ST_UNSUPPORTED_POU_COMPARISON);
        }
    }

    /**
     * Check for error between two compatible POU operand types
     * 
     * @param node
     * @param lType
     * @param rType
     */
    private void checkForError(final TextNode node, final IType lType, final IType rType,
            final ErrorCodes code) {

        // If both sides of the expression are POUs, set
        // error.

        _udtr.resetValues();

        // The resolver is shared between both sides. The left aggregate is saved in lPou before
        // the reset and the right-hand resolve overwrite it.
        lType.recogniseType(_udtr);

        IType lPou = null;

        if (_udtr.getAggregateType() != null && _udtr.getAggregateType() instanceof PPou) {

            lPou = _udtr.getAggregateType();

            _udtr.resetValues();

            rType.recogniseType(_udtr);

            if (_udtr.getAggregateType() != null && _udtr.getAggregateType() instanceof PPou) {

                // The error is set only when both sides resolve to POUs and those POUs are type
                // compatible. Anything else produces no error from here.
                if (lPou != null && _tcc.isTypeCompatible(lPou, _udtr.getAggregateType())) {

                    createError(node, lType, rType, code);
                }
            }
        }
    }

    /**
     * Create appropriate error
     * 
     * @param node
     * @param lType
     * @param rType
     */
    private void createError(final TextNode node, final IType lType, final IType rType,
            final ErrorCodes code) {

        final ArrayList<String> params = new ArrayList<String>();

        // The parameter order is left type name, then right type name.
        params.add(lType.getTypeName());

        params.add(rType.getTypeName());

        TextError error;

        TextPosition pos;

        pos = Utilities.createTextPositionFromNode(node);

        // In graphical languages the error is keyed by the node id of the enclosing idable LD
        // node. A text position is added only inside an SFC node or parameter.
        if (Utilities.isGraphLanguage(node)) {

            final PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);

            error = new IdableTextError(code, params, idable.getNodeId().getText());

            if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null) {

                ((IdableTextError) error).setPosition((TextPosition) pos);
            }

        }

        else {

            error = new TextError(code, params, pos);
        }

        node.addError(error);
    }

    /**
     * Empty bodies stop descent, so declarations, initializers and type sections are never
     * checked.
     */
    @Override
    public void caseAVarSection(final AVarSection node) {

    }

    /**
     * {@inheritDoc}
     */
    public void caseAGlobalVarSection(final AGlobalVarSection node) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void caseATypeSection(final ATypeSection node) {

    }

    /**
     * Empty body: nothing inside an IL body is visited.
     */
    public void caseAIlInstructionsBody(final AIlInstructionsBody node) {
        // IL bodies are not checked
    }

    public void caseALDDiagramBody(final ALDDiagramBody node) {

        // LD diagram bodies are not checked
    }
}
