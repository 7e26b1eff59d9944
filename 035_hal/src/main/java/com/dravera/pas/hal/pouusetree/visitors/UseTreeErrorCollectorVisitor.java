package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalErrorGUI;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

/**
 * POUUsageTree visitor that checks if errors are in the source code below a
 * node.
 * 
 *
 */

public class UseTreeErrorCollectorVisitor extends POUUsageTreeVisitor {

    private boolean errorsFound = false;
    private AstController astController = null;

    public UseTreeErrorCollectorVisitor(AstController astController) {
        this.astController = astController;
    }

    /**
     * 
     * @return true if an error is found below a POU node, otherwise false
     */
    public boolean containsErrors() {
        return errorsFound;
    }

    @Override
    public void casePOUUsageNode(IPOUUsageNode node) {

        // Children are checked before this node, so a child's error stops the walk before this
        // node's own errors are read.
        super.casePOUUsageNode(node);
        HalErrorListGUI errors = astController.collectErrors(node.getASTNode());
        if (errors != null) {
            for (HalErrorGUI error : errors.getError()) {
                // Every reported error is cast to HalTextErrorGUI; only severity ERROR counts,
                // warnings are ignored.
                if (((HalTextErrorGUI) error).getErrorCode().getSeverity() == ErrorCodes.Severity.ERROR) {
                    errorsFound = true;
                    // stop immediately
                    _stopVisiting = true;
                    break;
                }
            }

        }
    }

    @Override
    public void reset() {
        this.errorsFound = false;
    }
}
