/*
 * A two-button radio field bound to a boolean safety-function parameter. updateModel runs
 * updateSafeParameter synchronously on the display thread, and logs and shows any failure.
 * updateSafeParameter writes the boolean through the controller, or, once setIoAffected(true) has
 * been called, hands it to the IO-affection util. That util may ask before deleting IO connections
 * and reports whether the value was applied. updateFromModel reads the boolean back and selects
 * one of the two buttons, flipping the value for inverse fields.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.ISafeParameterBasedControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyRadioField;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class SafetyFunctionRadioField extends SafetyRadioField implements
		ISafeParameterBasedControl 
{
	private SafetyFunctionParamWithIOAffectionUtil _ioAffectionUtil;
	/**
	 * Defaults to false, so the util built in the constructor stays unused until
	 * setIoAffected(true) is called.
	 */
	private boolean _ioAffected = false;
	
	/**
	 * Constructs the SafetyFunctionRadioField.
	 * 
	 * @param parent the parent composite for this radio field
	 * @param controller the controller for this field
	 * @param ta the title area for this radio field
	 * @param paramNameInDB the text for the description of this radio field
	 */
	public SafetyFunctionRadioField(Composite parent, 
			IBaseComponentController controller, ITitleArea ta, SafetyParameterNames paramNameInDB)
	{
		super(parent, paramNameInDB.getUserFriendlyName(2), 
				paramNameInDB.getUserFriendlyName(1), controller,
				ta, -1, paramNameInDB.getParamName());
				
		// The cast requires the controller to be an ISafetyFunctionController even if IO affection
		// is never switched on. Otherwise construction fails with a ClassCastException.
		_ioAffectionUtil = new SafetyFunctionParamWithIOAffectionUtil((ISafetyFunctionController) controller, paramNameInDB);
	}
	
	
	// ==================================================
	//
	// Abstract Methods
	//
	// ==================================================
	
	/**
	 * Write the contents of this field to the model
	 * 
	 */
	@Override
	public void updateModel() 
	{
		Display display = GUIUtils.getDisplay();
		
		// syncExec blocks until run finishes on the UI thread. Any confirmation dialog opened by
		// the util is therefore shown from the display thread before updateModel returns.
		display.syncExec(new Runnable() 
		{
			public void run() 
			{
				try 
				{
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

	@Override
	public void updateSafeParameter() throws ExecutionException, InvalidSafeParameterException 
	{
		Boolean boolVal = getValue();
		boolean success = true;

		// Only IO-affected fields go through the util, which can prompt and then set the parameter
		// together with the IO changes under the safety card's undo context.
		if (_ioAffected)
		{
			success = _ioAffectionUtil.updateParameter(boolVal);
		
			if(!success)
			{
				// Resets both buttons to the stored value after a declined or skipped update.
				updateFromModel();
			}
		}
		else
		{
			// Plain fields write straight through the controller, with no confirmation and no IO
			// check.
			getController().setSafeBooleanParameter(_function_parameterDDF, boolVal);
		}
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
				boolean boolVal = getController().getSafeBooleanValue(
						_function_parameterDDF);
				
				// Example: stored true on an inverse field gives false, so _radio1 is deselected
				// and _radio2 is selected.
				if (isInverse())
				{
					// handle inverse logic for radio buttons
					boolVal = !boolVal;
				}
			
				// Both buttons must exist and be undisposed; if either is missing, the selection
				// is left as it is.
				if (_radio1 != null && !_radio1.isDisposed() && _radio2 != null 
						&& !_radio2.isDisposed())
				{
					_radio1.setSelection(boolVal);
					_radio2.setSelection(!boolVal);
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

	@Override
	protected IParameterMapHolderController getController() 
	{
		return (IParameterMapHolderController) _controller;
	}

	/**
	 * @return the _ioAffected
	 */
	public boolean isIoAffected() 
	{
		return _ioAffected;
	}

	/**
	 * @param affected the _ioAffected to set
	 */
	public void setIoAffected(boolean affected) 
	{
		this._ioAffected = affected;
	}

}
