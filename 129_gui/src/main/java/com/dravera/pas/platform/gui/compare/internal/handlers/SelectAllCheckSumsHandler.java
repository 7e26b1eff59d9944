/*
 * Handles the Select All command by logging a user-action message and then, if the active editor's
 * input is a ProjectCompareEditorInput, asking that input to select all checksums. It walks from
 * the workbench to the active window, then to its active page, then to the page's active editor
 * and its input. Any other kind of editor input is left alone, and the handler always returns
 * null.
 */
package com.dravera.pas.platform.gui.compare.internal.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.compare.internal.project.ProjectCompareEditorInput;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Handler for the Select All operation in the Check Sum View.
 *
 */
public class SelectAllCheckSumsHandler extends AbstractHandler
{	
	private static Logger _logger;
	
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException 
	{
		String userActionMessage = "Selecting all Check Sums from the Check Sum view";	
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), userActionMessage);
        
        IWorkbenchWindow currentWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchPage activePage = currentWorkbenchWindow.getActivePage();
       
        IEditorInput editorInput = activePage.getActiveEditor().getEditorInput();
        
        // The instanceof test also rejects a null input, so only project compare inputs receive
        // the select-all request.
        if(editorInput instanceof ProjectCompareEditorInput){
        	((ProjectCompareEditorInput) editorInput).selectAllCheckSums();	
        }
        	
		return null;
	}
	
	   /**
     * @return This class' static Log4J Logger instance.
     */
    private static Logger getLogger()
    {
        if(_logger == null)
        {
            _logger =  PlatformCorePlugin.getLogger(SelectAllCheckSumsHandler.class);
        }
        return _logger;
    }
}
