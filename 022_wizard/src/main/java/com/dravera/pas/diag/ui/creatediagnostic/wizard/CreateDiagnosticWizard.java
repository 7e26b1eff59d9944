/*
 * Runs the two-page dialog that creates a new diagnostic. The first page is supplied by the
 * caller, and the second collects priority and scope for the same project. On finish, it reads
 * every value from both pages, logs them as a user action and passes them in one
 * `CreateDiagnosticParameter` to a `CreateDiagnosticController` built for that project.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard;

import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.BasicDetailsPage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.PriorityScopePage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;

public class CreateDiagnosticWizard extends Wizard {

    /**
     * Bound to the interface's project when constructed; it performs the actual model creation.
     */
    private CreateDiagnosticController _createDiagController;

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CreateDiagnosticWizard.class);
		}
		return logger;
	}
	/**
	 * Passed unchanged to the controller as the new diagnostic's logical address link.
	 */
	private Link _logicalAddressLink;
    public CreateDiagnosticWizard(BasicDetailsPage page, Link logicalAddressLink) {
    	_logicalAddressLink = logicalAddressLink;
        addPage(page);
        // The scope page is built for the first page's project, so both pages and the controller
        // work on one project.
        addPage(new PriorityScopePage(page.getIMInterface().getProject()));
        setWindowTitle(Messages.getString("CreateDiagnosticWizard_DIALOG_TITLE")); //$NON-NLS-1$
        _createDiagController = new CreateDiagnosticController(page.getIMInterface().getProject());
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
	@Override
    public boolean performFinish() {
        // The name strings must match the names the pages register under; a mismatch makes the
        // casts yield null.
        BasicDetailsPage basicDetailsPage = (BasicDetailsPage) getPage("BasicDetails"); //$NON-NLS-1$
        PriorityScopePage priorityScopeSeverityPage = (PriorityScopePage) getPage("PriorityScopeSeverity"); //$NON-NLS-1$

        IMInterface imInterface = basicDetailsPage.getIMInterface();
        // Scope and priority are dereferenced in the log line below, so both must be non-null
        // before anything is created.
        PSRListItem scope = priorityScopeSeverityPage.getScope(imInterface.getProject());
        PSRListItem priority = priorityScopeSeverityPage.getPriority();
        String diagnosticName = basicDetailsPage.getDiagnosticName();
        DiagnosticID diagnosticDID = basicDetailsPage.getDID();
        String diagComment = basicDetailsPage.getComment();
        String diagMessageText = basicDetailsPage.getMessageText();
        Condition setCondition = basicDetailsPage.getSetCondition();
        double suppressionTime = basicDetailsPage.getSuppressionTime();
		String errorMessage = basicDetailsPage.getErrorMessage();
	    
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Pressed finish button on Diagnostic wizard, Diagnostic name " + diagnosticName + "," + " DID "  + diagnosticDID + ","  + " MessageText " + diagMessageText + ","  + " Comment " + diagComment + "," + " Priority Number " + priority.getNumber() + "," + " Priority Name " + priority.getName() + "," +
                " Scope Number " + scope.getNumber() + "," + " Scope Name " + scope.getName() + "," + " Set Condition " + setCondition + "," + " IM Interface " + imInterface + "," + " Suppression time " + suppressionTime + "," + " error message " + errorMessage);
                
        
        // Every value read above, plus the creation date and author, goes to the controller in one
        // builder chain.
        _createDiagController.createDiagnostic(CreateDiagnosticParameter.create().setDiagnosticName(diagnosticName).setDid(diagnosticDID)
        		.setComment(diagComment).setMessageText(diagMessageText)
        		.setPriority(priority).setScope(scope)
        		.setSetCondition(setCondition).setPou(imInterface)
        		.setLogicalAddressLink(_logicalAddressLink)
        		.setSuppressionTime(suppressionTime).setCreationDate(basicDetailsPage.getCreationDate())
        		.setAuthor(basicDetailsPage.getAuthor()).setErrorString(errorMessage));
        CreateDiagnosticController.notifyDiagnosticModified();
        // Always true, so the dialog closes once creation returns without throwing.
        return true;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#canFinish()
     */
    @Override
    public boolean canFinish() {
        // On the first page both checks hit the same page; on the second page the basic details
        // must still be complete, so a cleared name there blocks Finish.
        if (this.getPage("BasicDetails").isPageComplete() && this.getContainer().getCurrentPage().isPageComplete()) {
            return true;
        } else {
            return false;
        }
    }

}
