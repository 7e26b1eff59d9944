/*
 * Drives the user-facing flow for putting read, write or read-certify protection on one program.
 * It saves dirty editors, builds the matching protection controller and checks its protection
 * rules. It then either runs the creation wizard or shows why protection cannot go ahead. Some
 * read-protection failures instead give the user a Yes/Cancel/Show Instance Tree prompt, where Yes
 * overrides the failure and continues into the wizard. After the wizard closes, the program's
 * stored status decides whether property sheets, open editors and the project view are refreshed
 * for the dependent programs. Dialogs open on the current display's active shell, so calls must
 * come from the UI thread.
 */
package com.dravera.pas.iec1131.gui.editor.protection.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.editor.protection.wizards.CreateProtectionWizard;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.gui.validation.MessageBoxDelete;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.protection.ACommonProtectionController;
import com.dravera.pas.iec1131.logic.protection.CertifyProtectionController;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.logic.protection.ProtectionContext1131;
import com.dravera.pas.iec1131.logic.protection.ReadProtectionController;
import com.dravera.pas.iec1131.logic.protection.WriteProtectionController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

/**
 * This class is used to handle the general actions for the protection
 *
 */

public class GeneralProtectionAction {
	
	private static Logger logger = null;
	
	/**
	 * Creates the logger on the first request and returns the same instance afterwards.
	 */
	public static Logger getLogger(){
		if(logger == null){
			logger = PlatformCorePlugin.getLogger(GeneralProtectionAction.class);
		}
		return logger;
	}
	
	public static final String[] PROTECTION_BUTTONS = new String[] {
		Messages.SaveResourceDialog_BUTTON_Yes, Messages.ResourceDeleteDialog_BUTTON_Cancel };
	

	/**
	 * This method will trigger the protection activity.
	 * @param program
	 * @param protectionStatus
	 * @return
	 */
	public boolean performAction(Program program, ProtectionStatus protectionStatus){
		// All dirty editors must be saved before allowing protection to 
		// proceed
		if(!EditorLinkUtil.saveAllDirtyEditors()){
			// If saving the dirty editors reports false, no controller is built and nothing is
			// protected, so the rules are only ever checked against saved content.
			return false;
		}
		
		Project project = program.getProject();
		
		ACommonProtectionController protectionController = null;
		// Each controller gets a set holding only this program; the dependent programs used later
		// come from the controller. READ and WRITE each get a fresh ProtectionContext1131, while
		// READ_CERTIFY takes none.
		switch(protectionStatus){
		case READ:
			protectionController = new ReadProtectionController(new HashSet<POU>(
					Collections.singletonList(program)), project, protectionStatus, new ProtectionContext1131());
			break;
		case WRITE:
			protectionController =	 new WriteProtectionController(new HashSet<POU>(
					Collections.singletonList(program)), project, protectionStatus, new ProtectionContext1131());
			break;
		case READ_CERTIFY:
			protectionController = new CertifyProtectionController(new HashSet<POU>(
					Collections.singletonList(program)), project, protectionStatus);
			break;
		case NONE:
			break;
		default:
			break;
		
		}
		// A null result is handled below exactly like NO_ERROR.
		POUProtectionRulesResult result = protectionController.canProtectionContinue(); 
		
		// Only read and read-certify protection, failing because another tree references a
		// read-protected POU or because external read rules fail, get the prompt with a Yes
		// choice; every other failure goes straight to the error handling below.
		if(result != null && (protectionStatus == ProtectionStatus.READ || protectionStatus == ProtectionStatus.READ_CERTIFY) && 
				((result.getType() == POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT) || 
				 (result.getType() == POUProtectionRulesResultType.EXTERNAL_RULES_FAIL_READ))){
			PromptResponse promptResponse = pouNotIndependentPrompt(protectionStatus,project, protectionController.getDisplayErrorString(result));
			
			// A null response (unknown return code) leaves the failure in result; neither
			// read-protection type is in the reference-choice list below, so it ends in the plain
			// error box.
			if(promptResponse != null){
				switch(promptResponse){
				case YES: {
					// Clearing the result makes the next check treat the failure as accepted, so
					// the wizard opens despite the rule failure.
					result = null;
					break;
				}
				case CANCEL:
					return false;
					
				case SHOW_INSTANCE_TREE:
					return false;
				default:
					break;
				}
			}		
		} 

		if(result == null || result.getType() == POUProtectionRulesResultType.NO_ERROR){
			// The controller's dependent programs go to the wizard and are also the set refreshed
			// afterwards.
			LinkedHashSet<Program> pous = protectionController.getAllDependent1131POUs();

			CreateProtectionWizard wizard = new CreateProtectionWizard(protectionController, program,pous, protectionStatus);

			
			WizardDialog dlg = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dlg.open();
			// The status is read back from the program after the dialog closes; for example, if
			// the wizard is cancelled and the status stays NONE, no refresh happens.
			ProtectionStatus newlyCreatedProtectionStatus = program.getPouProtectionProperty().getProtectionStatus();

            if(newlyCreatedProtectionStatus.equals(ProtectionStatus.READ)
            		|| newlyCreatedProtectionStatus.equals(ProtectionStatus.READ_CERTIFY)
            		|| newlyCreatedProtectionStatus.equals(ProtectionStatus.WRITE)){
            	updateEditorInformation(pous);
            
			} 
		} else { 
			String message = protectionController.getDisplayErrorString(result);
			
			// These failures get the choice dialog without Yes: code 1 cancels, code 2 opens the
			// instance tree, and any other code falls through to return false with nothing
			// applied.
			if(result.getType() == POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_POU || 
					result.getType() == POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_DDT ||
					result.getType() == POUProtectionRulesResultType.EXTERNAL_RULES_FAIL){
				if(!message.isEmpty()){
					MessageBoxDelete mbd = getMessageDialog(message, false);
					if(mbd != null){
						mbd.open();
						int response = mbd.getReturnCode();
						
						//Cancel
						if(response == 1){
							return false;
						} else if(response == 2){//Show Instance Tree for POU
							showInstanceTree(project);
							return false;
						}
					}
				}
			} else {
			
			// All remaining failure types get an error box with a single OK button; an empty
			// message shows nothing.
			if(!message.isEmpty())
				GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(), message, SWT.ICON_ERROR,
						new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
			}
		}
		
		return false;
	}

