/*
 * EMF operation that copies the licensed flag, project credit and catalogue of the project's
 * current license, held by LicenseManager, onto the ProjectLicense that is the first root of a
 * given resource. It runs on the project's transactional editing domain, so the resource's license
 * changes within a transaction. If that first root is not a ProjectLicense, nothing changes and OK
 * is still returned.
 */
package com.dravera.pas.platform.license.logic.commands;

import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.util.ModelUtil;
import com.dravera.pas.platform.model.util.PASAbstractEMFOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class UpdateResourceSetCommand  extends PASAbstractEMFOperation {

	private Resource resource;
	private IPasProject pasProject;
	
	/**
	 * @param licenseResource
	 * @param pasProject
	 */
	public UpdateResourceSetCommand(Resource licenseResource, IPasProject pasProject) {
		super(pasProject.getTransactionalEditingDomain(), "Add License Conatiner to the project");
		
		this.resource = licenseResource;
		this.pasProject = pasProject;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.model.util.PASAbstractEMFOperation#doExecute(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected IStatus doExecute(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		
		// The values are read from a copy made by ModelUtil rather than from the managed license
		// object itself.
		ProjectLicense projectLicense = (ProjectLicense) ModelUtil
				.copyWithoutChildren(LicenseManager.getInstance(pasProject)
						.getProjectLicense());
		
		// get(0) throws IndexOutOfBoundsException when the resource has no contents, so the
		// resource must already hold its root object.
		EObject licenseContent = (EObject)this.resource.getContents().get(0);
		if(licenseContent instanceof ProjectLicense){
			ProjectLicense resourceLicense = (ProjectLicense)licenseContent;
			
			resourceLicense.setIsLicensed(projectLicense.isIsLicensed());
			resourceLicense.setProjectCredit(projectLicense.getProjectCredit());
			// Clearing first means the resource's catalogue items are replaced rather than merged
			// with those from the copy.
			resourceLicense.getCatalogue().clear();
			resourceLicense.getCatalogue().addAll(
					projectLicense.getCatalogue());
		}
		return Status.OK_STATUS;
	}

}
