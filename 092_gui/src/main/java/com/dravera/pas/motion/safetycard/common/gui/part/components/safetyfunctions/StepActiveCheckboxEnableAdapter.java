package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SBTBrakeComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.model.dis.impl.SafeIntegerImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * Adapter that controls whether the "step" checkbox is enabled for selection.
 * The listener is attached to the model safe-integer that determines the brake action.
 * The checkbox can only be enabled when the brake action selection is valid, since otherwise
 * the step checkbox selection is invalid. 
 * @see SBTBrakeComboBox 
 *
 */
public class StepActiveCheckboxEnableAdapter extends EContentAdapter
{
	
	private final SafetyFunctionCheckBox _sfCb;									/* the SF step checkbox */
	private final SBTBrakeComboBox       _brakeCombo;										/* the brake combobox */
	private final SafetyParameterNames   _brakeParamName;                         /* the brake parameter name */
	
	/**
	 * Constructor, remembers the checkbox and brake combo
	 * @param checkbox - the SF step checkbox
	 * @param brakeCombo - the brake combobox
	 * @param paramName - the name of the brake parameter to observe
	 */
	public StepActiveCheckboxEnableAdapter(SafetyFunctionCheckBox checkbox,SBTBrakeComboBox brakeCombo, SafetyParameterNames paramName)
	{
		_sfCb        = checkbox;
		_brakeCombo  = brakeCombo;
		_brakeParamName = paramName;
		
	}
	

	
	/**
	 * If the observed brake safe-integer has been set, updates the
	 * enable state of the step checkbox from the brake combo selection.
	 * @see org.eclipse.emf.ecore.util.EContentAdapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	@Override
	public void notifyChanged(Notification notif)
	{
			// Content adapters also receive notifications from other notifiers; only safe-integer
			// changes are handled here.
			boolean notificationIsSafeInt = notif.getNotifier() instanceof SafeIntegerImpl;
			if (notificationIsSafeInt)
			{ 
				SafeIntegerImpl sint =  notificationIsSafeInt ? (SafeIntegerImpl)notif.getNotifier() : null;
				     
				int evType = notif.getEventType();
				
				/*
				 * if this is the correct safe-integer being observed (the one we are passed in the constructor)
				 * and the event tells us a value has been set, then establish the correct checkbox state
				 * based upon the brake combo selection.
				 */
				if (sint.getName().equals(_brakeParamName.getParamName()) && evType == Notification.SET)
				{
				
					setCheckBoxStateFromSelectionIndex();
				}
			}
	}
	
	/**
	 * Determines whether the "step" checkbox can be selected, by determining
	 * whether a valid combo selection has been made.
	 */
	public void setCheckBoxStateFromSelectionIndex()
	{
		// A selection index of -1 means the combo has no selection, which counts as an invalid
		// brake action.
		int selIndex               = _brakeCombo.getCombo().getSelectionIndex();
		boolean validOptionSelected = selIndex != -1;
		
		setCheckboxEnabledAndUntickIfNecessary(validOptionSelected);
	}
	
	
	/**
	 * Clears the tick before making the checkbox read-only, so a disabled step checkbox is never
	 * left selected.
	 */
	private void setCheckboxEnabledAndUntickIfNecessary(boolean newEnableState)
	{
		/*
		 * if the checkbox is being disabled then untick it
		 */
		if (_sfCb.getSelection() == !newEnableState && !newEnableState )
			_sfCb.setSelection(false);

		
		// Read-only is the inverse of the enable state, so a valid brake selection makes the
		// checkbox editable again.
		_sfCb.setReadOnly(!newEnableState);
	}

}
