/*
 * Combo for one integer parameter of a parameter map holder, filled from an item list the caller
 * supplies. At construction the first selection is either the item that matches the stored value
 * or whatever setItems chooses. updateFromModel turns the stored value into an item index through
 * getValueToDisplay. updateModel writes the selected value back as a decimal string on the UI
 * thread and reports failures in an error message box.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.ISafeParameterBasedControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyComboBox;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.IModelMappingStrategy;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class SafetyFunctionComboBox extends SafetyComboBox implements ISafeParameterBasedControl {

    /**
     * The label is the parameter's user-friendly name at index 0 when displayLabel is true, and
     * empty otherwise; setSelectionIndex decides whether the stored value chooses the first
     * selection.
     */
    public SafetyFunctionComboBox(Composite parent,
            IParameterMapHolderController controller,
            ITitleArea ta,
            SafetyParameterNames paramNameInDB, String[] items,
            boolean isReadOnly,
            boolean setSelectionIndex,
            boolean displayLabel) {
        super(parent,
                displayLabel ? paramNameInDB.getUserFriendlyName(0) : "", //$NON-NLS-1$
                controller,
                ta,
                isReadOnly,
                -1,
                paramNameInDB.getParamName());
        initComboContents(controller, items, setSelectionIndex);
    }

    /**
     * Same as the first constructor, but the label is always shown.
     */
    public SafetyFunctionComboBox(Composite parent,
            IParameterMapHolderController controller,
            ITitleArea ta,
            SafetyParameterNames paramNameInDB, String[] items,
            boolean isReadOnly,
            boolean setSelectionIndex) {
        super(parent,
                paramNameInDB.getUserFriendlyName(0),
                controller,
                ta,
                isReadOnly,
                -1,
                paramNameInDB.getParamName());
        initComboContents(controller, items, setSelectionIndex);
    }

    /**
     * Like the first constructor, and also passes a mapping strategy to the superclass.
     */
    public SafetyFunctionComboBox(Composite parent,
            IParameterMapHolderController controller,
            ITitleArea ta,
            SafetyParameterNames paramNameInDB, String[] items,
            boolean isReadOnly,
            boolean setSelectionIndex,
            boolean displayLabel,
            IModelMappingStrategy strategy) {
        super(parent,
                displayLabel ? paramNameInDB.getUserFriendlyName(0) : "", //$NON-NLS-1$
                controller,
                ta,
                isReadOnly,
                -1,
                paramNameInDB.getParamName(),
                strategy);
        initComboContents(controller, items, setSelectionIndex);
    }

    /**
     * Initialize combo contents
     * @param controller
     * @param items
     * @param setSelectionIndex
     */
    private void initComboContents(IParameterMapHolderController controller, String[] items,
            boolean setSelectionIndex) {
        // With setSelectionIndex the stored value picks the first selection; otherwise setItems
        // alone decides it.
        if(setSelectionIndex) {
            setItems(items, getSelectionIndexFromDefault(controller, items));
        } else {
            setItems(items);
        }
    }

    public int getSelectionIndexFromDefault(IParameterMapHolderController controller, String[] items) {
        // Falls back to 0, the first item, when no item matches or the value cannot be read.
        int selectionIndex = 0;
        try {
            String defaultValue = controller.getSafeIntegerValue(_function_parameterDDF);
            int count = 0;
            for(String s : items) {
                // String.matches treats the stored value as a regular expression and requires the
                // whole item to match: value "2" selects the item "2" but not "12" or "2 - x".
                // Only the first match counts.
                if(s.matches(defaultValue)) {
                    selectionIndex = count;
                    break;
                }
                count++;
            }
        } catch (InvalidSafeParameterException e) {
            MotionLogger.logError(e);
        }
        
        return selectionIndex;
    }

	@Override
	public void updateSafeParameter() throws ExecutionException, InvalidSafeParameterException {
		// The cast requires the inherited getValue to return an Integer for this combo; its
		// decimal text is what gets stored.
		final Integer intVal = (Integer) getValue();
		getController().setSafeIntegerParameter(_function_parameterDDF, intVal.toString());
	}

	@Override
	protected IParameterMapHolderController getController() {
		return (IParameterMapHolderController) _controller;
	}
	
	@Override
	public void updateFromModel() {
		IParameterMapHolderController controller = getController();
		if (controller != null) {
			try {
				// The stored value goes through getValueToDisplay, and the result is parsed as an
				// integer and used directly as the item index, so a non-numeric result throws
				// NumberFormatException.
				String intVal = getValueToDisplay(controller.getSafeIntegerValue(_function_parameterDDF));
				// Selection is skipped when the combo is missing or disposed.
				if (getCombo() != null && !getCombo().isDisposed()) {
					getCombo().select(Integer.parseInt(intVal));
				}

			} catch (InvalidSafeParameterException e) {
				MotionLogger.logError(e);
				// The dialog is opened directly, without syncExec, so this method must run on the
				// UI thread.
				MessageDialog.openError(
				        GUIUtils.getActiveShell(),
				        Messages.InvalidParameterConfig_Title,
				        Messages.InvalidParameterConfig_Message);

			}
		}
	}

	@Override
	public void updateModel() {
		// asyncExec lets updateModel return before the write runs; failures are logged and shown
		// in a message box that names this control.
		GUIUtils.getDisplay().asyncExec(new Runnable() {

			@Override
			public void run() {
				try {
					updateSafeParameter();
				} catch (ExecutionException | InvalidSafeParameterException e) {
					MotionLogger.logError(e);
					String msg = ResourceStringFormatter.formatResource(
							Messages.Error_ModelUpdateFailure, getName());
					MotionMessageBox.showMessage(msg, SWT.ICON_ERROR);
				}
			}
		});

	}

}
