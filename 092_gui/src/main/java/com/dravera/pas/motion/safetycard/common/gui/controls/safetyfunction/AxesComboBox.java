/*
 * Fills a combo with one label per axis of the safety card, shows the model's axis ID by selecting
 * index ID minus one, and writes a user's choice back as index plus one through an undoable EMF
 * modification. The write-back runs later on the display thread via updateModel, which first
 * checks an optional function rule. If the rule rejects the function, the error is shown and
 * updateFromModel restores the model's axis.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.ISafeParameterBasedControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyComboBox;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IFunctionRule;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.test.AxisRelatedElementAxisIDModifier;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyCardAxisLabelUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Axes Combo Box.
 * Combo box used to select the axis of a safety function.
 * The combo index is the axis ID minus one.
 */
public class AxesComboBox extends SafetyComboBox implements ISafeParameterBasedControl{

    /**
     * Optional check run against the safety function before each model write; null means every
     * change is written.
     */
    IFunctionRule<Function> _preUpdateModelRule = null;

    public AxesComboBox(final Composite parent, final String label, final ISafetyFunctionController controller, final ITitleArea ta){
        // The items are filled only after the super constructor returns, so the combo widget
        // already exists.
        super(parent, label, controller, ta, true, -1, ""); //$NON-NLS-1$
        initComboItems();
    }

    public void setPreUpdateModelRule(final IFunctionRule<Function> rule){
        this._preUpdateModelRule = rule;
    }

    // -----------------------------------------------------------------------
    // fills combo list strings
    // -----------------------------------------------------------------------
    private void initComboItems(){

        Combo combo = getCombo();
        if((combo == null) || combo.isDisposed()){
            return;
        }
        combo.removeAll();

        // Axis IDs run from 1 to axisCount inclusive, so item i holds axis i+1; a count of zero
        // leaves the combo empty.
        final int axisCount = getSafetyCard().getInformation().getAxisCount();
        for(int axisId =1; axisId <= axisCount; axisId++){
            final String itemText = SafetyCardAxisLabelUtil.getAxisLabel(getSafetyCard(), axisId, SafetyCardAxisLabelUtil.AxisLabelFormat.LabelOrIndex);
            getCombo().add(itemText);
        }


    }

    // -----------------------------------------------------------------------
    // updates the axis ID of the safety function; use edit domain
    // -----------------------------------------------------------------------
    @Override
	public void updateSafeParameter() throws ExecutionException, InvalidSafeParameterException{
        // The selected index is turned into an axis ID: index 0 becomes axis 1, index 2 becomes
        // axis 3.
        Integer intVal = (Integer) getValue();
        intVal = intVal+1;
        AxisRelatedElementAxisIDModifier modifier = new AxisRelatedElementAxisIDModifier(getController().getModel(), intVal);
        // Running the modifier in the safety card editor's undo context lets the axis change be
        // undone like other edits.
        EMFResourceModifier.modify(modifier, GUIUtils.getUndoContextForEditor(SafetyCardConfigUtil.getSafetyCard(getController().getParameterMapHolder())));
    }

    @Override
    protected ISafetyFunctionController getController() {
        // Relies on the controller given to the constructor, which is typed
        // ISafetyFunctionController.
        return (ISafetyFunctionController) this._controller;
    }

    /**
     * selects the combo item of the axis ID stored in the model
     */
    @Override
    public void updateFromModel() {
        IParameterMapHolderController controller = getController();
        if(controller != null){
            try{
                // Subtracting one maps the stored axis ID to its combo index, e.g. axis 3 selects
                // item 2.
                Integer intVal = SafetyCardConfigUtil.getAxisRelatedElement(controller.getModel()).getAxisID()-1;
                if((getCombo() != null) && !getCombo().isDisposed()){
                    getCombo().select(intVal);
                }
            }catch (Exception e) {
                // Any failure while reading the axis, such as a missing axis related element, is
                // logged and reported in a dialog, and the combo keeps its previous selection.
                MotionLogger.logError(e);
                MessageDialog.openError(GUIUtils.getActiveShell(), Messages.InvalidParameterConfig_Title, Messages.InvalidParameterConfig_Message);
            }
        }
    }

    // -----------------------------------------------------------------------
    // called as result of events to update advanced model
    // -----------------------------------------------------------------------
    @Override
    public void updateModel(){
        // The check and write are deferred to a later turn of the display's event loop rather than
        // run inside the selection event.
        GUIUtils.getDisplay().asyncExec(new Runnable(){
            @Override
            public void run(){
                try{
                    // Without a rule the change counts as accepted from the start.
                    boolean preUpdateRuleOK = _preUpdateModelRule == null;

                    if(_preUpdateModelRule != null){
                        preUpdateRuleOK = _preUpdateModelRule.checkRule(getController().getSafetyFunction());

                        if(!preUpdateRuleOK){
                            // The rule's own message tells the user why the selection was refused.
                            MotionMessageBox.showMessage(_preUpdateModelRule.getErrorMessage(), SWT.ICON_ERROR);
                        }
                    }

                    if(preUpdateRuleOK){
                        updateSafeParameter();
                    }else{
                        // Reselecting from the model reverts the combo to the axis still stored
                        // there.
                        updateFromModel();
                    }
                }catch(ExecutionException | InvalidSafeParameterException e){
                    MotionLogger.logError(e);
                    // The failure message names this control so the user can see which field could
                    // not be saved.
                    String msg = ResourceStringFormatter.formatResource(Messages.Error_ModelUpdateFailure, getName());
                    MotionMessageBox.showMessage(msg, SWT.ICON_ERROR);
                }
            }
        });
    }
}
