/*
 * Checks that each SFC diagram body has exactly one initial step. The first initial step reached
 * is remembered in _initialStep, and each later initial step in the same body flags both itself
 * and the remembered step with SFC_INCORRECT_INITIAL_STEP_COUNT. On leaving the body, having none
 * flags the containing element with SFC_NO_INITIAL_STEP; otherwise the field is cleared so the
 * next body starts empty.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.List;

/**
 * This class ensures that an SFC diagram has exactly one initial step.
 *
 */
public class SfcInitialStepCountCheck extends ErrorSetter {

    /**
     * First initial step met in the body being visited; shared between inAStepSfcNode and
     * outASfcDiagramBody and reset when a body is left.
     */
    private AStepSfcNode _initialStep;

    /**
     * Constructor.
     *
     * @param ctrler
     */
    public SfcInitialStepCountCheck(AstController ctrler) {
        super(ctrler);
    }

    public void inAStepSfcNode(AStepSfcNode node) {
        // The flag is parsed with Boolean.valueOf, so only text equal to true, ignoring case,
        // marks an initial step; a missing flag means not initial.
        boolean hasInitialStep = node.getInitial() != null ? Boolean.valueOf(node
                .getInitial().getText()) : false;

        if (hasInitialStep && _initialStep == null) {
            _initialStep = node;
        } else if (hasInitialStep && _initialStep != null) {
            String nodeId = node.getNodeId().getText();
            node.addError(new IdableTextError(ErrorCodes.SFC_INCORRECT_INITIAL_STEP_COUNT, nodeId));
            String initialNodeId = _initialStep.getNodeId().getText();
            IdableTextError error = new IdableTextError(ErrorCodes.SFC_INCORRECT_INITIAL_STEP_COUNT, initialNodeId);
            _initialStep.addError(error);
        }
    }

    public void outASfcDiagramBody(ASfcDiagramBody node) {
        if (_initialStep == null) {
            // The error goes on the element containing the body when there is one, else on the
            // body itself.
            PElem parentElem = Utilities.getContainingElem(node);
            if (parentElem != null) {
                createNoInitialStepError(parentElem);
            }
            else
                createNoInitialStepError(node);
        } else {
            _initialStep = null;
        }
    }

    private void createNoInitialStepError(TextNode node) {

        PouNameGetter pouNameGetter = new PouNameGetter();
        node.apply(pouNameGetter);

        // No error is recorded when the POU name or its identifier node is not found; otherwise
        // the position is built from the node and the name identifier.
        if (null != pouNameGetter.getName() && null != pouNameGetter.getNameAsIdentifier()) {
            List<String> props = new ArrayList<String>();
            props.add(pouNameGetter.getName());
            TextPosition textPos = Utilities.createTextPositionFromNodes(node,
                    pouNameGetter.getNameAsIdentifier());
            node.addError(new TextError(ErrorCodes.SFC_NO_INITIAL_STEP, props,
                    textPos));
        }
    }

    // Disabled node types
    /**
     * {@inheritDoc}
     */
    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void caseATypesElem(ATypesElem node) {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void caseAStatementsBody(AStatementsBody node) {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
        // do nothing
    }

    /**
     * This and the other empty overrides keep the traversal out of functions, globals, types, ST,
     * LD and IL bodies and variable sections, so only SFC steps are counted.
     */
    public void caseAIlInstructionsBody(AIlInstructionsBody node) {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void caseAVarSection(AVarSection node) {
        // do nothing
    }
}
