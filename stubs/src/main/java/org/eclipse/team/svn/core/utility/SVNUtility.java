/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.utility;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.team.svn.core.connector.SVNChangeStatus;
import org.eclipse.team.svn.core.resource.IRepositoryLocation;
import org.eclipse.team.svn.core.resource.IRepositoryRoot;
import org.eclipse.team.svn.core.svnstorage.SVNRemoteStorage;
import org.eclipse.team.svn.core.svnstorage.SVNRepositoryResource;
import org.eclipse.team.svn.core.svnstorage.SVNKitSetup;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.internal.util.SVNEncodingUtil;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNInfo;

/**
 * Subversion helpers.
 */
public final class SVNUtility {

	private SVNUtility() {
	}

	/**
	 * The working copy information of a project not connected to the team provider, null when its
	 * folder is no working copy.
	 */
	public static SVNChangeStatus getSVNInfoForNotConnected(IProject project) {
		SVNKitSetup.ensure();
		IPath location = project.getLocation();
		SVNInfo info = location == null ? null : SVNRemoteStorage.info(location.toFile());
		if (info == null || info.getURL() == null) {
			return null;
		}
		return new SVNChangeStatus(info.getURL().toString(), info.getRevision().getNumber());
	}

	public static String decodeURL(String url) {
		return SVNEncodingUtil.uriDecode(url);
	}

	/**
	 * The root of the repository holding the URL, as a known repository; none when the repository
	 * cannot be reached.
	 */
	public static IRepositoryRoot[] findRoots(String url, boolean longestOnly) {
		SVNKitSetup.ensure();
		try {
			SVNRepository repository = SVNClientManager.newInstance().createRepository(SVNURL.parseURIDecoded(url), true);
			try {
				String rootUrl = repository.getRepositoryRoot(true).toString();
				IRepositoryLocation location = SVNRemoteStorage.instance().getRepositoryLocation(rootUrl);
				return new IRepositoryRoot[] { new SVNRepositoryResource(location, rootUrl, null) };
			} finally {
				repository.closeSession();
			}
		} catch (SVNException e) {
			return new IRepositoryRoot[0];
		}
	}
}
