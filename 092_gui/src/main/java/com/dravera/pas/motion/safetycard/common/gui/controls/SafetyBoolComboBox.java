package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;

/**
 * A SafetyComboBox with items and behaviour suitable for Bool-Parameters (safe)
 * The control uses the parameterName to get the value from
 * the model via the controller and it displays or saves that value.
 */
public class SafetyBoolComboBox extends SafetyComboBox implements ISafeParameterBasedControl{
	
	private SafetyParameterNames _safetyParameterName;
	
	
	// combo item indices of the false and true entries
	protected static final int FALSE_INDEX=0;
	protected static final int TRUE_INDEX=1;
	
	//  #####################  constructor  #############################                                     

	/**
	 * the constructor of SafetyBoolComboBox<br>
	 * fills the combobox with TRUE and FALSE
	 * 
	 * @param parent
	 *            the parent-container
	 * @param parameter
	 *            the safety parameter; provides the parameter-name for
	 *            setParameter and getParameter of the ParameterManager and the label
	 * @param controller
	 *            The controller class to connect to the model information.
	 * @param ta
	 *            the title-area for displaying formatted
	 * @param addLabel
	 *            whether the user friendly label of the parameter is shown
	 */
	public SafetyBoolComboBox(Composite parent, SafetyParameterNames parameter, 
			IParameterMapHolderController controller, ITitleArea ta, boolean addLabel)
	{
		// With the label hidden an empty caption is passed; -1 marks this control as parameter
		// based, not EMF feature based.
		super(parent, addLabel?parameter.getUserFriendlyLabel():"", controller, ta, true, -1, parameter.getParamName());
		_safetyParameterName = parameter;
		// initCombo runs after _safetyParameterName is set because determineItemText reads it.
		initCombo();
	}
	
	protected void initCombo() {
		// construct the item list
		String[] items = new String[2]; 
		items[FALSE_INDEX] = determineItemText(false);
		items[TRUE_INDEX] = determineItemText(true);
		// add to the control
		setItems(items);
		// set to the current model value
		updateFromModel();
	}
	
	protected String determineItemText(boolean itemValue) {
		// using the off-by-one design of Safety User Friendly Names
		int safeParamNamesItemArryIndex = bool2ItemIndex(itemValue)+1;
		if (_safetyParameterName.hasUserFriendlyNameValue( safeParamNamesItemArryIndex)) {
			// use the user friendly default name
			return  _safetyParameterName.getUserFriendlyName(safeParamNamesItemArryIndex);
		} 
		// else use a generic default value
		return itemValue ? Messages.SafetyBoolComboBox_GenericText_True : Messages.SafetyBoolComboBox_GenericText_False;
		
	}

	private int bool2ItemIndex(boolean value) {
		final int index = value ? TRUE_INDEX : FALSE_INDEX;
		return index;
	}
	
	private boolean itemIndex2Bool(int index) throws InvalidSafeParameterException {
		boolean value;
		switch (index) {
		case FALSE_INDEX:{
			value = false;
			break;
		}
		case TRUE_INDEX:{
			value = true;
			break;
		}
		default:
			// Index -1, meaning no selection, also lands here and is reported as an invalid
			// parameter.
			throw new InvalidSafeParameterException(
					Messages.SafetyBoolComboBox_IndexToBoolConversion_ExceptionMessage.formatted(index), InvalidSafeParameterException.PARAM_ERROR.PARAMETER_BY_THIS_NAME_NOT_FOUND);
		}
		return value;
	}

	@Override
	protected IParameterMapHolderController getController() {
		return (IParameterMapHolderController) super.getController();
	}
	
	@Override
	public void updateSafeParameter() throws ExecutionException, InvalidSafeParameterException {
		boolean boolValue = getValueAsBool();
		getController().setSafeBooleanParameter(getParamName(), boolValue);
	}
	
	public boolean getValueAsBool() throws InvalidSafeParameterException {
		int selectionIndex = getCombo().getSelectionIndex();
		return itemIndex2Bool(selectionIndex);
	}
	
	@Override
	public void updateModel() {
		// Unlike the base class, asyncExec returns at once; the write happens later on the UI
		// thread, so callers cannot rely on the model being updated yet.
		GUIUtils.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				try {
					updateSafeParameter();
				} catch (Exception e) {
					MotionLogger.logError(e);
					MessageDialog.openError(GUIUtils.getActiveShell(), 
							Messages.InvalidParameterConfig_Title, 
							Messages.InvalidParameterConfig_Message);
				}
			}
		});
	}
	
	/**
	 * update the value in this control w/ the boolean from the model
	 */
	@Override
	public void updateFromModel() {
		 
		try {
			// The model value is read by parameter name, not by feature ID, because this control
			// is built with -1.
			boolean value = getController().getSafeBooleanValue(getParamName());
			int index = bool2ItemIndex(value);
			getCombo().select(index);
		} catch (InvalidSafeParameterException ispe) {
			MotionLogger.logError(ispe);
			MessageDialog.openError(GUIUtils.getActiveShell(), 
					Messages.InvalidParameterConfig_Title,
					Messages.InvalidParameterConfig_Message);
		}
	}

}
