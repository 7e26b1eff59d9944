/*
 * Refreshes the project CRC for a DeploymentContainer's deployment.depxmi file; canUpdateCRC
 * accepts only that type, and updateCRC runs the generated switch, which reaches
 * caseDeploymentContainer.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.util.ModelSwitch;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;

public class DeploymentCRCUpdater extends ModelSwitch<DeploymentContainer> implements ICRCUpdater {

	private IPasProject _pasProject;

	public DeploymentCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public DeploymentContainer caseDeploymentContainer(final DeploymentContainer object) {
		// The name is fixed, so every container maps to the file of that name in its own folder.
		final IFile file = object.getFolder().getFile("deployment.depxmi");
		this._pasProject.updateCRC(file);
		return object;
	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return DeploymentContainer.class.isInstance(eObject);
	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
