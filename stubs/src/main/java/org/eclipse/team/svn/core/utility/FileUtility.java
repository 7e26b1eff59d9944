/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.utility;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.team.svn.core.IStateFilter;
import org.eclipse.team.svn.core.svnstorage.SVNKitSetup;
import org.tmatesoft.svn.core.SVNDepth;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNNodeKind;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNRevision;

/**
 * File helpers.
 */
public final class FileUtility {

	private FileUtility() {
	}

	/**
	 * Deletes the file, or the folder with all it holds.
	 */
	public static void deleteRecursive(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursive(child);
			}
		}
		file.delete();
	}

	/**
	 * The workspace resources at and below the given ones (to the given IResource depth) whose
	 * Subversion state the filter accepts; resources outside a working copy give none.
	 */
	public static IResource[] getResourcesRecursive(IResource[] roots, IStateFilter filter, int depth) {
		SVNKitSetup.ensure();
		Set<IResource> result = new LinkedHashSet<IResource>();
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		SVNClientManager clientManager = SVNClientManager.newInstance();
		try {
			for (IResource root : roots) {
				IPath location = root.getLocation();
				if (location == null) {
					continue;
				}
				try {
					clientManager.getStatusClient().doStatus(location.toFile(), SVNRevision.WORKING, toSVNDepth(depth),
							false, true, true, false, status -> {
								if (filter.accept(status)) {
									IPath path = Path.fromOSString(status.getFile().getAbsolutePath());
									IResource resource = status.getKind() == SVNNodeKind.DIR
											|| status.getFile().isDirectory() ? workspaceRoot.getContainerForLocation(path)
													: workspaceRoot.getFileForLocation(path);
									if (resource != null) {
										result.add(resource);
									}
								}
							}, null);
				} catch (SVNException e) {
					// not a working copy: nothing of it is in any Subversion state
				}
			}
		} finally {
			clientManager.dispose();
		}
		return result.toArray(new IResource[result.size()]);
	}

	private static SVNDepth toSVNDepth(int depth) {
		switch (depth) {
		case IResource.DEPTH_ZERO:
			return SVNDepth.EMPTY;
		case IResource.DEPTH_ONE:
			return SVNDepth.IMMEDIATES;
		default:
			return SVNDepth.INFINITY;
		}
	}
}
