/*
 * Flags missing arguments with MISSING_ARGUMENT as the visitor reaches SFC idable parts. It
 * catches a jump whose label reference is absent, a step whose jump-target label is absent and an
 * expression idable with no expression. Jump and step errors are attached to the parent SFC node
 * by its node id. Expression errors go on the idable itself with a text position.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.node.AExpIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;

/**
 * This checker sets the missing argument error on any SFC elements where an
 * argument is missing.
 *
 */
public class SfcMissingArgument extends ErrorSetter {

    /**
     * Constructor.
     *
     * @param ctrler
     */
    public SfcMissingArgument(AstController ctrler) {
        super(ctrler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void caseALabelRefIdable(ALabelRefIdable node) {
        // The parent is cast to AJumpSfcNode so the error lands on the jump node rather than on
        // its idable.
        if (node.getInstance().getLabelRef() == null) {
            createSfcNodeError((AJumpSfcNode) node.parent());
        }
    }

    public void caseALabelIdable(ALabelIdable node) {
        // Same pattern for steps: a missing jump-target label is reported on the parent step node.
        if (node.getJumpTarget().getLabel() == null) {
            createSfcNodeError((AStepSfcNode) node.parent());
        }
    }

    public void caseAExpIdable(AExpIdable node) {
        // These handlers do not call into their children, so nodes beneath a visited idable are
        // not inspected.
        if (node.getExpression() == null) {
            createError(node);
        }
    }

    /**
     * Node-level errors carry only the node id and no text position, unlike createError below.
     */
    private void createSfcNodeError(PSfcNode node) {
        String nodeId = node.getNodeId().getText();
        node.addError(new IdableTextError(ErrorCodes.MISSING_ARGUMENT, nodeId));
    }

    private void createError(PIdable node) {
        IdableTextError error = new IdableTextError(
                ErrorCodes.MISSING_ARGUMENT, node.getNodeId().getText());
        // The position is taken from the idable so the error can be located in the text.
        error.setPosition(Utilities.createTextPositionFromNode(node));
        node.addError(error);
    }

    // Disabled node types
    public void caseAIlInstructionsBody(AIlInstructionsBody node) {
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
     * {@inheritDoc}
     */
    @Override
    public void caseAVarSection(AVarSection node) {
        // do nothing
    }

    /**
     * These empty overrides stop traversal into declarations, types, ST, LD and IL bodies,
     * functions and unrecognised elements, so only SFC elements are inspected.
     */
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        // do nothing
    }

    @Override
    public void caseATypesElem(ATypesElem node) {
        // do nothing
    }

    @Override
    public void caseAStatementsBody(AStatementsBody node) {
        // do nothing
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
        // do nothing
    }
}
