/*
 * Reads and writes the project key settings on the network container that NetworkGroupUtils
 * returns for a project. Reads go straight to the model. Each write runs as a lambda inside an
 * operation that cannot be undone, on the project's transactional editing domain, and the resource
 * holding the container is saved afterwards.
 */
package com.dravera.pas.network.logic.bind2pool;

import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The project key that binds a project to its devices (bind to hardware pool): whether it is on and the key,
 * kept in the project's network container.
 */
public class ProjectKeyManager {

	private ProjectKeyManager() {
	}

	public static boolean isProjectKeyEnabled(IPasProject project) {
		return NetworkGroupUtils.getNetworkContainer(project).isProjectKeyEnabled();
	}

	public static void setProjectKeyEnabled(IPasProject project, final boolean enabled) {
		final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
		change(project, container, "Bind project to device", () -> container.setProjectKeyEnabled(enabled)); //$NON-NLS-1$
	}

	/**
	 * @return the project key, "" if none is set
	 */
	public static String getProjectKey(IPasProject project) {
		String key = NetworkGroupUtils.getNetworkContainer(project).getProjectKey();
		// A container without a key gives an empty text, never null.
		return key == null ? "" : key; //$NON-NLS-1$
	}

	public static void setProjectKey(IPasProject project, final String projectKey) {
		final NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
		change(project, container, "Set project key", () -> container.setProjectKey(projectKey)); //$NON-NLS-1$
	}

	/**
	 * @return the project key the devices get: the key while binding is on, else ""
	 */
	public static String getProjectKeyIfEnabled(IPasProject project) {
		// Key "A1" with binding off gives ""; with binding on it gives "A1".
		return isProjectKeyEnabled(project) ? getProjectKey(project) : ""; //$NON-NLS-1$
	}

	/**
	 * Changes the network container in a write transaction of the project and saves it.
	 */
	static void change(IPasProject project, NetworkContainer container, String label, final Runnable change) {
		try {
			// Runs through the workspace operation history so the change is made in a write
			// transaction of the editing domain; the operation leaves nothing to undo.
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(
					new NoUndoEMFOperation(project.getTransactionalEditingDomain(), label) {
						@Override
						protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
							change.run();
							return Status.OK_STATUS;
						}
					}, null, null);
		} catch (ExecutionException e) {
			// A failed execution surfaces as an unchecked exception whose message is the label,
			// and the save below is then skipped.
			throw new RuntimeException(label, e);
		}
		// Saving happens after the transaction has ended and writes the resource that holds the
		// container.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
	}
}