	/**
	 * This method is to display the prompt message
	 * @param protectionStatus
	 * @param project
	 * @param message
	 * @return
	 */
	public PromptResponse pouNotIndependentPrompt(ProtectionStatus protectionStatus, Project project, String message) {
		
		// Return code 0 maps to YES, 1 to CANCEL and 2 to SHOW_INSTANCE_TREE, which opens the tree
		// before returning; any other code returns null.
		PromptResponse promptResponse = null;
		MessageBoxDelete mbd = getMessageDialog(message, true);

		if (mbd != null) {
			mbd.open();
			int response = mbd.getReturnCode();
			
			switch(response){
			case 0:
				return PromptResponse.YES;
			case 1:
				return PromptResponse.CANCEL;
			case 2:
				//Show Instance Tree for POU
				showInstanceTree(project);
				return PromptResponse.SHOW_INSTANCE_TREE;
			}
		}

		return promptResponse;
	}
	
	/**
	 * Opens the instance tree for the whole project, titled with the project's name, with the root
	 * built by a new InstanceTreeOrganiser.
	 */
	private void showInstanceTree(Project project) {
		InstanceTreeController itController = InstanceTreeController.getInstance();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		itController.setTreeTitle(ResourceMessages.InstanceTree_AllInstancesInProject_LABEL, pasProject.getName());
		InstanceTreeOrganiser org =new InstanceTreeOrganiser();
		IPlatformInstanceTreeNode  root = org.getInstanceTree(pasProject);
		itController.openInstanceTree(root, org, pasProject);
	}
	
	/**
	 * This method is to refresh the editor and the project view
	 * @param allTreePOUs
	 */
	private void updateEditorInformation(HashSet<Program> allTreePOUs) {
		
		// For each program the property sheet is refreshed, and the title image of its editor is
		// read only when that editor is already open, since getEditor(false) does not restore an
		// editor.
		for (Program pou : allTreePOUs) {
			PropertySheetRefresh.refreshPropsView(pou);
			/*
			 * Get the title image from the editor part of the
			 * reference, if that editor already exists.
			 */
			IEditorReference reference = EditorController.getCurrentEditorRef(pou);
			if (reference != null) {
				IEditorPart editor = reference.getEditor(false);
				if (editor != null) {
					editor.getTitleImage();
				}
			}
		}
		
		// refresh the project view
		ProjectViewManager.getCommonViewer().refresh();
	}

	/**
	 * This method is to create and return the message dialogue
	 * @param fMessage
	 * @param showYesButton
	 * @return
	 */

	private MessageBoxDelete getMessageDialog(String fMessage, boolean showYesButton) {
		// showYesButton decides whether the dialog offers Yes; both uses share the
		// delete-confirmation title.
		MessageBoxDelete mbd = new MessageBoxDelete(Display.getCurrent().getActiveShell(),
				PASMessages.DeleteConfirmDialog_TITLE, fMessage, showYesButton, true);
		return mbd;
	}
	
	/**
	 * Answers from the read-protection prompt; performAction treats both CANCEL and
	 * SHOW_INSTANCE_TREE as stopping the action.
	 */
	public enum PromptResponse {
		YES, CANCEL, SHOW_INSTANCE_TREE
	}
}
