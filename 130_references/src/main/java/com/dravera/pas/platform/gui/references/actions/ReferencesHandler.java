/*
 * Command handler that runs a cross-reference analysis for one element and can clear the
 * references view. execute first uses the data of an SWT Event trigger, as sent by callers that
 * pick the element themselves. Otherwise it takes the first element of the active part's
 * selection, resolving diagram edit parts to their semantic model element. Either way, the element
 * goes to CrossReferenceController. clearViewForProject finds the references view on the active
 * page and empties it when it shows the named project.
 */
package com.dravera.pas.platform.gui.references.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.references.utils.CrossReferenceController;
import com.dravera.pas.platform.gui.references.view.ReferencesView;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ReferencesHandler extends AbstractHandler {

	private static Logger _logger =PlatformCorePlugin.getLogger(ReferencesHandler.class);
	/**
	 * The constructor.
	 */
	public ReferencesHandler() {

	}

	/**
	 * the command has been executed, so extract the needed information
	 * from the application context. Execute cross reference for corresponding
	 * selection either in navigator or in diagram editor
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// do not execute the command if workbench is not running
		if (!PlatformUI.isWorkbenchRunning())
			return null;

		// An Event with data comes from a caller that chose the element. Its data takes precedence
		// over the workbench selection and is passed on without any type check.
		if (event != null && event.getTrigger() instanceof Event) {
			Event selection = (Event) event.getTrigger();
			if (selection != null && selection.data != null) {
				crossReference(selection.data);				
				return null;
			}
		}

		
		// Assumes an active window, page and part; a part without a selection provider (the IEC
		// split editor) has no selection.
		IWorkbenchPart activePart = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage().getActivePart();
		// A part with no selection provider leaves the selection null, so the analysis below runs
		// with null.
		ISelectionProvider provider = activePart.getSite().getSelectionProvider();
		ISelection selection = provider != null ? provider.getSelection() : null;
		
		Object selectedObject=null;
		
		if (selection != null) {
	    	// ITreeSelection is tested first because it is also an IStructuredSelection. Tree
	    	// selections, such as from the navigator, pass on their first element with no type
	    	// filtering.
	    	if (selection instanceof ITreeSelection) {
	            ITreeSelection tselection = (ITreeSelection) selection;
	            selectedObject = tselection.getFirstElement();
	        }
	        else if (selection instanceof IStructuredSelection) {
	            IStructuredSelection sselection = (IStructuredSelection) selection;
	            selectedObject = sselection.getFirstElement();
	            // A diagram edit part is replaced by the model element it displays, and other
	            // EObjects are kept. Any other object, including null from an empty selection, is
	            // logged as a warning and dropped.
	            if (selectedObject instanceof IGraphicalEditPart ){
	            	
	            	selectedObject = ((IGraphicalEditPart)selectedObject).resolveSemanticElement();
	            } else if (selectedObject instanceof EObject){
	            	selectedObject = (EObject)selectedObject;
	            } else {
	            	PlatformCorePlugin.getLogger(ReferencesHandler.class).warn("Could not determine selection - "+ selectedObject);
	            	selectedObject = null;
	            }
	        }
	    }
		
		// This call runs even when nothing usable was selected, so the controller must accept
		// null.
		crossReference(selectedObject);
		return null;		
	}
	
	/**
	 * Both branches of execute reach the controller only through this method.
	 */
	public void crossReference(Object selObject){
		CrossReferenceController.runCrossReference(selObject);
	}
	
	public void clearViewForProject(String projectName) {
		IWorkbench workbench = null;
        IWorkbenchWindow workbenchWindow = null;
        ReferencesView referencesView = null;

        if (PlatformUI.isWorkbenchRunning()) {
            workbench = PlatformUI.getWorkbench();
            if (workbench != null) {
                workbenchWindow = workbench.getActiveWorkbenchWindow();
                if (workbenchWindow == null || workbenchWindow.getActivePage() == null)
                    return;

                try {
                    IViewReference[] referencesViews = workbenchWindow.getActivePage().getViewReferences();
                    if(referencesViews != null && referencesViews.length != 0)
                    {
                        final int size = referencesViews.length;
                        // Only the first reference with the references view ID is examined,
                        // because the method returns after it whether or not the project matched.
                        for (int i = 0; i < size; i++)
                            if(referencesViews[i].getId().equals("com.dravera.pas.platform.gui.references.view.ReferencesView"))
                            {
                                // getView(false) does not create the view, so a view that was
                                // never opened is left untouched.
                                if(referencesViews[i].getView(false) != null)
                                {
                                    referencesView = (ReferencesView)referencesViews[i].getView(false);
                                    if(referencesView.getProject().getName().equals(projectName))
                                    {
                                        // The content description is blanked along with the
                                        // contents, so the view no longer names the cleared
                                        // analysis.
                                        referencesView.clear();
                                        referencesView.setContentDescription("");
                                        _logger.debug("cross ref view is cleared");
                                    }
                                }
                                return;
                            }

                    }
                } catch(Exception e) {
                    ExceptionLogger.logException(e);
                    e.printStackTrace();
                    _logger.error(e.getMessage(), e);
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
