/*
 * Push-button action that opens cross references by executing the references command through the
 * active window's handler service. An object set beforehand with setCrossReferenceObject travels
 * as the data of a new SWT Event, which becomes the command's trigger. With no object, the command
 * runs without an event, and its handler has to find the element elsewhere.
 */
package com.dravera.pas.platform.gui.references.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.references.ReferencesPlugin;
import com.dravera.pas.platform.gui.references.internal.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;

public class CrossReferenceAction extends Action {

	/**
	 * Element to analyse on the next run; it stays set across runs until replaced, and null means
	 * no explicit element.
	 */
	private Object _crossReferenceObject = null;
	/**
	 * Initializes the cross reference action.
	 */
	public CrossReferenceAction() {
		super(Messages.ReferencesDialog_TITLE, Action.AS_PUSH_BUTTON);
		
		setImageDescriptor(ReferencesPlugin.getImageDescriptor("icons/references.gif")); //$NON-NLS-1$
		setToolTipText(Messages.ReferencesDialog_TITLE);
	}

	public void setCrossReferenceObject(Object crossReferenceObject) {
		_crossReferenceObject = crossReferenceObject;
	}
	
	@Override
	public void run() {
		IHandlerService handlerService = (IHandlerService) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getService(IHandlerService.class);
        
        try { 
        	if (_crossReferenceObject!= null) {
	        	Event execEvent = new Event();
				execEvent.data = _crossReferenceObject;
				// The Event becomes the trigger of the ExecutionEvent, which is where a handler
				// can read the element from its data field.
				handlerService.executeCommand("com.dravera.pas.platform.gui.references.command", execEvent); //$NON-NLS-1$
			} else {
				handlerService.executeCommand("com.dravera.pas.platform.gui.references.command", null); //$NON-NLS-1$
			}
        } catch (Exception ex) {
        	ex.printStackTrace();
          ExceptionLogger.handledException("Command not found.", ex); //$NON-NLS-1$
        }
	}

}
