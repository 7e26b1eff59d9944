/*
 * Implements project-versus-project comparison for the compare action framework: isEnabled accepts
 * two open projects, and run builds a ProjectCompareEditorInput for them. Headless configurations
 * get that input back directly. Otherwise, after the unsaved-changes check, an existing compare
 * editor is reused or a new one is opened. For a single-input compare, the Copy action and its
 * enablement are also wired to the left tree viewer.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.gui.compare.CompareMessages;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.actions.ICompareAction;
import com.dravera.pas.platform.gui.compare.internal.handlers.CopyCheckSumsAction;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * An action for comparing complete projects. An implementation of the {@link ICompareAction}
 *
 */
public class ProjectCompareAction implements ICompareAction
{
    public boolean isEnabled(Object left, Object right){	    	
        return (ProjectManager.isOpenIPasProject(left) && ProjectManager.isOpenIPasProject(right));
    }

    
    /**
     * Open a compare editor for project v.s. project compare.
     * In headless mode the compare input is returned instead.
     */
    public CompareEditorInput run(CompareConfiguration config, Object left, Object right)
    {
        // The casts rely on isEnabled having accepted both objects as open projects.
        ProjectCompareEditorInput compareInput = new ProjectCompareEditorInput(config, (IPasProject) left, (IPasProject) right);

        if(CompareActionRegistry.isHeadless(config)) return compareInput;
        
        // The last 12 characters of the editor title are cut off before the title is passed to the
        // unsaved-changes check. The editor is opened only if that check returns true, and the
        // non-headless path returns null either way.
        if(EditorLinkUtil.forUnSavedChangesWarn(CompareMessages.ProjectCompare_EditorTitle
        							.substring(0,CompareMessages.ProjectCompare_EditorTitle.length()-12),
        							CompareMessages.ProjectCompare_MESSAGE_UnsavedChanges))
        {
        	// The current part is remembered so that the page can activate it and then the compare
        	// editor once setup is done.
        	IWorkbenchPart previousPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
	        // An existing compare editor is refilled with the new input and brought to the front
	        // instead of a second one being opened.
	        IReusableEditor oldEditor = compareInput.getMyCompareEditor();
	        if(oldEditor != null)
	        {
	            CompareUI.reuseCompareEditor(compareInput, oldEditor);
	            oldEditor.getSite().getPage().activate(oldEditor);
	        }
	        else
	        {
	            CompareUI.openCompareEditor(compareInput);
	        }
	        
	        // Set up the action handlers and the selection provider of the compare editor
	        if(compareInput.getMyCompareEditor() != null){
	        	IEditorSite site = compareInput.getMyCompareEditor().getEditorSite();
	        	
	        	if (compareInput._isSingleInput) {	        		 	
	        		final IActionBars actionBars = site.getActionBars();      		
	        		final IAction copyAction = new CopyCheckSumsAction();      		
	        		        		        		
	        		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), copyAction);       		
	        		
	        		// For enablement/disablement of the Copy Check Sums action
	        		compareInput.getLeftTreeViewer().addSelectionChangedListener(new ISelectionChangedListener() {
	        			
	    				// Holds the last enablement state seen, starting at false. The action bars
	    				// are refreshed only when copyAction's enablement changes, for example the
	    				// first time a selection enables it.
	    				boolean actionEnabled = false;
	    				
	        			@Override
	        			public void selectionChanged(SelectionChangedEvent theSelectionChangedEvent) {
	        		
	        				if(actionEnabled != copyAction.isEnabled()){
	        					actionBars.updateActionBars();
	        					compareInput.updateCopyAction();
	        					actionEnabled = !actionEnabled;
	        				}       				    			
	        			}
	        			
	        		
	    			});       		
	        	}	       	
	        	
	        	// Publishes the left tree viewer's selection as the selection of the editor site.
	        	site.setSelectionProvider(new ProjectCompareSelectionProvider(compareInput.getLeftTreeViewer()));
	        	IWorkbenchPage page = site.getPage();
	        	// Activating the previous part and then the editor makes the compare editor the
	        	// active part again after its site has been configured.
	        	page.activate(previousPart);
	        	page.activate(site.getPart());
	        }
        }
        
        return null;
    }
    

	public boolean canCompareWhenNoDifferences(Object left, Object right) {
		return false;
	}    
}
