/*
 * Radio-style action that turns on the execution-order display and, when needed, computes the
 * order by running the code-generation converter. run first writes "TRUE" under "SHOWEXEORDER" and
 * then takes early exits. If a PmultiPfDiagramEditor is current, or the sequence numbers are
 * already calculated with no reset pending, it only refreshes the editors. Otherwise the user may
 * be asked to save changes and can cancel. For a page in a PmultiDiagramEditor it then validates
 * the project, requires an active project and an instance page, and runs the converter. Finally it
 * refreshes the editors and the project navigator. ClearExecutionOrderActionDelegate overrides run
 * to write "FALSE" instead.
 */
package com.dravera.pas.pmulti.diagram.custom.converter.il.actions;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.codegen.CodeGenConverterController;
import com.dravera.pas.pmulti.codegen.CompleteValidator;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Calling the converter
 * 
 */

public class ExecutionOrderActionDelegate extends Action { 
	
	/**
	 * Created lazily on the first getLogger call and shared by all instances.
	 */
	private static Logger logger = null;
	
	public static Logger getLogger(){
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(ExecutionOrderActionDelegate.class);
		}
		return logger;
	}

	public ExecutionOrderActionDelegate(String text) {
		// The radio-button style gives the action a checked state in the menu.
		super(text, Action.AS_RADIO_BUTTON);
	}

	public void run() {
    	// This is written before any check, so the preference stays "TRUE" even when a later step
    	// refuses or the user cancels.
    	PlatformUI.getPreferenceStore().putValue("SHOWEXEORDER",
    			 "TRUE");

		if(PmultiPfDiagramEditor.getCurrent() != null){
			PmultiGUIUtil.refreshMultiEditors();
			return;
		}
		
		// Recalculation is skipped only when both hold. For example, already calculated but with a
		// reset pending falls through and reconverts.
		if(PageEditPart.getCurrent().isExecutionSeqNumCalculatedAlready() &&
		   !MultiUtils.isResetExeSequenceNumberPending())
		{
			PmultiGUIUtil.refreshMultiEditors();
			return;
		}
		{
			// A false result means the user declined the save prompt, so nothing is converted.
			if(!EditorLinkUtil.continueWithOptionToSaveChangesUsingICM(PASmultiMessages.ExecutionOrder_Title, PASmultiMessages.ExecutionOrderUnsavedchanges_Text)){
				return;
			}
		}
		
		PmultiDiagramEditor pmde;
		if (((pmde = PmultiGUIUtil.getPmultiDiagramEditor()) != null) &&
			  (PmultiGUIUtil.getMultiPageEditPart(pmde) != null)) {
			DiagramEditPart diagramEP;
			diagramEP = (DiagramEditPart)pmde.getDiagramEditPart();
			if(diagramEP != null &&
				diagramEP instanceof PageEditPart){
				PageEditPart pep = (PageEditPart)diagramEP; 
	
				Page page = (Page)pep.getNotationView().getElement();
				IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(page);
				// Validation runs before the active-project check, so an invalid project reports
				// the error message even if it is also inactive.
				CompleteValidator _val = new CompleteValidator(project);
				if(!_val.isMultiValid()){
					MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
							PASmultiMessages.ExecutionOrder_Title, 
							PASmultiMessages.ExecutionOrder_Project_In_Error
					);
					return;
				}
	
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Showing the execution order for " + page);
	
				if(!page.getProject().isActive())
				{
					MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
					                              PASmultiMessages.ExecutionOrder_Title, 
					                              PASmultiMessages.ExecutionOrder_Project_Must_Be_Active
					                              );
					return;
				}else{
					// A page opened as a type editor is refused with its own message, and no
					// conversion takes place.
					if(pep.isTypeEditor()){
						MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
								                      PASmultiMessages.ExecutionOrder_Title, 
								                      PASmultiMessages.ExecutionOrder_Project_Run_from_instance
								);
						return;
					}
					// The converter is chosen for the project's multi program.
					ICodeGenConverter converter = CodeGenConverterController.getConverter(MultiUtils.getMultiProgram(project), false);
					BusyIndicator.showBusy();
					// The results are logged before the busy indicator is released.
					IPOUCodeContainer results = converter.convert(null);
					PmultiGUIUtil.logResults(results);
					BusyIndicator.showFree();
				}
				PmultiGUIUtil.refreshMultiEditors();
				// The navigator viewer is refreshed only when ProjectViewManager returns one.
				CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
				if(commonViewer != null){
					commonViewer.refresh();
				}
			}
		}
	}

	@Override
	public boolean isEnabled() {
		PmultiDiagramEditor pmde;
		if (((pmde = PmultiGUIUtil.getPmultiDiagramEditor()) != null) &&
			  (PmultiGUIUtil.getMultiPageEditPart(pmde) != null)) {
			DiagramEditPart diagramEP = pmde.getDiagramEditPart();
			if(diagramEP != null &&
					diagramEP instanceof PageEditPart){
				PageEditPart pep = (PageEditPart)diagramEP;
		
				Page page = (Page)pep.getNotationView().getElement();
				
				// This logs a user-action entry every time the enabled state is queried.
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Showing the execution order for " + page);
				
				// The action is enabled only while the page's project is active, or when no page
				// edit part is found.
				return page.getProject().isActive();
			}else{
				return true;
			}
		}
	
		return true;
	}

}
