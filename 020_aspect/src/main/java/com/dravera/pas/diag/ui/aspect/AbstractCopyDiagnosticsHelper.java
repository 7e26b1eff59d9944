package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.List;
import java.util.Optional;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * Base for helpers that copy diagnostics onto a pasted POU: maps variable links into the copy,
 * adds cloned diagnostics and picks unique names.
 */
public abstract class AbstractCopyDiagnosticsHelper {


	/**
	 * This method takes the variable of the original diagnostics from the original POU and the counterpart POU.
	 * <p>
	 * If a block independency is executed, then new diagnostic is added to the copied POU, therefore we have to find
	 * the corresponding counterpart variable on new POU.
	 *
	 * @param variableInOriginalPOU the variable from the original POU, used by the diagnostic.
	 * @param objectCopy            the copied POU.
	 * @param isBlockIndependenceAction      if the paste was invoked from a block independence or not.
	 * @return the corresponding variable from the copied POU.
	 */
	protected Link findCounterpartVariableInPastedPOU(Link variableInOriginalPOU, PBaseObject objectCopy, boolean isBlockIndependenceAction) {

	    if (variableInOriginalPOU == null) {
	        return null;
	    } else if (isBlockIndependenceAction) {
	        IVariableSelector service = (IVariableSelector) PASServicePlugin.getPASService(IVariableSelector.class.getName());
	        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(objectCopy);

	        Link pastedPOULink = ((IMInterface) objectCopy).getLink();

	        Link variableLinkNew = variableInOriginalPOU;
	        if (!variableLinkNew.isGlobalVariable()) {
	            // The first two link segments are dropped and the rest is appended to the pasted
	            // POU link, so a local variable keeps its relative path under the copy.
	            Link subLink = variableLinkNew.removeHead().removeHead();
	            variableLinkNew = new LinkBuilder(pastedPOULink).add(subLink).toLink();
                    // Tail types are removed so the lookup below matches variables of the pasted
                    // POU by path alone.
                    variableLinkNew = variableLinkNew.removeTailTypes();
	        }
	        // The service decides which variable of the pasted POU fits; when it finds none, the
	        // result is null rather than an exception.
	        List<Link> pastedVarsEquivalent = service.getVariablesForDiag(pasProject, pastedPOULink, Optional.of(variableLinkNew));
	        return pastedVarsEquivalent.isEmpty() ? null : pastedVarsEquivalent.get(0);
	    }else if (((Link)variableInOriginalPOU).isGlobalVariable()) {
	        return variableInOriginalPOU;
	    } else {
	        Link pastedPOULink = ((IMInterface) objectCopy).getLink();
	        // Same two-segment rebasing as above, but the rebuilt link is returned without
	        // checking that the variable exists in the copy.
	        Link subLink = variableInOriginalPOU.removeHead().removeHead();
	        return new LinkBuilder(pastedPOULink).add(subLink).toLink();
	    }
	}

	/**
	 * Just add the diagnostic to the pasted POU.
	 *
	 * @param clonedDiag the diagnostics which was copied.
	 */
	protected void addClonedDiagnostic(DiagnosticItem clonedDiag) {
            // The diagnostic is attached inside an EMF operation on the project's transactional
            // editing domain, because model changes need a write transaction there.
            IUndoableOperation operation = new PASAbstractEMFOperation(PlatformUIPlugin.getProjectManager().getPasProject(clonedDiag).getTransactionalEditingDomain(), "Add Diagnostic") {
                @Override
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(clonedDiag.getProject());
                    // The item goes into both the children and the diagnostic items lists; both
                    // have to hold it for the aspect to be consistent.
                    diagAspect.getChildren().add(clonedDiag);
                    diagAspect.getDiagnosticItems().add(clonedDiag);
                    return Status.OK_STATUS;
                }
            };
            try {
		// A failure is only logged, so the caller cannot tell whether the diagnostic was added.
		operation.execute(null, null);
            } catch (ExecutionException e) {
		ExceptionLogger.logException(e);
            }
	}

	/**
	 * Get new name of the diagnostic.
	 *
	 * @param originalDiagName the name of the diagnostic which is copied.
	 * @param diagAspect the aspect whose diagnostics must not share the name.
	 * @return the original name if unused, otherwise the original name with the first free "_n" suffix.
	 */
	protected String getNewDiagnosticName(String originalDiagName, DiagnosticAspect diagAspect) {
	    String baseName = originalDiagName;
	    String candidateName = baseName;
	    EList<DiagnosticItem> dis = diagAspect.getDiagnosticItems();
	    // The suffix counter starts at 1, so the first clash yields "name_1", then "name_2", until
	    // a name is free.
	    Integer i = 1;
	    while (existWithName(dis, candidateName)) {
	        candidateName = new StringBuilder(String.valueOf(baseName)).append("_").append(i++).toString();
	    }
	    return candidateName;
	}
	private boolean existWithName(List<DiagnosticItem> diags, String name) {
	    for (DiagnosticItem d : diags) {
	        // The comparison is exact and case-sensitive, and a diagnostic with a null name would
	        // throw here.
	        if (d.getName().equals(name)) {
	            return true;
	        }
	    }
	    return false;
	}

}
