/*
 * Adds an already existing diagnostic to an interface, reached through its link `_diagSourceLink`,
 * and binds a condition variable chosen from the caller's selection. A constructor fixes the
 * target link and picks the variable first, and then registers the single
 * `AddExistingDiagnosticPage`. On finish, a diagnostic that is already connected to an interface
 * is deep-copied, renamed, given the page's DID and added to the diagnostics aspect. Any other
 * diagnostic is attached to the target link as it is. Each model change runs as its own
 * `PASAbstractEMFOperation`, and the aspect is then saved and the diagnostic editor refreshed.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard;

import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.AddExistingDiagnosticPage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.wizard.Wizard;

public class AddExistingDiagnosticWizard extends Wizard {
    
    /**
     * Variable link written into the set condition on finish; it stays null when no selection is
     * given or the selector returns no candidates.
     */
    private Link _selectedVariable = null;
    /**
     * Logical address of the interface that receives the diagnostic; clones and attached
     * diagnostics both get this as their POU address.
     */
    private Link _diagSourceLink;
    private static Logger logger = null;
    
    /**
     * Created on the first call and cached in the static field afterwards.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(AddExistingDiagnosticWizard.class);
        }
        return logger;
    }
    
    /**
     * Constructor with a IMInterface and initially selected variable. 
     * @param  im - The IMInterface where the diag has to be added to (Diag gets added to the IM connected to library Interface).
     * @param  selectedVariableLink - Initially selected variable loading the Diag
     */
    public AddExistingDiagnosticWizard(IMInterface im, Link selectedVariableLink) {
        // Must be assigned before `setSelectedVariable`, which passes `_diagSourceLink` to the
        // variable selector.
        _diagSourceLink = im.getLink();
        setSelectedVariable(selectedVariableLink);
        addPage(new AddExistingDiagnosticPage(im));
        setWindowTitle(Messages.getString("CreateDiagnosticWizard_DIALOG_TITLE"));
    }
    
    /**
     * Constructor with a link to the interface the diag has to be added to and initially 
     * selected variable.
     * @param  diagSourceLink - link of the interface where the diag has to be added to 
     * @param  selectedVariableLink - Initially selected variable loading the Diag 
     */
    public AddExistingDiagnosticWizard(Link diagSourceLink, Link selectedVariableLink) {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
   	 	// Resolves the link against the active project to get the interface that the page needs.
   	 	IMInterface im = LinkResolverService.getInstance().resolve(pManager.getActivePasProject(), diagSourceLink).getInterface();
        _diagSourceLink = diagSourceLink;
        setSelectedVariable(selectedVariableLink);
        addPage(new AddExistingDiagnosticPage(im));
        setWindowTitle(Messages.getString("CreateDiagnosticWizard_DIALOG_TITLE"));
    }
    


	/**
	 * Maps a user-picked link to a variable usable for diagnostics on `_diagSourceLink` through
	 * the `IVariableSelector` service, keeping only the first candidate.
	 */
	private void setSelectedVariable(Link selectedVariableLink) {
		if (selectedVariableLink == null) {
    		return;
    	}
		IVariableSelector service = (IVariableSelector) PASServicePlugin.getPASService(IVariableSelector.class.getName());
		List<Link> diagVars = service.getVariablesForDiag(PlatformLogicPlugin.getProjectManager().getActivePasProject(), _diagSourceLink, 
				Optional.of(selectedVariableLink));
		// With no candidates, any earlier `_selectedVariable` is left unchanged instead of being
		// cleared.
		if (!diagVars.isEmpty()) {
			_selectedVariable = diagVars.get(0);
		}
	}

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
	@Override
    public boolean performFinish() {
        // The lookup key must equal the name the page registers under, or the cast receives null.
        AddExistingDiagnosticPage addExistingDiagnosticPage = (AddExistingDiagnosticPage) getPage("Add from Existing Diagnostic"); //$NON-NLS-1$
        DiagnosticItem diagnostic = addExistingDiagnosticPage.getSelectedDiagnostic();
        // Logged before the null check, so a finish with no selection is recorded with a null
        // name.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), String.format("Finish button is pressed on Add exisiting Diagnostic wizard, Selected diagnostic %s",diagnostic == null ? null : diagnostic.getName()));
        // Returning false keeps the wizard open so the user can still pick a diagnostic.
        if (diagnostic == null) {
        	return false;
        }
        // A diagnostic with a POU address and a connected interface is already in use, so a copy
        // is made; otherwise the original itself is attached.
        if(diagnostic.getPouLogicalAddress() != null && DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagnostic)!=null ){
            diagnostic = cloneExistingDiagnosticAndAdd(diagnostic, addExistingDiagnosticPage.getDiagnosticName(),addExistingDiagnosticPage.getDID());        
        }else{
    		attachDiagToLink(diagnostic, _diagSourceLink);
    		setConditionVariableToModel(diagnostic);
        }
        // Save the diagnostic model
        DiagPersistenceUtils.saveDiagnosticsAspect(diagnostic.getProject());

        // Runs after saving so the condition is checked against the final variable binding.
        CreateDiagnosticController.validateCondition(diagnostic.getSetCondition(), diagnostic);
        GUIUtils.deselectEverythingInDiagnosticEditor();
        GUIUtils.refreshDiagEditor();
        CreateDiagnosticController.notifyDiagnosticModified();
        return true;
    }

	/**
	 * Sets the POU address from the `_diagSourceLink` field and enables the diagnostic in one
	 * undoable operation on the diagnostic's project domain.
	 */
	private void attachDiagToLink(DiagnosticItem diagnostic, Link pou) {
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getPasProject(diagnostic).getTransactionalEditingDomain(), "Attach Diagnostic") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				diagnostic.setPouLogicalAddress(_diagSourceLink);
				diagnostic.setEnabled(true);
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			// Rethrown unchecked, so `performFinish` stops before saving or refreshing.
			throw new RuntimeException(e);
		}
	}

    private DiagnosticItem cloneExistingDiagnosticAndAdd(DiagnosticItem existingDiagnostic, String cloneName, DiagnosticID did) {
        // `EcoreUtil.copy` copies the item together with its contained objects, so the set
        // condition and location information can be edited without touching the original.
        DiagnosticItem diagItemClone = (DiagnosticItem)EcoreUtil.copy(existingDiagnostic);
        // remove old variable mapping
        diagItemClone.getSetCondition().setVariableLogicalAddress(null);
        // The address was just cleared, so when no variable was selected the fallback in
        // `setConditionVariableToModel` receives null and the clone keeps no variable.
        setConditionVariableToModel(diagItemClone);
        // Remove the secondary variable
        if (diagItemClone.getLocationInformationForType().getSecondaryVar() != null) {
            // The mapped variable is cleared together with the secondary one, but only when a
            // secondary variable exists.
            diagItemClone.getLocationInformationForType().setSecondaryVar(null);
            diagItemClone.getLocationInformationForType().setMappedVar(null);
        }

        // Naming and insertion into the aspect happen before the DID is set, each in a separate
        // operation.
        addClonedDiagnosticItemToAspect(diagItemClone, _diagSourceLink, cloneName);
        // The returned copy of the DID is not kept here; only the side effect on the clone
        // matters.
        saveDID(diagItemClone, did);
        return diagItemClone;
        
    }

    /**
     * Writes `_selectedVariable` into the item's set condition, first deriving it from the item's
     * current condition variable when nothing was selected.
     */
    private void setConditionVariableToModel(DiagnosticItem diagItem) {
    	// This fallback also stores its result in the shared field, so later calls reuse it.
    	if (_selectedVariable == null) {
    		setSelectedVariable(diagItem.getSetCondition().getVariableLogicalAddress());
    	}
        IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getPasProject(diagItem).getTransactionalEditingDomain(), "Add Diagnostic") {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                // Runs even when `_selectedVariable` is still null, which clears the condition's
                // variable.
                diagItem.getSetCondition().setVariableLogicalAddress(_selectedVariable);
                return Status.OK_STATUS;
            }
        };
        try {
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
			throw new RuntimeException(e);
        }
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#canFinish()
     */
    @Override
    public boolean canFinish() {
        // Only the page on display decides; the wizard has a single page.
        return getContainer().getCurrentPage().isPageComplete();
    }

    /**
     * Assigns `source` to the diagnostic and returns a new DID holding the same kind, class and
     * number parts; with a null source the diagnostic is untouched and the returned DID is left
     * blank.
     */
    private DiagnosticID saveDID(DiagnosticItem diagnostic, DiagnosticID source) {
        final DiagnosticID newDID = DiagnosticFactory.eINSTANCE.createDiagnosticID();
        IUndoableOperation DIDOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "save DID") {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                // This operation runs on the workspace editing domain, not on the project domain
                // that the other operations use.
                if(source!=null){
                    diagnostic.setDiagnosticID(source);
                    newDID.setKindPart(source.getKindPart());
                    newDID.setClassPart(source.getClassPart());
                    newDID.setNumberPart(source.getNumberPart());
                }
                return Status.OK_STATUS;
            }
        };
        try {
            DIDOperation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            // Failures are only logged, so finishing continues with the clone unchanged.
            e.printStackTrace();
        }
        return newDID;
    }

    /**
     * Gives the clone the target address, uses `cloneName` as its name, display name and interface
     * name, gives it a fresh UUID and adds it to both aspect lists.
     */
    private void addClonedDiagnosticItemToAspect(final DiagnosticItem diagItem,final Link logicalAddressLinkForClone, final String cloneName) {
        final DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(diagItem.getProject());
        IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getPasProject(diagAspect).getTransactionalEditingDomain(), "Add Diagnostic") {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                diagItem.setPouLogicalAddress(logicalAddressLinkForClone);
                diagItem.setName(cloneName);
                diagItem.setDisplayName(cloneName);
                diagItem.setInterfaceName(cloneName);
                // A new id keeps the copy distinct from the original, whose id it copied.
                diagItem.setId(EcoreUtil.generateUUID());
                // The item is added to both the children list and the diagnostic items list of the
                // aspect.
                diagAspect.getChildren().add(diagItem);
                diagAspect.getDiagnosticItems().add(diagItem);
                // notify the diagnostic items added
				PlatformLinkNotifier.getInstance().notifyLinksAdded(PlatformLogicPlugin.getProjectManager()
							.getPasProject(diagItem.getProject()), Link.Domain.DIAGNOSTICS, new ArrayList<>(Arrays.asList(logicalAddressLinkForClone)));
                // Link listeners for the diagnostics domain are notified inside the same
                // operation, with a one-element list of the target link.
                return Status.OK_STATUS;
            }
        };
        try {
            operation.execute(null, null);
        } catch (ExecutionException e) {
            // Errors are logged twice and swallowed, so the caller still saves and returns the
            // clone.
            ExceptionLogger.logException(e);
            getLogger().error(e);
        }
    }
}
