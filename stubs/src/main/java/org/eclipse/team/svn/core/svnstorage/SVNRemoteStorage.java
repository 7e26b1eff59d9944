/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.svnstorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.team.svn.core.resource.IRepositoryLocation;
import org.eclipse.team.svn.core.resource.IRepositoryResource;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNInfo;
import org.tmatesoft.svn.core.wc.SVNRevision;

/**
 * The repositories the product knows, and the repository resource a workspace resource was
 * checked out from.
 */
public class SVNRemoteStorage {

	private static final SVNRemoteStorage INSTANCE = new SVNRemoteStorage();

	private final List<IRepositoryLocation> _locations = new ArrayList<IRepositoryLocation>();

	public static SVNRemoteStorage instance() {
		return INSTANCE;
	}

	public synchronized IRepositoryLocation[] getRepositoryLocations() {
		return _locations.toArray(new IRepositoryLocation[_locations.size()]);
	}

	/**
	 * The known repository with the given root URL; a new one is added to the known ones.
	 */
	public synchronized IRepositoryLocation getRepositoryLocation(String rootUrl) {
		for (IRepositoryLocation location : _locations) {
			if (location.getRepositoryRootUrl().equals(rootUrl)) {
				return location;
			}
		}
		IRepositoryLocation location = new SVNRepositoryLocation(rootUrl);
		_locations.add(location);
		return location;
	}

	/**
	 * The repository resource the resource's working copy comes from, null when the resource is
	 * not under version control.
	 */
	public IRepositoryResource asRepositoryResource(IResource resource) {
		IPath path = resource.getLocation();
		if (path == null) {
			return null;
		}
		SVNInfo info = info(path.toFile());
		if (info == null || info.getURL() == null) {
			return null;
		}
		IRepositoryLocation location = getRepositoryLocation(info.getRepositoryRootURL().toString());
		return new SVNRepositoryResource(location, info.getURL().toString(),
				org.eclipse.team.svn.core.connector.SVNRevision.fromNumber(info.getRevision().getNumber()));
	}

	/**
	 * Makes the resources and those below them (to the given depth) show what is on disk, so that
	 * their Subversion state is read afresh; the state itself is not cached here.
	 */
	public void refreshLocalResources(IResource[] resources, int depth) {
		for (IResource resource : resources) {
			try {
				resource.refreshLocal(depth, null);
			} catch (CoreException e) {
				// a resource that cannot be refreshed keeps what the workspace knew of it
			}
		}
	}

	/**
	 * The working copy information of the file, null when it is not under version control.
	 */
	public static SVNInfo info(File file) {
		SVNKitSetup.ensure();
		try {
			return SVNClientManager.newInstance().getWCClient().doInfo(file, SVNRevision.WORKING);
		} catch (SVNException e) {
			return null;
		}
	}
}
