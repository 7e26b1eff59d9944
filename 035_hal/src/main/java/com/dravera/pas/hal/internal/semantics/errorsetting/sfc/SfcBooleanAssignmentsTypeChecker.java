package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.AssignmentIsBooleanTypeChecker;

/**
 * Performs type checking on Sfc assignments to ensure that assignments to boolean
 * variables are of the correct type.
 * This class extends the AssignmentIsBooleanTypeChecker class and changes the error
 * code.
 *
 */
public class SfcBooleanAssignmentsTypeChecker extends AssignmentIsBooleanTypeChecker {

    /**
     * Constructor.
     *
     * @param ctrler
     */
    public SfcBooleanAssignmentsTypeChecker(AstController ctrler) {
        super(ctrler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ErrorCodes getErrorCode() {
        return ErrorCodes.SFC_BOOL_ELEMENT_INCORRECT_TYPE;
    }

    /**
     * Errors on the enclosing LD element are cleared without re-checking it, while an enclosing
     * SFC action is checked again.
     */
    @Override
    public void setErrorsFromCollection() {
        //Re-check the nodes of the changed variable references
        for (PVariableReference varRef : _astCtrler.getDecorationManager().getChangedVarRefs()) {

            //Variable reference is used in PLD
            PIdable idnodeElem = Utilities.ReverseUpToPIdableLDNode(varRef);
            if (idnodeElem != null) {
                removeError(idnodeElem, this.getErrorCode());
            }

            //Must be a Sfc action
            PSfcAction sfcAction = Utilities.ReverseUpToPAction(varRef);
            if (sfcAction != null) {
                sfcAction.apply(this);
            }
        }
    }

    /**
     * Only the action's idable is type-checked, through the shared boolean assignment check.
     */
    public void caseAVariableSfcAction(AVariableSfcAction node) {
        super.processNode(node.getIdable());
    }

    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
        //Do nothing
    }
}
