/*
 * Rewrites links in the deployment model after links elsewhere have been renamed or moved, and
 * records whether the model changed. In the IEC1131 and MULTI domains it rewrites each
 * deployment's deployable item link, then drops unresolved deployments that duplicate resolved
 * ones. In the DEVICE domain it rewrites task device links and renames tasks that would clash in
 * their new target. Callers read impactedDeploymentModel after the operation has run.
 */
package com.dravera.pas.platform.deployment2.internal.operations;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Updates deployments and tasks after links have been refactored.
 *
 */
public class RefactorOperation extends AbstractEMFOperation {

	private List<OldNewPair> _oldNewPairs;
	private DeploymentController _dc; 
	private Link.Domain _notifyingDomain;
	private boolean _impactedDeploymentModel;
	private String _rootPageName;

	/**
	 * The options map passed to the operation carries the DONT_NOTIFY flag; it is unmodifiable
	 * because every instance shares it.
	 */
	public static final Map<Object, Object> DONT_NOTIFY_OPTIONS;
	static {
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("DONT_NOTIFY", Boolean.TRUE); //$NON-NLS-1$
		DONT_NOTIFY_OPTIONS = Collections.unmodifiableMap(map);
	}

	public RefactorOperation(DeploymentController dc, Link.Domain notifyingDomain, List<OldNewPair> oldNewPairs, String rootName) {
		super(dc.getEditingDomain(), "Refactor Deployments", DONT_NOTIFY_OPTIONS); //$NON-NLS-1$  
		_oldNewPairs = oldNewPairs;
		_notifyingDomain = notifyingDomain;
		_dc = dc;
		_impactedDeploymentModel = false;
		_rootPageName = rootName;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The flag is reset on each run so that it reflects only the latest execution.
		_impactedDeploymentModel = false;
		if (_notifyingDomain == Link.Domain.IEC1131 || _notifyingDomain == Link.Domain.MULTI) {
			//Which deployments were impacted?
			for(IDeployment2 deployment : _dc.getAllDeployments()) {
				Link l = deployment.getDeployableItemLink();
				for(OldNewPair pair : _oldNewPairs) {
					boolean contains = false;
					if (_rootPageName != null) {
						// With a root page name, only MULTI-domain links under that root are
						// rewritten; without one, any link containing the old link is.
						contains = contains(l, _rootPageName, pair);
					} else {
						contains = l.contains(pair.getOldLink());
					}

					if (contains) {
						_impactedDeploymentModel = true;
						// The replaced link stays in l, so later pairs work on the result of
						// earlier ones within the same deployment.
						l = l.replace(_notifyingDomain, pair.getOldLink(), pair.getNewLink());
						deployment.setDeployableItemLink(l);
					}
				}
			}

			//Deployments without a cached node that match a deployment with a cached node must be removed
			List<IDeployment2> deploymentsToRemove = new ArrayList<IDeployment2>();
			// Unresolved deployments (no cached node) are collected when their typeless lowercase
			// link equals that of a resolved one. They are then deleted through the controller, so
			// the list is not changed while it is being iterated.
			for(IDeployment2 invalidDeployment : _dc.getAllDeployments()) {
				if (invalidDeployment.getCachedNode() == null) {
					for(IDeployment2 validDeployment : _dc.getAllDeployments()) {
						if (validDeployment.getCachedNode() != null) {
							if (invalidDeployment.getTypelessLowercaseLink().equals(validDeployment.getTypelessLowercaseLink())) {
								deploymentsToRemove.add(invalidDeployment);
							}
						}
					}
				}
			}
			_dc.deleteDeployments(deploymentsToRemove);
		} 
		else if (_notifyingDomain == Link.Domain.DEVICE) {
			for(OldNewPair pair : _oldNewPairs) {
				// The target is looked up once per pair; when it is null, no renaming happens.
				AbstractDeploymentTarget newTarget = findTarget(pair.getNewLink());

				for(Task t : _dc.getAllTasks()) {
					Link l = t.getDeviceLink();
					if (l.contains(pair.getOldLink())) {
						l = l.replace(pair.getOldLink(), pair.getNewLink());
						// Only a real change of link marks the model as impacted, and the OR keeps
						// the flag set once any change has been seen.
						_impactedDeploymentModel |= (! pair.getOldLink().equals(pair.getNewLink())); //if the link does not change there will be no impact on the deployment model

						//The task might have to be renamed if its name is already used in the new target
						renameTaskIfNecessary(t, newTarget);
						// The rename runs before the device link is updated, so
						// renameTaskIfNecessary still compares the task's old link with the
						// target's link.
						t.setDeviceLink(l);	
					}
				}
			}
		}
		return Status.OK_STATUS;
	}




	private boolean contains(Link l, String _rootPageName, OldNewPair pair) {
		// Only MULTI-domain links qualify; the root name is matched against the link text after
		// its domain has been removed.
		if (l.getDomain() != Link.Domain.MULTI) return false; 
		if (l.removeDomain().toString().startsWith(_rootPageName) && l.contains(pair.getOldLink())) {
			return true;
		} else {
			return false;
		}
	}

	private AbstractDeploymentTarget findTarget(Link newLink) {
		for(AbstractDeploymentTarget device : _dc.getDeploymentTargets(true)) {
			if (device.getLink().contains(newLink)) return device;
		}
		return null;
	}

	private void renameTaskIfNecessary(Task newTask,
			AbstractDeploymentTarget newTarget) {
		if (newTarget == null) return;
		if (newTarget.getLink().equals(newTask.getDeviceLink())) return; //The task was moved inside the same resource (i.e. only the parent page will likely change)

		Assert.isTrue(newTarget.isDeleted());

		String newTaskName = newTask.getName();
		Collection<Task> existingTasks = newTarget.getResourceInternal(newTask.isIsFS(), false).getTasks();
		Iterator<Task> iterator = existingTasks.iterator();
		int counter = 1;
		while(iterator.hasNext()) {
			Task existingTask = iterator.next();
			// On each clash the name becomes the original plus an underscore and the next counter,
			// and the scan restarts from the first task. For example, "Main" with existing "main"
			// and "Main_1" becomes "Main_1", clashes again, becomes "Main_2", and is returned
			// after a clean pass.
			if (existingTask.getName().equalsIgnoreCase(newTaskName)) {
				//We need to rename the task => append an increasing number to the original task name
				newTaskName = newTask.getName() + "_" + counter; //$NON-NLS-1$
				counter++;
				iterator = existingTasks.iterator();
			}
		}
		newTask.setName(newTaskName);
	}


	public boolean impactedDeploymentModel() {
		// In IEC1131 and MULTI any rewrite sets this; in DEVICE only a rewrite whose old and new
		// links differ.
		return _impactedDeploymentModel;
	}
}
