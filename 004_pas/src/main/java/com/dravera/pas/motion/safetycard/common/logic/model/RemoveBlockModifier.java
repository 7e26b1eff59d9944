/*
 * Deletes each given block from the safety card, in list order, once deletion is allowed. A safety
 * function must pass every delete rule from RuleFactory. A logical function may go only if its
 * minimum instance count is zero or more instances than that minimum exist. An IO block needs to
 * be editable, and any other block is never deleted. An allowed block is still kept when
 * SBTDependantOnSBCCheck finds an enabled SBT step that depends on it. In that case error text is
 * collected and the severity is raised. modify() returns OK even when blocks are skipped, so
 * callers read the outcome through the getters afterwards.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IFunctionRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.RuleFactory;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionHelper;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * This command modifier removes selected blocks from the canvas.
 */
public class RemoveBlockModifier extends AEMFModifier {

    private final List<? extends Block> _blocks;
    private final SafetyCard _safetyCard;
    /**
     * Holds only the latest general message; each failing rule or dependency overwrites the
     * previous one.
     */
    private String _errorMessage;
    /**
     * Stays null until the first dependency is found, then collects one step message per dependent
     * block.
     */
    private String _errorMessageForMsgBox;
    /**
     * Starts at 2 and becomes 3 only when a dependency is found; a failing delete rule leaves it
     * at 2.
     */
    private int _severity = 2;
    private boolean _showMessageBox = false;

    public RemoveBlockModifier(List<? extends Block> blocks, SafetyCard safetyCard) {
        _blocks = blocks;
        _safetyCard = safetyCard;
    }

    @Override
    public IStatus modify() throws ExecutionException {

        // Each block is judged against the card as it stands when that block is reached, after
        // earlier blocks in the list were handled.
        for (Block block : _blocks) {
            deleteBlock(block);
        }
        // The result carries no refusal information; that is only available through the getters.
        return Status.OK_STATUS;
    }

    private void deleteBlock(Block block) {
        boolean deletePermitted = false;
        // A function that is neither a SafetyFunction nor a LogicalFunction keeps deletePermitted
        // false.
        if (block instanceof Function) {
            Function function = (Function) block;
            if (function instanceof SafetyFunction) {
                // perform rule check to verify whether a safety function can
                // be deleted from the canvas
                SafetyFunction safefunction = (SafetyFunction) function;
                deletePermitted = isSafetyFunctionDeletePermitted(safefunction);
            }
            else if (function instanceof LogicalFunction) {
                int minInstances = function.getMinInstances();
                if (minInstances == 0) {
                    deletePermitted = true;
                }
                else {
                    LogicalFunctionType type = ((LogicalFunction) function).getLogicalFunctionType();
                    int noInstancesOnSafetyCard = FunctionHelper.getNoInstancesOnSafetyCard(_safetyCard, type);
                    // The count must exceed the minimum. For example, with minInstances 2, three
                    // instances allow deletion, but two do not.
                    deletePermitted = noInstancesOnSafetyCard > minInstances;
                }
            }
        }
        else if (block instanceof IO) {
            IO io = (IO) block;
            boolean isEditable = io.isEditable();
            if (isEditable) {
                deletePermitted = true;
            }
        }
        if (deletePermitted) {
            // A new check object per block means the step message fetched below belongs to this
            // block alone.
            SBTDependantOnSBCCheck dependantFunctionCheck = new SBTDependantOnSBCCheck(_safetyCard);
            if (dependantFunctionCheck.isSbtBlockAndSbcDependancyExists(block)) {
                // add a general message:
                _errorMessage = dependantFunctionCheck.getErrorMessageGeneral();
                // add a detailed message per step, to be displayed in a msg box:
                if (_errorMessageForMsgBox != null) {
                    // With an earlier message A and a new message B, the result is "A\nB".
                    String previousMessage = _errorMessageForMsgBox;
                    _errorMessageForMsgBox = previousMessage + "\n";
                    String messageWithNewline = _errorMessageForMsgBox;
                    _errorMessageForMsgBox = messageWithNewline + dependantFunctionCheck.getErrorMessageForStep();
                }
                else {
                    _errorMessageForMsgBox = dependantFunctionCheck.getErrorMessageForStep();
                }

                _severity = 3;
                _showMessageBox = true;
            }
            else {
                // Removal happens only when the block is permitted and no SBT step depends on it.
                Util.removeBlock(_safetyCard, block);
            }
        }
    }

    /**
     * Helper Method to verify the deletion permission of a safety function from
     * the canvas.
     *
     * @param block
     *            the safety function to check
     * @return true if all delete rules are satisfied
     */
    private boolean isSafetyFunctionDeletePermitted(SafetyFunction block) {

        // Starting at true means an empty rule list permits deletion.
        boolean deletePermitted = true;
        SafetyFunction safefunction = block;
        // check for rule set
        List<IFunctionRule<Function>> rules = RuleFactory.createDeleteSafetyFunctionRules(safefunction, _safetyCard);
        for (IRule<Function> iRule : rules) {
            // Rules run in factory order. The first failure stops the loop and its message becomes
            // the general error.
            deletePermitted = iRule.checkRule(safefunction);
            if (!deletePermitted) {
                setErrorMessage(iRule.getErrorMessage());
                break;
            }
        }

        return deletePermitted;
    }

    public String getErrorMessage() {
        return _errorMessage;
    }

    public String getErrorMessageForMsgBox() {
        return _errorMessageForMsgBox;
    }

    public boolean isMessageBoxShown() {
        return _showMessageBox;
    }

    public int getErrorMessageSeverity() {
        return _severity;
    }

    /**
     * Public, and also used internally when a delete rule fails.
     */
    public void setErrorMessage(String message) {
        this._errorMessage = message;
    }

    @Override
    public String getDescriptionForUndoableStack() {
        return "Delete Block."; //$NON-NLS-1$
    }

    @Override
    public EObject getModifiableObject() {
        return _safetyCard;
    }
}
