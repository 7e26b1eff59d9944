package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.swt.widgets.Composite;

/**
 * This checkbox is read-only while no item is selected in the associated
 * brake combo-box.
 * 
 */
public class SBTStepEnabledSafetyCheckbox extends SafetyFunctionCheckBox {

	private final SBTBrakeComboBox _brakecombo;

	/**
	 * Creates the checkbox.
	 * 
	 * @param parent
	 *            Some parent class, which this checkbox will be contained in.
	 * @param controller
	 *            The safety function controller.
	 * @param ta
	 *            The title-area in which eventual errors will be shown.
	 * @param paramNameInDB
	 *            The parameter bound to this checkbox.
	 * @param brakeCombo
	 *            The brake combo-box whose selection controls the read-only state.
	 */
	public SBTStepEnabledSafetyCheckbox(Composite parent,
			ISafetyFunctionController controller,
			ITitleArea ta,
			SafetyParameterNames paramNameInDB,
	        SBTBrakeComboBox brakeCombo) {
		super(parent, controller, ta, paramNameInDB);
		this._brakecombo = brakeCombo;

		// Read-only is worked out once, when the checkbox is built. After that it only changes
		// through setReadOnly, not when the combo selection changes.
		setReadOnlyStateFromCombo();

	}

	private void setReadOnlyStateFromCombo() {
		setReadOnly(false);
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		// no brake selected -> readOnly
		boolean brakeUnset = !isBrakeSet();
		// A checkbox with no brake selected is always read-only, whatever the caller asks for. The
		// caller's flag can only add read-only, never lift it.
		super.setReadOnly(brakeUnset || readOnly);
	}

	private boolean isBrakeSet() {
		if (_brakecombo.getCombo().getSelectionIndex() != -1) {
			return true;
		}
		return false;
	}

}
