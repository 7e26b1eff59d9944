/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.svnstorage;

import org.eclipse.team.svn.core.connector.SVNRevision;
import org.eclipse.team.svn.core.resource.IRepositoryFile;
import org.eclipse.team.svn.core.resource.IRepositoryLocation;

/**
 * A repository by the URL of its root.
 */
public class SVNRepositoryLocation implements IRepositoryLocation {

	private final String _rootUrl;

	public SVNRepositoryLocation(String rootUrl) {
		_rootUrl = rootUrl;
	}

	public String getRepositoryRootUrl() {
		return _rootUrl;
	}

	public IRepositoryFile asRepositoryFile(String url, boolean allowsNull) {
		return asRepositoryFile(url, allowsNull, SVNRevision.HEAD);
	}

	public IRepositoryFile asRepositoryFile(String url, boolean allowsNull, SVNRevision revision) {
		return new SVNRepositoryResource(this, url, revision);
	}
}
