package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyTextField;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.SafeStringModifier;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Text field bound to a SafeString parameter; each write goes through an undoable EMF modification
 * on the safety card editor.
 */
public class SafetyFunctionTextField extends SafetyTextField 
{
    /**
     * Constructs a SafetyFunctionTextField
     * 
     * @param parent the parent composite
     * @param name the name for the control
     * @param controller the controller for the control
     * @param ta the title area for the control
     * @param parameter the name of the parameter in the DDF
     * @param showLabel indicates should a label be shown
     * @param showToolTip indicates should a tool tip be shown
     * @param validateEncoding indicates should the encoding be validated
     */
    public SafetyFunctionTextField(Composite parent, String name, 
    		IParameterMapHolderController controller, ITitleArea ta, 
    		String parameter, boolean showLabel, boolean showToolTip,
    		boolean validateEncoding)
    {
        super(parent, name, controller, ta, -1, parameter, showLabel, 
        		showToolTip, validateEncoding);
    }

    /**
     * Set the contents of the field from the model
     * 
     */
    @Override
    public void updateFromModel() 
    {
    	if (_controller != null)
        {
    		Object val = SafetyCardConfigUtil.getParameterValue(
					getController().getParameterMapHolder(),
					_function_parameterDDF);
    		
    		if (getField() != null && !getField().isDisposed())
    		{
    		    String currentText=getField().getText();
                // A null model value leaves the text as it is; equal text is not set again, so no
                // extra modify events fire.
                if(val != null && !currentText.equals(val.toString()))
                {
                    getField().setText(val.toString());
                }
    		}
        }
    }
    
	/**
	 * Write the contents of this field to the model
	 * 
	 */
	@Override
	public void updateModel() 
	{
		Display display = GUIUtils.getDisplay();
		
		display.syncExec(new Runnable() 
		{
			public void run() 
			{
				// The cast expects the DDF entry to be a SafeString; any other parameter type
				// throws ClassCastException here.
				SafeString parameter = (SafeString)SafetyCardConfigUtil.getParameter(
														getController().getParameterMapHolder(),
														_function_parameterDDF);
				
				SafeStringModifier modifier = new SafeStringModifier(parameter, getValue());
				
				try 
				{
				    // A null stored value counts as changed; only ExecutionException is
				    // caught below.
				    String oldValue = parameter.getValue();
	                String newValue = getValue();
				    
				    // Unchanged text makes no modification, so no empty undo step is recorded.
				    if (oldValue == null || !oldValue.equals(newValue))
				    {
				    	// The undo context belongs to the safety card that holds the parameter
				    	// map, so the edit can be undone in that card's editor.
				    	EMFResourceModifier.modify(modifier, GUIUtils.getUndoContextForEditor(SafetyCardConfigUtil.getSafetyCard(getController().getParameterMapHolder())));
				    }
				} 
				catch (ExecutionException exception)
				{
					MotionLogger.logError(exception);
					
					String message = ResourceStringFormatter.formatResource(
							Messages.Error_ModelUpdateFailure, getName());
					
					MessageDialog.openError(GUIUtils.getActiveShell(),
							Messages.Error_SafetyCard, message);
				}
			}
		});
	}
	
	/**
     * Return the parameter map holder controller of this control
     * 
     * @return the controller
     */
    @Override
    protected IParameterMapHolderController getController() 
    {
        return (IParameterMapHolderController) _controller;
    }
}
