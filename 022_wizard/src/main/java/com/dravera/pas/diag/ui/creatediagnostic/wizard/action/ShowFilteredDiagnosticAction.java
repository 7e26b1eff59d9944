/*
 * Shows the diagnostic aspect editor, either by bringing an already open one to the front or by
 * opening a new one. getDiagnostics separately gathers the current diagram's diagnostics into a
 * set, clearing a nested-POU cache first. run calls getDiagnostics before showing the editor.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticEditorInput;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticFilterUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * The ShowFilteredDiagnosticAction class is for showing the Diagnostic
 */
public class ShowFilteredDiagnosticAction extends Action {

    /**
     * Scope flag passed to getDiagramDiagnostics; being static, it applies to every instance of
     * the action.
     */
    private static boolean _showAllPageDiagnostics; 
    private static Logger logger = null;
    public static Logger getLogger() {
        if(logger == null) {
            logger = PlatformCorePlugin.getLogger(ShowFilteredDiagnosticAction.class);
        }
        return logger;
    }
    
    /**
     * constructor
     */
    public ShowFilteredDiagnosticAction() {
        super(Messages.getString("DiagnosticShowMenu_title")); //$NON-NLS-1$
    }

    /**
     * Will run this action
     */
    public void run() {
    	showDiagnostics(getDiagnostics());
    }

    /**
     * 
     * @param items collection of diagnostic items which will be shown
     */
    private void showDiagnostics(Collection<DiagnosticItem> items)
    {

       
        try
        {
        	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Showing diagnostics");
        	IWorkbench workbench = PlatformUI.getWorkbench();
        	IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
        	IEditorReference [] editorRefs = page.getEditorReferences();
        	IEditorReference currEditorRef = null;
        	boolean diagAspectOpen = false;
        	for(int i = 0; i < editorRefs.length; i++){
        		currEditorRef = editorRefs[i];
        		// Comparing with getClass matches only editors whose input is exactly
        		// DiagnosticEditorInput, not a subclass of it.
        		if(currEditorRef.getEditorInput().getClass() == DiagnosticEditorInput.class){
        			diagAspectOpen = true;
        			break;
        		}
        	}        
        	if(diagAspectOpen == false){                
        		// The false argument opens the editor without activating it.
        		page.openEditor(new DiagnosticEditorInput(), "com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor",false);                
        	}
        	else{
        		// getEditor(true) restores the editor if it has not been created yet, so
        		// activation also works for an editor tab that was never shown.
        		page.activate(currEditorRef.getEditor(true));
        	}
        }catch(Exception ex) {
        	ExceptionLogger.logException(ex);
            ex.printStackTrace();
        }     
    
    }

    /**
     * Gets the diagram diagnostics
     * @return the diagnostic items
     */
    public static Collection<DiagnosticItem> getDiagnostics(){
        // The HashSet drops duplicate items returned by the filter.
        Set<DiagnosticItem> items = new HashSet<DiagnosticItem>();
        // The cache is cleared before each query so that nested POU lookups reflect the current
        // model rather than an earlier call.
        DiagnosticFilterUtils.getInstance().clearNestedPOUCache();
        items.addAll(DiagnosticFilterUtils.getInstance().getDiagramDiagnostics(_showAllPageDiagnostics));
        
        return items;
    }
    
    /**
     * Always enabled, with no project or selection check.
     */
    public boolean isEnabled()
    {
        return true;
    }
}
