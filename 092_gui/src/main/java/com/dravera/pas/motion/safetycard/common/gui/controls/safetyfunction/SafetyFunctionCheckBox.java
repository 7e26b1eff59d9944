/*
 * Checkbox for one boolean safety function parameter whose writes go through the function's IO
 * affection helper instead of the parameter map write of ParameterMapCheckBox. Reading the value
 * and running the update on the UI thread are inherited.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.ISafeParameterBasedControl;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Composite;

/**
 * Parameter map checkbox of a safety function, whose updates go through the
 * IO affection handling of the function.
 *
 */
public class SafetyFunctionCheckBox extends ParameterMapCheckBox implements
		ISafeParameterBasedControl {

	/**
	 * Helper bound to the controller and parameter; the result of its updateParameter tells
	 * whether the value reached the model.
	 */
	private SafetyFunctionParamWithIOAffectionUtil _ioAffectionUtil;
	
	public SafetyFunctionCheckBox(Composite parent,
			ISafetyFunctionController controller, ITitleArea ta,
			SafetyParameterNames paramNameInDB) {
		this(parent, paramNameInDB.getUserFriendlyName(0), controller, ta, paramNameInDB);
	}

	public SafetyFunctionCheckBox(Composite parent, String displayName,
	        ISafetyFunctionController controller, ITitleArea ta,
	        SafetyParameterNames paramNameInDB) {
		super(parent, displayName, controller, ta, paramNameInDB);
		// Created after super from the same controller and parameter, because updateSafeParameter
		// needs it.
		this._ioAffectionUtil = new SafetyFunctionParamWithIOAffectionUtil(controller, paramNameInDB);
	}

	@Override
	public void updateSafeParameter() throws ExecutionException, InvalidSafeParameterException {
		Boolean boolVal = getValue();
		// When the helper declines, the box is flipped back instead of being reloaded from the
		// model, which restores the shown state after a single toggle.
		if (!_ioAffectionUtil.updateParameter(boolVal)) {
			//invert value in UI if we didn't propagate value to "SafeParameterBase"
			_checkbox.setSelection( !_checkbox.getSelection());
		}
	}

	@Override
	protected ISafetyFunctionController getController() {
		return (ISafetyFunctionController) _controller;
	}
}
