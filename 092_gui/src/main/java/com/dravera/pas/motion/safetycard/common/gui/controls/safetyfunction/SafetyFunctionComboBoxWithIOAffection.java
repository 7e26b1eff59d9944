/*
 * A combo box for a safety-function parameter whose new value can turn off function IOs that still
 * have connections. Each constructor passes its arguments to the SafetyFunctionComboBox
 * constructor and then builds a SafetyFunctionParamWithIOAffectionUtil for the same controller and
 * parameter. On update, the selected value goes through that util instead of being written to the
 * model directly. If the util reports that nothing was applied, the combo is reloaded from the
 * model.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.IModelMappingStrategy;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Composite;

public class SafetyFunctionComboBoxWithIOAffection extends SafetyFunctionComboBox
{
	private SafetyFunctionParamWithIOAffectionUtil _ioAffectionUtil;
	
	
	public SafetyFunctionComboBoxWithIOAffection(Composite parent,
			ISafetyFunctionController controller, ITitleArea ta,
			SafetyParameterNames paramNameInDB, String[] items, boolean isReadOnly,
			boolean setSelectionIndex, boolean displayLabel) 
	{
		super(parent, controller, ta, paramNameInDB, items, isReadOnly,setSelectionIndex, displayLabel);
		
		// The util collects the dependent IOs from the controller's model once, here at
		// construction. Later selections are checked against that list.
		_ioAffectionUtil = new SafetyFunctionParamWithIOAffectionUtil(controller, paramNameInDB);
	}
	

	public SafetyFunctionComboBoxWithIOAffection(Composite parent,
			ISafetyFunctionController controller, ITitleArea ta,
			SafetyParameterNames paramNameInDB, String[] items, boolean isReadOnly,
			boolean setSelectionIndex) 
	{
		super(parent, controller, ta, paramNameInDB, items, isReadOnly,setSelectionIndex);
		
		_ioAffectionUtil = new SafetyFunctionParamWithIOAffectionUtil(controller, paramNameInDB);
	}

	
	
	public SafetyFunctionComboBoxWithIOAffection(Composite parent,
			ISafetyFunctionController controller, ITitleArea ta,
			SafetyParameterNames paramNameInDB, String[] items, boolean isReadOnly,
			boolean setSelectionIndex, boolean displayLabel,
			IModelMappingStrategy strategy) 
	{
		super(parent, controller, ta, paramNameInDB, items, isReadOnly, 
				setSelectionIndex, displayLabel, strategy);
		
		_ioAffectionUtil = new SafetyFunctionParamWithIOAffectionUtil(controller, paramNameInDB);
	}
	
	
	@Override
	public void updateSafeParameter() throws ExecutionException,InvalidSafeParameterException 
	{
		Object value = getValue();
		// The util returns false in two cases: the user declines the connection-deletion prompt,
		// or a confirmation dialog from any util instance is already open, since that counter is
		// static.
		boolean success = _ioAffectionUtil.updateParameter(value);
		
		if(!success)
		{
			// Restores the stored selection, so the combo does not keep showing a value that was
			// never written.
			updateFromModel();
		}
		
	}
}
