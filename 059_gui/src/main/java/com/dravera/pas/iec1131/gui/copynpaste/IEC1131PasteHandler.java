/*
 * Eclipse command handler for pasting clipboard content into an IEC 1131 container. execute takes
 * the first element of the current structured selection as the target, throws
 * IllegalStateException unless it is an IEC1131Container, logs a USER_ACTION entry, then runs an
 * IEC1131PasteManager fitted with an IEC1131NameCollisionManager. An error message in the returned
 * PasteResultDetail is shown in a dialog, and the handler returns Status.OK_STATUS whatever the
 * outcome.
 */
package com.dravera.pas.iec1131.gui.copynpaste;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131NameCollisionManager;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131PasteManager;
import com.dravera.pas.iec1131.logic.copynpaste.INameCollisionManager;
import com.dravera.pas.iec1131.logic.copynpaste.PasteResultDetail;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PObject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.handlers.HandlerUtil;

public class IEC1131PasteHandler extends AbstractHandler
{
	private static Logger logger = null;
    public IEC1131PasteHandler()
    {
        super();
    }
    
	public static Logger getLogger()
	{
	    if (logger == null)
	        logger = PlatformCorePlugin.getLogger(IEC1131PasteHandler.class);
	    return logger;
	}

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        ISelection sel = HandlerUtil.getCurrentSelectionChecked(event);
        if (sel instanceof IStructuredSelection)
        {
            IStructuredSelection strucSel = (IStructuredSelection) sel;
            // Only the first selected element is used as the target; a null first element fails
            // the instanceof check below and throws.
            PObject parentToPasteInto = (PObject)strucSel.getFirstElement();
           
			if (!(parentToPasteInto instanceof IEC1131Container)){
				throw new IllegalStateException("IllegalState: we should not be allowing a paste onto a node which is not an instance of an IEC1131Container!");
			}
			
			PlatformCorePlugin.getUserActionsLogger().log(
					Level.toLevel("USER_ACTION"),
					"Pasting to " + parentToPasteInto.getName()
					);
            
			IEC1131PasteManager pasteManager = new IEC1131PasteManager();
			INameCollisionManager nameCollisionManager = new IEC1131NameCollisionManager();
			// The collision manager has to be set before performPasteFromClipboard, which is where
			// name clashes with the target's contents arise.
			pasteManager.setNameCollisionManager(nameCollisionManager);
			
            PasteResultDetail pasteResult = pasteManager.performPasteFromClipboard( (IEC1131Container)parentToPasteInto );

            // A failure comes back in the result rather than as an exception, and it is shown to
            // the user in a dialog; no result means nothing was pasted (an empty clipboard, or
            // dirty editors that were not saved).
            if(pasteResult != null && pasteResult.getErrorMessage().isPresent())
            {
				// Display.getCurrent is only non-null on the UI thread, so this dialog relies on
				// execute running there.
				GUIUtilities.showMessageDialog
					(Display.getCurrent().getActiveShell(), 
					pasteResult.getErrorMessage().get(), 
					SWT.ICON_ERROR, 
					new String[]{ ResourceMessages.COMMON_MESSAGE_BUTTON_OK });            	
            }
        }
        // Returned even when the paste reported an error, since the error has already been shown
        // in the dialog.
        return Status.OK_STATUS;
    }
}
