/*
 * Wizard that applies a protection or certification change to a program and its dependents. The
 * constructor picks the window title and page name from the status, always adds a CallTreePage,
 * and adds a CertifyPage only for READ_CERTIFY. performFinish first shows warning dialogs for READ
 * and READ_CERTIFY and stops if one is declined. It then saves every dirty editor of the
 * dependents and gives the controller the protector name, plus the certify page values for
 * certification, before the controller's finish call. Both pages are read through their static
 * getters, so their controls must have been created before Finish.
 */
package com.dravera.pas.iec1131.gui.editor.protection.wizards;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.protection.ACommonProtectionController;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.util.LinkedHashSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class CreateProtectionWizard extends Wizard{
	
	private ACommonProtectionController _controller;
	private ProtectionStatus _status;
	
	private LinkedHashSet<Program> _allDependentPOUs;
	
	private Program _pou;
	
	private static Logger logger = null;

	public static Logger getLogger(){
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CreateProtectionWizard.class);
		}
		return logger;
	}

	/**
	 * Create a new wizard.
	 * @param controller - the controller which will perform any required actions
	 * @param pou - the POU upon which this action will be applied 
	 * @param allDependentPOUs - the dependent POU's
	 * @param status - the required protection status 
	 */
	public CreateProtectionWizard(ACommonProtectionController controller, Program pou, LinkedHashSet<Program> allDependentPOUs, ProtectionStatus status) {
		// set the window title
		super.setWindowTitle(ResourceMessages.POUProtection_TITLE);
		
		// The page name defaults to the read title. WRITE and READ_CERTIFY replace it, while READ
		// and any other status keep it.
		String protectionString = ResourceMessages.ReadProtectionAction_READ_TITLE;
		
		if (status.equals(ProtectionStatus.WRITE)) {
			super.setWindowTitle(ResourceMessages.POUProtection_WriteProtect_CallTree_Description);
			protectionString = ResourceMessages.WriteProtectionAction_WRITE_TITLE;
		}
		else if (status.equals(ProtectionStatus.READ))
		{
			super.setWindowTitle(ResourceMessages.POUProtection_ReadProtect_CallTree_Description);
		} else if (status.equals(ProtectionStatus.READ_CERTIFY))
		{
			protectionString = ProtectionStatus.READ_CERTIFY.getName();
			super.setWindowTitle(ResourceMessages.Certification_Certify_Title);
		}
		
		// add the relevant pages
		CallTreePage initialPage = new CallTreePage(allDependentPOUs, protectionString, status, pou, false);
		addPage(initialPage);
		
		if (status.equals(ProtectionStatus.READ_CERTIFY)) {
			CertifyPage page = new CertifyPage();
			addPage(page);
		}
		
		_controller = controller;
		_status = status;
		_allDependentPOUs = allDependentPOUs;
		_pou = pou;
	}

	@Override
	public boolean performFinish() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Finish button is pressed on create protection wizard");
		// Both values stay 0 when no dialog is shown. A dialog result other than 0, the index the
		// code pairs with the OK button, makes performFinish return false.
		int continueOn = 0;
		int continueOnCertification = 0;
		String message = "";
		if(_status.equals(ProtectionStatus.READ) || _status.equals(ProtectionStatus.READ_CERTIFY)) {
			String messageCertification = "";
			
			// certification warning for POUs of the SafeAndStandard safety type
			if(_pou.getSafetytype().equals(Safetytype.SAFEANDSTANDARD)
					&& _status.equals(ProtectionStatus.READ_CERTIFY)) {
				messageCertification += ResourceMessages.Certification_MESSAGE_MixPOUSavedAsSafe;
			}
			
			if(!messageCertification.isEmpty()) {
				continueOnCertification = GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(), 
						messageCertification, MessageDialog.WARNING, new String[] {
								ResourceMessages.COMMON_MESSAGE_BUTTON_OK,
								ResourceMessages.COMMON_MESSAGE_BUTTON_CANCEL });
			}
			
			// If the certification warning was declined, the data-deletion warning is skipped and
			// continueOn stays 0. The later check still stops on continueOnCertification.
			if(continueOnCertification == 0){
				// data deletion message
				if(_status.equals(ProtectionStatus.READ)) {
					message += ResourceMessages.POUProtection_ReadProtect_POU_DDT;
				} else if(_status.equals(ProtectionStatus.READ_CERTIFY)) {
					message += ResourceMessages.POUProtection_Certify_POU_DDT_Hidden;
				}
			
				if(!message.isEmpty()){
					continueOn = (GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(), message, MessageDialog.WARNING, new String[] {
							ResourceMessages.COMMON_MESSAGE_BUTTON_OK, ResourceMessages.COMMON_MESSAGE_BUTTON_CANCEL }));
				}
			}
		}
		
		// Returning false keeps the wizard open. WRITE reaches no dialog and passes straight
		// through.
		if(continueOn != 0 ||continueOnCertification != 0 ){
			return false;
		} 
		
		// Dirty editors of all dependents are saved without a confirmation prompt, which is the
		// false argument to saveEditor, before editors are closed below. getEditor(false) returns
		// null for an editor that has not been restored, and such editors are skipped.
		for (Program allEditors : _allDependentPOUs) {
			IEditorReference reference = EditorController.getCurrentEditorRef(allEditors);
			if (reference != null) {
				IEditorPart editor = reference.getEditor(false);
				if (editor != null && editor.isDirty()) {
					PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().saveEditor(editor, false);
				}
			}
		}

		// passed all the checks, so perform the all the actions
		String protectedBy = CallTreePage.getProtectedBy();
		
		// Set the protection information.
		_controller.setProtectionInformation(protectedBy);
		
		// perform any finish actions related to the specific protection status.
		switch (_status) {
		// WRITE and READ only close the editors and views of the root program and its dependents.
		case WRITE:
		case READ:
			GUIUtilities.closeEditorAndViews(_pou, _allDependentPOUs);
			break;			
		// Editors are closed before the certification data is passed. The values come from
		// CertifyPage's static controls, and the justification arrives with its line breaks
		// flattened.
		case READ_CERTIFY:
			GUIUtilities.closeEditorAndViews(_pou, _allDependentPOUs);
			_controller.setCertificationInformation(
					CertifyPage.getCertifiedAuthority().getText(), 
					protectedBy, 
					CertifyPage.getCertificationDate(), 
					CertifyPage.getCertifiedNumber().getText(), 
					CertifyPage.getCompany().getText(), 
					CertifyPage.getJustification());
			break;
		// Any other status, such as NONE, closes nothing but still receives the protector name and
		// the finish call.
		default:
			break;
		}
		
		// perform the finish actions on the controller
		_controller.finish();
		
		return true;
	}
}
