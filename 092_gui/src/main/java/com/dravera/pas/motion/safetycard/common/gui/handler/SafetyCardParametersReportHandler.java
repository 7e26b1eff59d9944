package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.report.AReportWizardLaunchHandler;
import com.dravera.pas.motion.common.gui.report.util.ReportUtils;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.safetycard.common.gui.report.provider.SafetyCardDesignProvider;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.net.URL;
import java.util.LinkedList;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;

/**
 * SafetyCard specific report launch command handler.<BR>
 * This contains the specific code to launch the report wizard for a SafetyCard.<BR>
 */
public class SafetyCardParametersReportHandler extends AReportWizardLaunchHandler {
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.gui.report.AReportWizardLaunchHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// Get MotionProject file for current selection
		MotionProject project = MotionProjectManager.getMotionProject(ProjectManagerTreeUtils.getPMCOfSelectedTreeItem());
		TreeItem selectedTreeItem = ProjectManagerTreeUtils.getSelectedTreeItem();
				
		if(selectedTreeItem != null && selectedTreeItem.getData() != null){
			Object modelObject = selectedTreeItem.getData();
			if(modelObject instanceof SafetyCard){
			    SafetyCard selectedSafetyCard = (SafetyCard) modelObject;
			    // The user gets a chance to save first; the check after that decides whether to go
			    // on, because the user may decline to save.
			    promptToSaveEditorIfDirty(selectedSafetyCard);
	            // When the editor is still dirty, the report is silently skipped, so it is never
	            // built from unsaved data.
	            boolean editorIsClean = isEditorClean(selectedSafetyCard);
	            if(editorIsClean){
	                // Launch the report wizard only when there are no unsaved changes
	                launchReportWizard(project, createReportName(selectedSafetyCard));
	                // Runs only after a wizard was launched; when the report is skipped, the
	                // images stay as they are.
	                GUIUtils.clearDummyImages();
	            }
			}
		}
		
		return null;
	}
	
	/**
	 * Checks whether the editor of the given card has unsaved changes.
	 * @return returns true if no editor is open for the card or the editor is not dirty, else false.
	 */
    private static boolean isEditorClean(SafetyCard cardToCheck) {
        // A card with no open editor counts as clean.
        IEditorPart scardEditPart = SafetyCardUIUtils.getEditorPart(cardToCheck);
        boolean editorClean = true;
        if(scardEditPart != null) {
            editorClean = !scardEditPart.isDirty();		
        }
        return editorClean;
    }
    
    /**
     * If the editor is dirty, the user is prompted to save the changes in the editor.  
     */
    private static void promptToSaveEditorIfDirty(SafetyCard cardToCheck) {
        //if the editor part is still dirty save it. 
        if(!isEditorClean(cardToCheck)){
            String cardName= cardToCheck.getInformation().getName();
            IEditorPart scardEditPart = SafetyCardUIUtils.getEditorPart(cardToCheck);
            GUIUtils.promptToSaveEditor(scardEditPart, cardName);
        }
    }
    
    
    /**
     * Create the name for the report file..
     * <p>
     * This combines the project name with the Safety Card name. 
     * 
     * @param selectedSafetyCard the card the report is created for
     * @return the cleaned file name of the report
     */
    private String createReportName(SafetyCard selectedSafetyCard){
    	final MotionProject project = MotionProjectManager.getMotionProject(selectedSafetyCard);
		StringBuilder outputFilename = new StringBuilder();
		outputFilename.append(ReportUtils.getProjectName(project));
		outputFilename.append("_"); //$NON-NLS-1$
		outputFilename.append(selectedSafetyCard.getInformation().getName());
		String result = outputFilename.toString();
		// The combined name is cleaned last, so characters from the project or card name that are
		// not allowed in file names are handled in one place.
		result = ReportUtils.cleanFileNameString(result);
		return result;
    } 

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.gui.report.AReportWizardLaunchHandler#getReportDesignURLs()
	 */
	@Override
	protected LinkedList<URL> getReportDesignURLs() {
		final LinkedList<URL> designProviderURLs = new LinkedList<URL>();
		// Add the safety card report design
		final SafetyCardDesignProvider safetyCardRptDesign = new SafetyCardDesignProvider();
		// The design provider is called with null; this handler adds only the single safety card
		// design.
		designProviderURLs.add(safetyCardRptDesign.getReportURL(null));
		return designProviderURLs;
	}
}
