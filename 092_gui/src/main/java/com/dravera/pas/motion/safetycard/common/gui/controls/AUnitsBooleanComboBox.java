/*
 * Shows a boolean safe parameter as a combo of at most two entries: INDEX_OFF holds the default
 * text given to the constructor, and INDEX_ON holds a user-defined unit text that subclasses add,
 * rename or remove. updateFromModel first lets the subclass refresh that second entry and then
 * selects an index from the model's boolean. getValue turns the selection back into a boolean, and
 * updateSafeParameter writes it through the units controller.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionComboBox;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.part.units.UnitsUsageComponentController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Composite;

public abstract class AUnitsBooleanComboBox extends SafetyFunctionComboBox {

	private String _defaultValue;
	private final int INDEX_OFF = 0;
	private final int INDEX_ON = 1;

	protected AUnitsBooleanComboBox(Composite parent, String name,
			IParameterMapHolderController controller, ITitleArea ta,
			boolean isStaticList, String defaultValue, SafetyParameterNames p) {
		// The superclass gets an empty item array, so after the next line the combo holds exactly
		// one item, the default, at INDEX_OFF.
		super(parent, controller, ta, p, new String[] {}, isStaticList, true);
		this._defaultValue = defaultValue;
		getCombo().add(_defaultValue);
	}

	@Override
	public Boolean getValue() {
		boolean userDenfinedUnitsOn = false;
		// Any index other than INDEX_ON, including -1 when nothing is selected, yields false.
		int selectedIndex = getCombo().getSelectionIndex();
		if (selectedIndex == INDEX_ON) {
			userDenfinedUnitsOn = true;
		}
		return userDenfinedUnitsOn;
	}
	
	protected abstract void updateComboWithUserDefinedValue();

	@Override
	public void updateFromModel() {
		// This must run before selection, because getIndex returns INDEX_ON only when a second
		// item exists.
		updateComboWithUserDefinedValue();
		updateComboSelection();
		// If this is a combo, set the selected item. Check isDisposed in case
		// somehow we didn't find the control.
		IParameterMapHolderController controller = getController();
		if (controller != null) {
			int intVal = getIndex();
			if ((getCombo() != null) && (!getCombo().isDisposed())) {
				getCombo().select(intVal);
			}
		}
	}
	
	@Override
	public void updateSafeParameter() throws ExecutionException, InvalidSafeParameterException {
		getController().setSafeBooleanParameter(_function_parameterDDF, getValue());
	}

	/**
	 * Ignores the passed controller and items and selects from the model's boolean, the same way
	 * updateFromModel does.
	 */
	@Override
	public int getSelectionIndexFromDefault(
			IParameterMapHolderController controller, String[] items) {
		return getIndex();
	}

	private int getIndex() {
		Boolean unitsOn = SafetyCardConfigUtil.getParameterBooleanValue(
				getController().getModel(), _function_parameterDDF);
		// Example: model true with one item gives INDEX_OFF (0); model true with two items gives
		// INDEX_ON (1); model false always gives 0.
		return (unitsOn && getCombo().getItemCount() > 1) ? INDEX_ON : INDEX_OFF;
	}

	private void updateComboSelection() {
		getCombo().select(getIndex());
	}
	
	@Override
	protected UnitsUsageComponentController getController() {
		return (UnitsUsageComponentController) super.getController();
	}
	
	protected void setUserDefinedValueInCombo(String value) {
		// One item appends the user text at index 1; two items replace its text; any other count
		// leaves the combo unchanged.
		if (getCombo().getItemCount() == 1) {
			getCombo().add(value);
		} else if (getCombo().getItemCount() == 2) {
			getCombo().setItem(INDEX_ON, value);
		}
	}
	protected void removeUserUnitFromCombo() {
		if (getCombo().getItemCount() > 1) {
			// Once the entry is gone, index 1 can no longer be selected, so updateModel pushes the
			// resulting off value to the model.
			getCombo().remove(INDEX_ON);
			updateModel();
		}
	}
	
	
	
}
