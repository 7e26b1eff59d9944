/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.resource;

import org.eclipse.team.svn.core.connector.SVNConnectorException;
import org.eclipse.team.svn.core.connector.SVNRevision;

/**
 * A file or folder in a repository, at a revision.
 */
public interface IRepositoryResource {

	String getUrl();

	IRepositoryLocation getRepositoryLocation();

	SVNRevision getSelectedRevision();

	SVNRevision getPegRevision();

	void setPegRevision(SVNRevision pegRevision);

	boolean exists() throws SVNConnectorException;
}
