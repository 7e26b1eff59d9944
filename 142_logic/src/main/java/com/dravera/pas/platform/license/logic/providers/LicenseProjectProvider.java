/*
 * Attaches a new, empty ProjectLicense to a Project model element when initModel is given one;
 * other objects are ignored. The attach runs as an undoable EMF operation on the project's
 * transactional editing domain, which is found through the platform project manager. Execution
 * failures are logged, not thrown.
 */
package com.dravera.pas.platform.license.logic.providers;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.model.LicenseFactory;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A project model provider to initialize a Project License element.
 *
 */
public class LicenseProjectProvider implements IProjectProviderModel {

	/**
	 * Transactional initialization of the project tree node element.
	 * 
	 * @param object the context element for the tree composite
	 */
	public void initModel(final Object object) {
		if (object instanceof Project) {
			//Create a ProjectLicense Container
			ProjectLicense projectLicense = LicenseFactory.eINSTANCE.createProjectLicense();
			// The cast is sound only because the instanceof check above matched Project, which is
			// passed here as a PBaseObject.
			addToProject((PBaseObject) object, projectLicense);
		}
	}
	
	private static void addToProject(final PBaseObject project, final PBaseObject child) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			
		// The editing domain is the one belonging to the IPasProject that the project manager maps
		// to this model object.
		TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
		IUndoableOperation addTTO = new PASAbstractEMFOperation(domain, "Add License to the Project") {
			@Override
			protected IStatus doExecute(IProgressMonitor pMonitor, IAdaptable pInfo) throws ExecutionException {
				// The child list is changed only inside doExecute, so the change happens within
				// the editing domain's transaction.
				project.getChildren().add(child);
				return Status.OK_STATUS;
			}
		};
		try {
			// Null monitor and info are passed, and the doExecute above reads neither. If an
			// ExecutionException occurs, it is logged and swallowed, so the caller sees no failure
			// and the project stays without a license child.
			addTTO.execute(null, null);
		} catch (ExecutionException myException) {
			ExceptionLogger.logException((Exception) myException);
		}
	}

	@Override
	public String getTopOfMetaModelType() {
		// This provider always returns null.
		return null;
	}

}
