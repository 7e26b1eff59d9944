/*
 * Checks that an SFC diagram ends in jumps. The exit element, the first node with no outputs, must
 * be a jump; if it is a convergence, every branch feeding it must end in a jump, with nested
 * convergences followed recursively. Each offending node gets SFC_LAST_ELEMENT_NOT_JUMP.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;

import java.util.List;
import java.util.Optional;

public class SfcLastElementNotJumpChecker extends ASfcOnlyErrorSetter {

    public SfcLastElementNotJumpChecker(AstController ctrler) {
        super(ctrler);
    }

    @Override
    public void caseASfcDiagramBody(ASfcDiagramBody node) {
        Optional<PSfcNode> lastNode = node.getSfcNodes().stream().filter(n -> n.getNodeOutputs() == null).findFirst();
        if (!lastNode.isPresent()) {
            // A body in which every node has outputs aborts the check with an exception instead of
            // recording an error on the diagram.
            throw new IllegalStateException("The SFC Diagram does not have any element which has no outputs");
        }
        PSfcNode exitElement = lastNode.get();

        if (!(exitElement instanceof AJumpSfcNode)) {
            if (exitElement instanceof AConvergentSfcNode) {
                processConvergentInputs(((AConvergentSfcNode) exitElement).getNodeInputs());
            } else {
                createSfcNodeError(exitElement, ErrorCodes.SFC_LAST_ELEMENT_NOT_JUMP);
            }
        }
    }

    // Every input branch of a convergence must end in a jump
    private void processConvergentInputs(List<PSfcNode> nodeInputs) {
        for (PSfcNode node : nodeInputs) {
            // Nested convergences are descended into so only their non-convergent inputs are
            // judged; a jump input passes without error.
            if (node instanceof AConvergentSfcNode) {
                processConvergentInputs(((AConvergentSfcNode) node).getNodeInputs());
            } else if (!(node instanceof AJumpSfcNode)) {
                createSfcNodeError(node, ErrorCodes.SFC_LAST_ELEMENT_NOT_JUMP);
            }
        }
    }
}
