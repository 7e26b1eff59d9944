/*
 * Yes/no combo for one safety function parameter. Its writes go through the function's IO
 * affection helper, and its display is reloaded from the model when the helper declines a write.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyBoolComboBox;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Composite;

public class SafetyFunctionBoolComboBox extends SafetyBoolComboBox {
	public SafetyFunctionBoolComboBox(Composite parent,
			SafetyParameterNames safetyParameterName,
			ISafetyFunctionController controller, ITitleArea titleArea, boolean addLabel) {
		super(parent, safetyParameterName, controller, titleArea, addLabel);
		// The helper is built from the same controller and parameter as the combo, and
		// updateSafeParameter depends on it.
		_ioAffectionUtil = new SafetyFunctionParamWithIOAffectionUtil(
				controller, (safetyParameterName));
	}

	private SafetyFunctionParamWithIOAffectionUtil _ioAffectionUtil;

	@Override
	protected ISafetyFunctionController getController() {
		return (ISafetyFunctionController) super.getController();
	}

	@Override
	public void updateSafeParameter() throws ExecutionException,
			InvalidSafeParameterException {
		// The selection is read as a boolean and handed to the helper, whose return value tells
		// whether the parameter was written.
		boolean boolValue = getValueAsBool();
		// restore the displayed value if the parameter was not updated
		if (!_ioAffectionUtil.updateParameter(boolValue)) {
			updateFromModel();
		}

	}

}
