/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.operation.local.management;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.team.core.RepositoryProvider;
import org.eclipse.team.svn.core.operation.AbstractActionOperation;
import org.eclipse.team.svn.core.utility.FileUtility;

/**
 * Disconnects projects from the team provider of Subversion; with dropSVNFolders their folders stop
 * being working copies too (their .svn folders are deleted).
 */
public class DisconnectOperation extends AbstractActionOperation {

	private final IProject[] _projects;
	private final boolean _dropSVNFolders;

	public DisconnectOperation(IProject[] projects, boolean dropSVNFolders) {
		super("Operation_Disconnect"); //$NON-NLS-1$
		_projects = projects;
		_dropSVNFolders = dropSVNFolders;
	}

	@Override
	protected void runImpl(IProgressMonitor monitor) throws Exception {
		for (IProject project : _projects) {
			if (RepositoryProvider.getProvider(project, ReconnectProjectOperation.PROVIDER_ID) != null) {
				RepositoryProvider.unmap(project);
			}
			if (project.isOpen()) {
				project.setPersistentProperty(ReconnectProjectOperation.LOCATION_PROPERTY, null);
			}
			IPath location = project.getLocation();
			if (_dropSVNFolders && location != null) {
				dropSVNFolders(location.toFile());
				project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
			}
		}
	}

	private static void dropSVNFolders(File folder) {
		File[] children = folder.listFiles(File::isDirectory);
		if (children != null) {
			for (File child : children) {
				if (child.getName().equals(".svn")) { //$NON-NLS-1$
					FileUtility.deleteRecursive(child);
				} else {
					dropSVNFolders(child);
				}
			}
		}
	}
}
