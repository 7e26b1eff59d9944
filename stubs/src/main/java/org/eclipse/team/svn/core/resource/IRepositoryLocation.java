/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.resource;

import org.eclipse.team.svn.core.connector.SVNRevision;

/**
 * A repository the product knows, by the URL of its root.
 */
public interface IRepositoryLocation {

	String getRepositoryRootUrl();

	IRepositoryFile asRepositoryFile(String url, boolean allowsNull);

	IRepositoryFile asRepositoryFile(String url, boolean allowsNull, SVNRevision revision);
}
