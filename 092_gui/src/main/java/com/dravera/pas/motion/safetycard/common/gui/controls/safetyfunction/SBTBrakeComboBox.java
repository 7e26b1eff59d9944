/*
 * Offers brake choices for one integer safety function parameter as items of the form "<id> -
 * <name>". The parameter's range on the card decides the items: a zero item when the resolved
 * minimum is 0, and one item per SBC or SBC2 function on the same axis, keyed by its SBC_ID, when
 * the resolved maximum is above 0. The stored value selects the item whose text starts with that
 * id and the separator, and a write parses the id back out of the selected text. The combo is
 * disabled when zero is not allowed and the axis has no such functions.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.ISafeParameterBasedControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyComboBox;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.ParameterLimits;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Composite;

public class SBTBrakeComboBox extends SafetyComboBox implements
		ISafeParameterBasedControl {

	/**
	 * Width handed to setComboWidth once the items are filled in.
	 */
	private static final int MIN_WIDTH = 100;

	/**
	 * Parameter whose range decides which items are offered; it is also the parameter bound
	 * through the superclass.
	 */
	public SafetyParameterNames comboParameter;

	private static final String STR_SEPERATOR = " - "; //$NON-NLS-1$

	/**
	 * Index returned by findComboIndexBasedOnParamVal when no item matches the stored value.
	 */
	private static final int NOT_FOUND = -1;

	public SBTBrakeComboBox(Composite parent, ISafetyFunctionController controller, ITitleArea ta,
	        boolean isStaticList, SafetyParameterNames parameter) {
		super(parent, parameter.getUserFriendlyName(0), controller, ta, isStaticList, -1, parameter.getParamName());
		this.comboParameter = parameter;
		// Items are filled in, and the stored value selected, before the width is set.
		initContents();
		setComboWidth(MIN_WIDTH);
	}

	/**
	 * Fills the combo with the available brake items and selects the item
	 * matching the current parameter value.
	 */
	public void initContents() {
		// Clearing first lets initContents be called again to rebuild the list without duplicate
		// items.
		getCombo().deselectAll();
		getCombo().removeAll();

		String[] comboContentsBasedOnAvailableSBCFunctions = getComboContentsBasedOnAvailableSBCFunctions(comboParameter);

		if (comboContentsBasedOnAvailableSBCFunctions.length != 0) {
			for (String value : comboContentsBasedOnAvailableSBCFunctions) {
				getCombo().add(value);
			}

			// If the stored value has no item, for example 3 when no function has SBC_ID 3, the
			// combo is left with no selection.
			final String paramValue = getSafeParameterValueForCombo();
			final int selectionIndex = findComboIndexBasedOnParamVal(paramValue);

			if (selectionIndex != NOT_FOUND) {
				getCombo().select(selectionIndex);
			}
		}
		// The enabled state is set even when no items were added.
		checkEnabled();
	}

	private void checkEnabled() {
		// This tests the axis functions directly, not the built items: with a minimum of 1 and no
		// SBC or SBC2 function on the axis the combo is disabled, while with a minimum of 0 it
		// stays enabled so the zero item can be chosen.
		if (!permitsBrakeZeroValue() && getSBCFunctions().size() == 0) {
			getCombo().setEnabled(false);
		} else {
			getCombo().setEnabled(true);
		}
	}

	/**
	 * Example: value "3" against items {"0 - ...", "3 - ..."} returns 1, and value "1" against
	 * {"12 - ..."} returns NOT_FOUND.
	 */
	private int findComboIndexBasedOnParamVal(final String brakeValActual) {
		int indexOfVal = NOT_FOUND;

		final String[] items = getCombo().getItems();
		for (int i = 0; i < items.length; i++) {
			final String comboItem = items[i];
			// The match is on the whole id followed by the separator, so value "1" does not match
			// an item such as "12 - ...". The first match in list order wins.
			if (comboItem.startsWith(brakeValActual)
					&& comboItem.startsWith(STR_SEPERATOR, brakeValActual.length())) {
				indexOfVal = i;
				break;
			}
		}
		return indexOfVal;
	}

	@Override
	public Integer getValue() {
		int val = 0;
		String comboText = getCombo().getText();
		if (comboText != null && comboText.length() > 0) {
			// The text before the separator is parsed, for example "12 - X" gives 12. An empty
			// text gives 0.
			int sepIndex = comboText.indexOf(STR_SEPERATOR);
			String idText = sepIndex >= 0 ? comboText.substring(0, sepIndex) : comboText;
			// Without a separator the whole text is parsed, so the text "7" also gives 7.
			val = Integer.parseInt(idText);
		}
		return val;
	}

	@Override
	public void updateFromModel() {
		if (getController() != null) {
			try {
				// The stored value is read as a string; the reading helper logs a failure itself
				// and returns null instead of throwing.
				String intVal = getSafeParameterValueForCombo();
				final int findComboIndexBasedOnParamVal = findComboIndexBasedOnParamVal(intVal);
				SafetyFunction safetyFunction = getController().getSafetyFunction();
				SafetyFunctionInspector.getSafeParameter(
				        safetyFunction, comboParameter.getParamName());

				if (findComboIndexBasedOnParamVal != NOT_FOUND) {
					getCombo().select(findComboIndexBasedOnParamVal);
				} else {
					// Do not show the value from the parameter if it
					// can't be selected in the combo
					getCombo().deselectAll();
				}
				// Re-evaluated on every refresh, because it is computed from the card's current
				// functions and range rather than from the items.
				checkEnabled();
			} catch (InvalidSafeParameterException e) {
				// Only logged; the combo keeps its previous selection and enabled state.
				MotionLogger.logError(e);
			}
		}
	}

	private String getSafeParameterValueForCombo() {
		// Returns null when the controller cannot read the parameter, after logging the error.
		String intVal = null;
		try {
			intVal = getController().getSafeIntegerValue(_function_parameterDDF);
		} catch (InvalidSafeParameterException e) {
			MotionLogger.logError(e);
		}
		return intVal;
	}

	@Override
	public void updateSafeParameter() throws ExecutionException,
			InvalidSafeParameterException {
		// The id before the separator is written as a decimal string, so the item "2 - Brake"
		// stores "2".
		Integer intVal = getValue();
		getController().setSafeIntegerParameter(_function_parameterDDF, intVal.toString());
	}

	@Override
	public void updateModel() {
		// asyncExec returns before the write runs, and failures are only logged, with no message
		// shown to the user.
		GUIUtils.getDisplay().asyncExec(new Runnable() {

			@Override
			public void run() {
				try {
					updateSafeParameter();
				} catch (ExecutionException | InvalidSafeParameterException e) {
					MotionLogger.logError(e);
				}
			}
		});
	}
	
	/**
	 * Narrows the inherited controller, which the constructor receives as an
	 * ISafetyFunctionController.
	 */
	@Override
	protected ISafetyFunctionController getController() {
		return (ISafetyFunctionController) _controller;
	}

	/**
	 * Returns combo contents, which shows the items, which are available based
	 * on the max and min ranges for the given Parameter.
	 * 
	 * @return the combo contents
	 */
	private String[] getComboContentsBasedOnAvailableSBCFunctions(
			SafetyParameterNames paramName) {
		// Items keep this order: the zero item first, then SBC functions, then SBC2 functions,
		// each in the form "<id> - <name>".
		final List<SafetyFunction> functions = getSBCFunctions();
		final List<String> items = new ArrayList<String>();
		final String DRIVE_BRAKE_INDEX = "0"; //$NON-NLS-1$

		try {
			if (permitsBrakeZeroValue()) {
				items.add(createBrakeComboString(DRIVE_BRAKE_INDEX,
						Messages.SBT_Brake_ZERO));
			}
			if (permitsSBCItems()) {
				for (SafetyFunction sbc : functions) {
					// If an SBC_ID cannot be read, the exception ends the loop, so the items built
					// so far are returned and the later functions are left out.
					String val = SafetyFunctionInspector.getSafeIntegerValue(sbc, SafetyParameterNames.SBC_ID
					        .getParamName());
					final String brakeComboString = createBrakeComboString(val, sbc.getInformation().getName());
					items.add(brakeComboString);
				}
			}
		} catch (InvalidSafeParameterException e) {
			MotionLogger.logError(e);
		}
		return items.toArray(new String[items.size()]);
	}

	/**
	 * Check if the 0 brake item should be provided as an option on this combo
	 * 
	 * @return true if the brake 0 item is allowed
	 */
	private boolean permitsBrakeZeroValue() {
		boolean hasBrakeZero = false;
		SafetyCard safetyCard = getSafetyCard();
		// The range is looked up by the card's order number and firmware version. Its minimum is
		// then resolved to a number through the card's parameter limits against the controller's
		// parameter map holder. Example: a resolved minimum of 0 allows the zero item, and 1 does
		// not.
		SafetyCardRange range = getRange(comboParameter, safetyCard);
		ParameterLimits parameterLimit = DataDefinitionFunctionController
		        .getInstance().getParameterLimit(safetyCard);

		int min = parameterLimit.getValue(getController()
				.getParameterMapHolder(), range.getMin()).intValue();
		if (min == 0) {
			hasBrakeZero = true;
		}
		return hasBrakeZero;
	}

	/**
	 * If any brake functions are allowed, this method will return true
	 * 
	 * @return true if the range maximum is greater than 0
	 */
	private boolean permitsSBCItems() {
		boolean hasBrakeZero = false;
		SafetyCard safetyCard = getSafetyCard();
		SafetyCardRange range = getRange(comboParameter, safetyCard);
		ParameterLimits parameterLimit = DataDefinitionFunctionController
		        .getInstance().getParameterLimit(safetyCard);

		// Same lookup as the minimum check: a resolved maximum of 0 or below leaves out every
		// function item, and 1 or more lists all of them.
		int max = parameterLimit.getValue(getController()
				.getParameterMapHolder(), range.getMax()).intValue();
		if (max > 0) {
			hasBrakeZero = true;
		}
		return hasBrakeZero;
	}

	protected List<SafetyFunction> getSBCFunctions() {
		// SBC functions come before SBC2 functions, and both are filtered to the axis ID of the
		// controller's safety function. A subclass can override this to change which functions are
		// offered.
		List<SafetyFunction> allSBCFunctionsOnAxis = ModelUtil
				.filterSafetyFunctions(getSafetyCard().getFunctionsContainer()
						.getFunctions(), SafetyFunctionType.SBC,
						getController().getSafetyFunction().getAxisID());
		List<SafetyFunction> allSBC2FunctionsOnAxis = ModelUtil
				.filterSafetyFunctions(getSafetyCard().getFunctionsContainer()
						.getFunctions(), SafetyFunctionType.SBC2,
						getController().getSafetyFunction().getAxisID());
		ArrayList<SafetyFunction> rslt = new ArrayList<SafetyFunction>();
		rslt.addAll(allSBCFunctionsOnAxis);
		rslt.addAll(allSBC2FunctionsOnAxis);
		return rslt;
	}

	private SafetyCardRange getRange(
			SafetyParameterNames paramName,
			SafetyCard safetyCard) {
		// The order number text must be a decimal integer; otherwise Integer.parseInt throws
		// NumberFormatException, which reaches every caller.
		final int orderNumber = Integer.parseInt(safetyCard.getInformation()
				.getOrderNumber());
		final String firmwareVersion = safetyCard.getInformation()
				.getVersion();
		SafetyCardRange range = DataDefinitionFunctionController.getInstance()
				.getRange(orderNumber, firmwareVersion, paramName);
		return range;
	}

	/**
	 * Example: index "2" and name "Brake A" give "2 - Brake A", the form that
	 * findComboIndexBasedOnParamVal and getValue parse.
	 */
	private static String createBrakeComboString(final String index,
			final String string) {
		final StringBuilder sb = new StringBuilder();
		sb.append(index);
		sb.append(STR_SEPERATOR);
		sb.append(string);
		final String brakeComboString = sb.toString();
		return brakeComboString;
	}
}
