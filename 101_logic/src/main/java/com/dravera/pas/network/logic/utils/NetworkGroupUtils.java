/*
 * Finds a project's network container and creates it on first use. A new container gets its own
 * resource file in a folder under src. It is attached to that resource and to the project model
 * inside one no-undo operation, and both files are then saved. The method is synchronized so that
 * concurrent callers of it do not each create a container for the same project.
 */
package com.dravera.pas.network.logic.utils;

import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.model.NetworkFactory;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.FileUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The network settings of a project (its network container).
 */
public class NetworkGroupUtils {

	/**
	 * Folder name under the project's src folder that holds the container's file.
	 */
	private static final String NETWORK_CONTAINER_FOLDER = "-NETWORK"; //$NON-NLS-1$
	private static final String NETWORK_CONTAINER_FILE = ".networkcontainerxmi"; //$NON-NLS-1$

	private NetworkGroupUtils() {
	}

	/**
	 * @return the network container of the project; a project that has none yet gets one with the
	 *         default settings, in its own file in the project's src/-NETWORK folder
	 */
	public static synchronized NetworkContainer getNetworkContainer(IPasProject project) {
		final Project model = project.getModel();
		// An existing child of the project model is returned as it is, so only the first call for
		// a project does the creation below.
		NetworkContainer container = (NetworkContainer) model.getChild(NetworkContainer.class);
		if (container != null) {
			return container;
		}
		// The new container has the default settings of the model factory and the name Network.
		final NetworkContainer newContainer = NetworkFactory.eINSTANCE.createNetworkContainer();
		newContainer.setName("Network"); //$NON-NLS-1$
		try {
			// The folder and its metadata file, tied to the model's id, are made before the
			// resource that will live in them.
			IFolder folder = FileUtils.createFolder(project.getFolder("src"), NETWORK_CONTAINER_FOLDER); //$NON-NLS-1$
			PlatformModelLogicUtil.createMetadataFile(folder, true, model.getId());
			// The resource URI is built from the file's workspace path, and false leaves that path
			// unencoded.
			URI uri = URI.createPlatformResourceURI(folder.getFile(NETWORK_CONTAINER_FILE).getFullPath().toOSString(), false);
			// The resource is created in the editing domain's resource set, so the domain tracks
			// it like the project's other resources.
			final Resource resource = project.getTransactionalEditingDomain().getResourceSet().createResource(uri);
			// Both additions run in one operation on the editing domain, as changes to that
			// domain's model must.
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(
					new NoUndoEMFOperation(project.getTransactionalEditingDomain(), "Add network container") { //$NON-NLS-1$
						@Override
						protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
							resource.getContents().add(newContainer);
							model.getChildren().add(newContainer);
							return Status.OK_STATUS;
						}
					}, null, null);
		} catch (PASException | ExecutionException e) {
			// A failure in folder, metadata or operation surfaces as an unchecked exception, and
			// nothing is saved.
			throw new RuntimeException("Could not add the network container to the project", e); //$NON-NLS-1$
		}
		// Writes the new container's own file.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(newContainer);
		// the project's file refers to the container, so that it is read again when the project opens
		PlatformLogicPlugin.getProjectManager().saveResourceOf(model);
		// Later calls find this container as a model child and return early.
		return newContainer;
	}
}
