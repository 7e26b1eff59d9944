/*
 * Adds a batch of deployments to the controller's deployment list inside an undoable EMF operation
 * on the controller's editing domain. For each new deployment, doExecute first drops one existing
 * deployment with the same typeless lowercase link. It then appends the new one and rebinds its
 * task references through the controller, so they point at tasks the controller holds.
 */
package com.dravera.pas.platform.deployment2.internal.operations;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

public class AddDeploymentsOperation extends AbstractEMFOperation {

	private Collection<? extends IDeployment2> _newDeployments;
	private DeploymentController _dc;

	public AddDeploymentsOperation(DeploymentController dc, Collection<? extends IDeployment2> newDeployments) {
		super(dc.getEditingDomain(), "Adding Deployments"); //$NON-NLS-1$
		_newDeployments = newDeployments;
		_dc = dc;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for(IDeployment2 newDeployment : _newDeployments) {
			// At most one earlier deployment with an equal link is removed before the add, so the
			// new one replaces it rather than duplicating it.
			deleteExistingDeployment(newDeployment);
			// The incoming deployment must not belong to a resource yet; it only becomes contained
			// through the add below.
			Assert.isTrue(newDeployment.eResource() == null);
			_dc.getAllDeployments().add(newDeployment);
			if (newDeployment instanceof SingleDeployment2) {
				SingleDeployment2 singleDeployment = (SingleDeployment2)newDeployment;
				// A null task stays null; any other task is swapped for whatever getOrCreateTask
				// on the controller returns for it.
				singleDeployment.setTask(getOrCreate(singleDeployment.getTask()));
			}
			//Split deployments
			else if (newDeployment instanceof SplitDeployment2) {
				SplitDeployment2 splitDeployment = (SplitDeployment2)newDeployment;
				splitDeployment.setFSTask(getOrCreate(splitDeployment.getFSTask()));
				splitDeployment.setSTTask(getOrCreate(splitDeployment.getSTTask()));
			}
		}
		return Status.OK_STATUS;
	}
	

	private void deleteExistingDeployment(IDeployment2 newDeployment) {
		for(IDeployment2 deployment : _dc.getAllDeployments()) {
			// A disabled newcomer only replaces disabled entries, while a non-disabled newcomer
			// can replace an entry of either kind.
			if (newDeployment instanceof DisabledDeployment && !(deployment instanceof DisabledDeployment)) {
				//Do not match disabled deployments with non-disabled deployments
				continue;
			}
			String newLink = newDeployment.getTypelessLowercaseLink();
			String deploymentLink = deployment.getTypelessLowercaseLink();
			if (newLink.equals(deploymentLink)) {
				_dc.getAllDeployments().remove(deployment);
				// Returning right after the removal ends the loop over the list that was just
				// changed, and limits the replacement to the first match.
				return;
			}
		}
	}

	private Task getOrCreate(Task t) {
		if (t == null) return null;
		else return _dc.getOrCreateTask(t);
	}

}
