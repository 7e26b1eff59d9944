package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.common.logic.validation.NumberValidationUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.ISafeParameterBasedControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyNumericField;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MinMaxRule;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Numeric field bound to a safe integer parameter of a parameter map holder; the parameter name
 * also supplies the label, the unit and the DDF key.
 */
public class SafetyFunctionNumericField extends SafetyNumericField implements
		ISafeParameterBasedControl 
{
	private boolean _initialise = true;
	
	
	/**
	 * Constructs a SafetyFunctionNumericField
	 * 
	 * @param parent the parent Composite
	 * @param controller the controller for this SafetyNumericField
	 * @param ta the title area for this SafetyNumericField
	 * @param twoRowLayout boolean if the numeric field spans across two rows
	 * @param paramNameInDB the name of the parameter in the DDF
	 * @param generateLabel indicates should a label be generated
	 */
	public SafetyFunctionNumericField(Composite parent, IParameterMapHolderController controller,
			ITitleArea ta, boolean twoRowLayout,  
			SafetyParameterNames paramNameInDB, boolean generateLabel)
	{
		// When generateLabel is false an empty label text is passed, but the unit and DDF key
		// still come from the parameter name.
		super(parent, generateLabel?paramNameInDB.getUserFriendlyName(0)		
						:"", controller, ta, paramNameInDB.getUnitName(), -1, twoRowLayout,
				paramNameInDB.getParamName());
	}
	
	/**
	 * Constructs a SafetyFunctionNumericField
	 * 
	 * @param parent the parent Composite
	 * @param controller the controller for this SafetyNumericField
	 * @param ta the title area for this SafetyNumericField
	 * @param twoRowLayout boolean if the numeric field spans across two rows
	 * @param paramNameInDB the name of the parameter in the DDF
	 */
	public SafetyFunctionNumericField(Composite parent, IParameterMapHolderController controller,
			ITitleArea ta, boolean twoRowLayout,  
			SafetyParameterNames paramNameInDB)
	{
		super(parent, paramNameInDB.getUserFriendlyName(0), controller, ta, 
				paramNameInDB.getUnitName(), -1, twoRowLayout,paramNameInDB.getParamName());
	}
	
	/**
	 * Constructs a SafetyFunctionNumericField
	 * 
	 * @param parent the parent Composite
	 * @param controller the controller for this SafetyNumericField
	 * @param ta the title area for this SafetyNumericField
	 * @param unitName the name of the unit for this numeric field
	 * @param twoRowLayout boolean if the numeric field spans across two rows
	 * @param paramNameInDB the name of the parameter in the DDF
	 */
	public SafetyFunctionNumericField(Composite parent, IParameterMapHolderController controller,
			ITitleArea ta, String unitName, boolean twoRowLayout,  
			SafetyParameterNames paramNameInDB)
	{
		super(parent, paramNameInDB.getUserFriendlyName(0), controller, ta, 
				unitName, -1, twoRowLayout, paramNameInDB.getParamName());	
	}
	
	
	/**
	 * Return the parameter map holder controller of this control
	 * 
	 * @return the parameter map holder controller
	 */
	@Override
	protected IParameterMapHolderController getController() 
	{
		// The cast assumes the controller handed in was an IParameterMapHolderController; the
		// constructors take that type, so this holds unless the base class replaces it.
		return (IParameterMapHolderController) _controller;
	}
	
	/**
	 * Write the contents of this field to the model
	 * 
	 */
	@Override
	public void updateModel() 
	{
		Display display = GUIUtils.getDisplay();
		
		// syncExec runs the write on the UI thread and blocks the caller until it finishes, so
		// callers off the UI thread can use this method and message boxes still open correctly.
		display.syncExec(new Runnable() 
		{
			public void run() 
			{
				try 
				{
					// Both checked failures are logged and shown as the same error message; the
					// field text is not rolled back here.
					updateSafeParameter();
				} 
				catch (ExecutionException exception)
				{
					MotionLogger.logError(exception);
					
					String message = ResourceStringFormatter.formatResource(
							Messages.Error_ModelUpdateFailure, getName());
					
					MotionMessageBox.showMessage(message, SWT.ICON_ERROR);
				}
				catch (InvalidSafeParameterException exception)
				{
					MotionLogger.logError(exception);
					
					String message = ResourceStringFormatter.formatResource(
							Messages.Error_ModelUpdateFailure, getName());
					
					MotionMessageBox.showMessage(message, SWT.ICON_ERROR);
				}
			}
		});
	}
	
	
	/**
	 * Set the contents of the field from the model
	 * 
	 */
	@Override
	public void updateFromModel() 
	{
		if (getController() != null)
		{
			try
			{
				// A null value leaves the field as it is, and a disposed field is never touched.
				String longVal = getController().getSafeIntegerValue(
						_function_parameterDDF);
				
				if (getField() != null && !getField().isDisposed() && longVal != null)
				{
					String stringInteger = longVal.toString().trim();
					
					// The text is only set when the trimmed values differ, so a refresh that
					// changes nothing does not fire modify events or move the caret.
					if (!getField().getText().trim().equals(stringInteger))
					{
						getField().setText(stringInteger);
					}
				}
			}
			catch (InvalidSafeParameterException exception)
			{
				MotionLogger.logError(exception);
				MessageDialog.openError(GUIUtils.getActiveShell(),
						Messages.InvalidParameterConfig_Title,
						Messages.InvalidParameterConfig_Message);
			}
		}
	}
	

	//==================================================
    //
    // Abstract Methods
    //
    //==================================================

    @Override
    protected IRule createRule(String unitName)
    {
    	// The rule takes its limits from the parameter map holder and DDF entry, so the unitName
    	// argument plays no part in it.
    	return new MinMaxRule(getController().getParameterMapHolder(), _function_parameterDDF);    	
    }
    
	@Override
	public void updateSafeParameter() throws ExecutionException, InvalidSafeParameterException 
	{
		// The text is compared with the model's string form, so "5" and "05" count as different
		// and reach the numeric check.
		String longVal = getValue();
		
		if(!longVal.equals(getController().getSafeIntegerValue(_function_parameterDDF).toString()))
		{
			// Text that is not a valid long is silently skipped: the model keeps its old value and
			// no error is raised.
			if(NumberValidationUtils.isNumericLong(longVal))
			{
				getController().setSafeIntegerParameter(_function_parameterDDF, longVal);
			}
		}
	}
}
