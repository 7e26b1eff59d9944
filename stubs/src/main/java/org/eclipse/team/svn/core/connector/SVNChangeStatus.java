/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.connector;

/**
 * The working copy information of a resource: the repository URL it comes from.
 */
public class SVNChangeStatus {

	public final String url;

	public final long revision;

	public SVNChangeStatus(String url, long revision) {
		this.url = url;
		this.revision = revision;
	}
}
