/*
 * Binds a checkbox to one boolean safe parameter kept in a parameter map holder. updateFromModel
 * reads the boolean through the controller and sets the box. updateModel runs updateSafeParameter
 * on the UI thread, which finds the parameter in the holder and writes the box's value through
 * FunctionIOActivationUtils. The write carries the editor undo context of the holder's safety
 * card. Failures are logged and shown to the user in an error message box or dialog.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.ISafeParameterBasedControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyCheckbox;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.FunctionIOActivationUtils;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Checkbox bound to a boolean parameter of a parameter map holder, identified
 * by its SafetyParameterNames entry.
 */
public class ParameterMapCheckBox extends SafetyCheckbox implements
		ISafeParameterBasedControl {

	/**
	 * The label is the parameter's user-friendly name at index 0, and the controller must be a
	 * parameter-map-holder controller, which the update methods rely on.
	 */
	public ParameterMapCheckBox(Composite parent,
			IParameterMapHolderController controller, ITitleArea ta,
			SafetyParameterNames paramNameInDB) {
		this(parent, paramNameInDB.getUserFriendlyName(0), controller, ta,
		        paramNameInDB);
	}

	/**
	 * Any base component controller is accepted here, but getController casts it, so the update
	 * methods only work when it also implements IParameterMapHolderController.
	 */
	public ParameterMapCheckBox(Composite parent, String displayName,
	        IBaseComponentController controller, ITitleArea ta,
	        SafetyParameterNames paramNameInDB) {
		super(
				parent,
				displayName,
				controller,
				ta,
				-1,
				paramNameInDB.getParamName());
	}

	@Override
	public void updateModel() {
		// syncExec blocks the caller until the write has run on the UI thread, so the model is
		// already updated when updateModel returns. Both exception types are handled the same way:
		// logged, then shown as an error that names this control.
		GUIUtils.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				try {
					updateSafeParameter();
				} catch (ExecutionException e) {
					MotionLogger.logError(e);
					String msg = ResourceStringFormatter.formatResource(
							Messages.Error_ModelUpdateFailure, getName());
					MotionMessageBox.showMessage(msg, SWT.ICON_ERROR);
				} catch (InvalidSafeParameterException e) {
					MotionLogger.logError(e);
					String msg = ResourceStringFormatter.formatResource(
							Messages.Error_ModelUpdateFailure, getName());
					MotionMessageBox.showMessage(msg, SWT.ICON_ERROR);
				}
			}
		});

	}

	@Override
	public void updateFromModel() {
		if (getController() != null) {
			try {
				boolean boolVal = getController().getSafeBooleanValue(
						_function_parameterDDF);
				// The value is shown only while the widget exists and is not disposed; otherwise
				// it is read and dropped.
				if (_checkbox != null && !_checkbox.isDisposed()) {
					_checkbox.setSelection(boolVal);
				}
			} catch (InvalidSafeParameterException e) {
				MotionLogger.logError(e);
				// The error dialog goes through syncExec, so it reaches the UI thread even when
				// this method is called from another thread.
				Display display = GUIUtils.getDisplay();
				display.syncExec(() -> MessageDialog.openError(
						GUIUtils.getActiveShell(),
						Messages.InvalidParameterConfig_Title,
						Messages.InvalidParameterConfig_Message));
			}
		}
	}

	@Override
	public void updateSafeParameter() throws ExecutionException,
			InvalidSafeParameterException {
		// The parameter is found in the holder by its DDF name, and the undo context of the editor
		// for the card that owns the holder is passed so that editor can undo the write.
		ParameterMapHolder safetyFunction = getController().getParameterMapHolder();
		Boolean boolVal = getValue();
		FunctionIOActivationUtils.updateSafeParameter(SafetyFunctionInspector
				.getSafeParameter(safetyFunction, _function_parameterDDF),
				boolVal, GUIUtils.getUndoContextForEditor(SafetyCardConfigUtil
						.getSafetyCard(safetyFunction)));

	}
	
	/**
	 * The cast throws ClassCastException when the controller given to the constructor is not an
	 * IParameterMapHolderController.
	 */
	@Override
	protected IParameterMapHolderController getController() {
		return (IParameterMapHolderController) _controller;
	}
}
